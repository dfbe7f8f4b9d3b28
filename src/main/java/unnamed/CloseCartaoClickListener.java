/*
 * Closes the add-balance-by-card screen on click by finishing its activity, with no result code
 * set.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarSaldoCartao;

public final class CloseCartaoClickListener
    implements android.view.View.OnClickListener
{

    final CartoesDebitoAdicionarSaldoCartao cartaoActivity;

    public CloseCartaoClickListener(CartoesDebitoAdicionarSaldoCartao activity)
    {
        cartaoActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        cartaoActivity.finish();
    }
}
