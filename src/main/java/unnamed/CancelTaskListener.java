/*
 * Performs the same cancellation as the button listener when the dialog itself is cancelled. The
 * activity's asyncTask field is read when the event fires, not at construction.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.wps.WpsFragmentActivity;

public final class CancelTaskListener implements DialogInterface.OnCancelListener {

    final WpsFragmentActivity activity;

    public CancelTaskListener(WpsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.activity.asyncTask != null && !this.activity.asyncTask.isCancelled()) {
            this.activity.asyncTask.cancel(true);
            this.activity.onCancel();
        }
    }
}
