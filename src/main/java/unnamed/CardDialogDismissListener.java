/*
 * Runs when the card removal dialog closes and passes false to ListModelCartoes.setPodeClicar for
 * the model held by the owning CartaoRemoveClickListener.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.listas.ListModelCartoes;

final class CardDialogDismissListener implements DialogInterface.OnDismissListener
{
	final CartaoRemoveClickListener owner;

	CardDialogDismissListener(CartaoRemoveClickListener listener)
	{
		owner = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		ListModelCartoes.setPodeClicar(owner.model, false);
	}
}
