/*
 * Confirms the RPS and currency on the add-balance screen. On click it disables the confirm button
 * and copies the typed RPS and the selected Moeda into the static extras. It then calls
 * validarRps: code 0 opens the card payment screen, and any other code shows the matching error
 * with the button handed to alertaErros.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarSaldo;
import br.com.lorvidor.lorvidor.objetos.Moeda;
import br.com.lorvidor.lorvidor.utils.Dialogs;

public final class ConfirmarSaldoClickListener
    implements android.view.View.OnClickListener
{

    final CartoesDebitoAdicionarSaldo saldoActivity;

    public ConfirmarSaldoClickListener(CartoesDebitoAdicionarSaldo activity)
    {
        saldoActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        CartoesDebitoAdicionarSaldo.getBotaoConfirmar(saldoActivity).setEnabled(false);
        // Both values are stored before validarRps runs, because that check takes no arguments and
        // works from the shared state.
        CartoesDebitoAdicionarSaldo.getExtras().setRps(CartoesDebitoAdicionarSaldo.getCampoRps(saldoActivity).getText().toString());
        CartoesDebitoAdicionarSaldo.getExtras().setMoeda((Moeda)CartoesDebitoAdicionarSaldo.getSpinnerMoeda(saldoActivity).getSelectedItem());
        int codigoErro = CartoesDebitoAdicionarSaldo.validarRps();
        if (codigoErro == 0)
        {
            saldoActivity.telaCartoesDebitoAdicionarSaldoCartao();
            return;
        } else
        {
            Dialogs.alertaErros(codigoErro, saldoActivity, new Button[] {
                CartoesDebitoAdicionarSaldo.getBotaoConfirmar(saldoActivity)
            });
            return;
        }
    }
}
