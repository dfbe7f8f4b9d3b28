/*
 * Handles the cancel button of the credenciado removal dialog by allowing clicks on the owner's
 * list model again.
 */
package unnamed;

import android.content.DialogInterface;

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
		owner.model.setPodeClicar(true);
	}
}
