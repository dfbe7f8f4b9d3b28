/*
 * Handles the confirm button of the card removal dialog using the model, button and position held
 * by the owning CartaoRemoveClickListener.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.listas.ListModelCartoes;

final class CardRemoveConfirmListener implements DialogInterface.OnClickListener
{
	final CartaoRemoveClickListener owner;

	CardRemoveConfirmListener(CartaoRemoveClickListener listener)
	{
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The button and the card entry are both removed before notifyDataSetChanged, so the list
		// redraws from the reduced data.
		ListModelCartoes.getButtons(owner.model).remove(owner.button);
		ListModelCartoes.getCartoes(owner.model).remove(owner.position);

		owner.model.notifyDataSetChanged();

		ListModelCartoes.setPodeClicar(owner.model, false);
		// The model's removal callback runs last, after the list has been refreshed and the click
		// flag set.
		owner.model.quandoRemoverCartao();
	}
}
