/*
 * Handles the confirm button of the credenciado removal dialog by using the owner's position to
 * drop that entry, redraw and persist the list.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.listas.ListModelCredenciados;
import br.com.lorvidor.lorvidor.utils.Util;

final class CredenciadoConfirmRemoveListener implements DialogInterface.OnClickListener
{
	final CredenciadoRemoveClickListener owner;

	CredenciadoConfirmRemoveListener(CredenciadoRemoveClickListener listener)
	{
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ListModelCredenciados.getCredenciados(owner.model).remove(owner.position);

		owner.model.notifyDataSetChanged();

		// The reduced list is saved under "VAR_CREDENCIADOS" after removal, so the stored copy
		// matches what the list now shows.
		Util.saveCryptJsonVar(ListModelCredenciados.getActivity(owner.model),
			ListModelCredenciados.getCredenciados(owner.model), "VAR_CREDENCIADOS");
		owner.model.setPodeClicar(true);
	}
}
