/*
 * Handles the cancel button of the prepaid card removal dialog by allowing clicks on the owner's
 * list model again.
 */
package unnamed;

import android.content.DialogInterface;

final class PrepaidCardCancelListener implements DialogInterface.OnClickListener
{
	final PrepaidCardRemoveClickListener owner;

	PrepaidCardCancelListener(PrepaidCardRemoveClickListener listener)
	{
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.model.setPodeClicar(true);
	}
}
