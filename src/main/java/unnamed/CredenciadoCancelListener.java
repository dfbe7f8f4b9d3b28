package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.listas.ListModelCredenciados;

/**
 * Cancelling only re-enables clicks; the list is left unchanged.
 */
final class CredenciadoCancelListener implements DialogInterface.OnClickListener
{
	final CredenciadoRemoveClickListener owner;

	CredenciadoCancelListener(CredenciadoRemoveClickListener listener)
	{
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ListModelCredenciados.setPodeClicar2(owner.model, true);
	}
}
