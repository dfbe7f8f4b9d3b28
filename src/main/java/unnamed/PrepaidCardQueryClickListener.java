/*
 * Click handler for a prepaid card row's query button that passes the card at its position to the
 * model's listener through onConsultar.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.listas.ListModelCartoesPrePago;
import br.com.lorvidor.lorvidor.objetos.CartaoDebito;

public final class PrepaidCardQueryClickListener implements View.OnClickListener
{
	final ListModelCartoesPrePago model;
	final int position;

	public PrepaidCardQueryClickListener(ListModelCartoesPrePago model, int position)
	{
		this.model = model;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		if (ListModelCartoesPrePago.isPodeClicar(model)) {

			// Clicks are locked before the callback, so a quick second tap does nothing until
			// something sets the flag back to true.
			model.setPodeClicar(false);
			ListModelCartoesPrePago.getListener(model).onConsultar(
				ListModelCartoesPrePago.getCartoes(model).get(position));

		}
	}
}
