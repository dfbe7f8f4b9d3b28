/*
 * Runs when the prepaid card removal dialog closes and allows clicks on the owner's list model
 * again.
 */
package unnamed;

import android.content.DialogInterface;

final class PrepaidCardDismissListener implements DialogInterface.OnDismissListener
{
	final PrepaidCardRemoveClickListener owner;

	PrepaidCardDismissListener(PrepaidCardRemoveClickListener listener)
	{
		owner = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		owner.model.setPodeClicar(true);
	}
}
