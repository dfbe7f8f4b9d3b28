/*
 * Dialog button handler that enables each view in the given array; a null array or a null entry is
 * skipped.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class EnableViewsOnClickListener implements DialogInterface.OnClickListener
{
	final View[] views;

	public EnableViewsOnClickListener(View[] views)
	{
		this.views = views;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (views != null) {
			for (View view: views) {
				if (view != null)
					view.setEnabled(true);
			}
		}
	}
}
