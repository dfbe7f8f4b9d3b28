/*
 * Runs when the credenciado removal dialog closes and allows clicks on the owner's list model
 * again.
 */
package unnamed;

import android.content.DialogInterface;

final class CredenciadoDismissListener implements DialogInterface.OnDismissListener
{
	final CredenciadoRemoveClickListener owner;

	CredenciadoDismissListener(CredenciadoRemoveClickListener listener)
	{
		owner = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		owner.model.setPodeClicar(true);
	}
}
