/*
 * Handles the cancel button of the card removal dialog by passing false to
 * ListModelCartoes.setPodeClicar for the model held by the owning CartaoRemoveClickListener.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.listas.ListModelCartoes;

final class CardDialogCancelListener implements DialogInterface.OnClickListener
{
	final CartaoRemoveClickListener owner;

	CardDialogCancelListener(CartaoRemoveClickListener listener)
	{
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ListModelCartoes.setPodeClicar(owner.model, false);
	}
}
