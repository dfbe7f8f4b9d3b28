/*
 * Opens the card expiry picker on click. It builds a DateDialogFragment from the month and year
 * held statically by the card screen and shows it through the activity's support fragment manager
 * under a fixed tag.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarSaldoCartao;
import br.com.lorvidor.lorvidor.dialog.DateDialogFragment;

public final class ValidadeClickListener
    implements android.view.View.OnClickListener
{

    final CartoesDebitoAdicionarSaldoCartao cartaoActivity;

    public ValidadeClickListener(CartoesDebitoAdicionarSaldoCartao activity)
    {
        cartaoActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        DateDialogFragment.getNovaInstancia(CartoesDebitoAdicionarSaldoCartao.getMes(), CartoesDebitoAdicionarSaldoCartao.getAno()).show(cartaoActivity.getSupportFragmentManager(), "Validade do Cart\u00e3o");
    }
}
