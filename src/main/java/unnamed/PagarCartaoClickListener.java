/*
 * Starts a credit card payment from the card entry screen. On click it disables the pay button
 * and, when the SOLICITAR_PORTADOR preference is on (off by default), refuses an empty holder name
 * with a dialog that takes the button back. Otherwise it runs CreditarCartaoTask with the field
 * values in the order that task reads by index.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.view.View;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarSaldoCartao;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.utils.Dialogs;

public final class PagarCartaoClickListener
    implements android.view.View.OnClickListener
{

    final CartoesDebitoAdicionarSaldoCartao cartaoActivity;

    public PagarCartaoClickListener(CartoesDebitoAdicionarSaldoCartao activity)
    {
        cartaoActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        CartoesDebitoAdicionarSaldoCartao.getBotaoPagar(cartaoActivity).setEnabled(false);
        // the card holder name is mandatory when the preference asks for it
        if (PreferenceManager.getDefaultSharedPreferences(cartaoActivity).getBoolean("SOLICITAR_PORTADOR", false) && CartoesDebitoAdicionarSaldoCartao.getCampoPortador(cartaoActivity).getText().toString().isEmpty())
        {
            Dialogs.alertaErroAtivaBotao(cartaoActivity.getString(R.string.dialog_portador_invalido), cartaoActivity.getString(R.string.dialog_portador_invalido_msg), cartaoActivity, new View[] {
                CartoesDebitoAdicionarSaldoCartao.getBotaoPagar(cartaoActivity)
            });
            return;
        }
        (new CreditarCartaoTask(this)).execute(new Object[] {
            CartoesDebitoAdicionarSaldoCartao.getCampoNumeroCartao(cartaoActivity).getText(), CartoesDebitoAdicionarSaldoCartao.getCampoValidade(cartaoActivity).getText(), CartoesDebitoAdicionarSaldoCartao.getCampoCodigoSeguranca(cartaoActivity).getText(), CartoesDebitoAdicionarSaldoCartao.getSpinnerBandeira(cartaoActivity).getSelectedItem(), CartoesDebitoAdicionarSaldoCartao.getCampoPortador(cartaoActivity).getText()
        });
    }
}
