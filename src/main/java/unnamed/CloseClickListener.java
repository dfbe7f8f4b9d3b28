/*
 * Closes the add-balance screen on click by calling finish, setting no result and saving nothing
 * first.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarSaldo;

public final class CloseClickListener
    implements android.view.View.OnClickListener
{

    final CartoesDebitoAdicionarSaldo saldoActivity;

    public CloseClickListener(CartoesDebitoAdicionarSaldo activity)
    {
        saldoActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        saldoActivity.finish();
    }
}
