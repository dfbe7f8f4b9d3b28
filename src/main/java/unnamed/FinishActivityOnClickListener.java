/*
 * Dialog button handler that finishes the given activity, whichever button triggered it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityOnClickListener implements DialogInterface.OnClickListener
{
	final Activity activity;

	public FinishActivityOnClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
