/*
 * Dialog button handler that enables every view whose id is in the given array, looking each one
 * up in the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;

public final class EnableButtonsOnClickListener implements DialogInterface.OnClickListener
{
	final int[] ids;
	final Activity activity;

	public EnableButtonsOnClickListener(int[] ids, Activity activity)
	{
		this.ids = ids;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (ids != null) {
			// Each id must resolve in the activity to a Button, because the lookup result is cast
			// to Button before it is enabled.
			for (int id: ids)
				((Button)activity.findViewById(id)).setEnabled(true);
		}
	}
}
