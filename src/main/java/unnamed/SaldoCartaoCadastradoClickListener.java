/*
 * Handles the saved-card button on the add-balance screen. It disables the button, copies the
 * typed RPS and the chosen currency into the shared extras, then opens the saved-card dialog
 * fragment.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarSaldo;
import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogFragment;
import br.com.lorvidor.lorvidor.objetos.Moeda;

public final class SaldoCartaoCadastradoClickListener
    implements android.view.View.OnClickListener
{

    final CartoesDebitoAdicionarSaldo saldoActivity;

    public SaldoCartaoCadastradoClickListener(CartoesDebitoAdicionarSaldo activity)
    {
        saldoActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // A disabled view takes no clicks, so a second tap can't open another dialog.
        CartoesDebitoAdicionarSaldo.getBotaoCartaoCadastrado(saldoActivity).setEnabled(false);
        CartoesDebitoAdicionarSaldo.getExtras().setRps(CartoesDebitoAdicionarSaldo.getCampoRps(saldoActivity).getText().toString());
        CartoesDebitoAdicionarSaldo.getExtras().setMoeda((Moeda)CartoesDebitoAdicionarSaldo.getSpinnerMoeda(saldoActivity).getSelectedItem());
        // The tag "Adicionar Saldo" is how CartoesPrePagoTest finds this fragment to confirm it.
        CartaoCadastradoDialogFragment.getNovaInstancia().show(saldoActivity.getSupportFragmentManager(), "Adicionar Saldo");
    }
}
