/*
 * Cancels the activity's current asyncTask from a dialog button, then calls the activity's
 * onCancel.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.wps.WpsFragmentActivity;

public final class CancelTaskClickListener implements DialogInterface.OnClickListener {

    final WpsFragmentActivity activity;

    public CancelTaskClickListener(WpsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A missing or already cancelled task makes the click do nothing, so onCancel is not
        // repeated for the same task.
        if (this.activity.asyncTask != null && !this.activity.asyncTask.isCancelled()) {
            this.activity.asyncTask.cancel(true);
            this.activity.onCancel();
        }
    }
}
