/*
 * Closes the approved-payment screen on click, setting the result code Constantes.FINALIZAR first.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CartoesDebitoPagamentoAprovado;
import br.com.lorvidor.lorvidor.utils.Constantes;

public final class CancelarAprovadoClickListener
    implements android.view.View.OnClickListener
{

    final CartoesDebitoPagamentoAprovado aprovadoActivity;

    public CancelarAprovadoClickListener(CartoesDebitoPagamentoAprovado activity)
    {
        aprovadoActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // setResult has to come before finish, or the code does not reach the activity that
        // started this one.
        aprovadoActivity.setResult(Constantes.FINALIZAR);
        aprovadoActivity.finish();
    }
}
