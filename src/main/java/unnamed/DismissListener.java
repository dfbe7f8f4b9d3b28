/*
 * Forwards every dismiss event of the dialog to the activity's onDismiss, whether it was caused by
 * a cancel, a button or code.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.wps.WpsFragmentActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {

    final WpsFragmentActivity activity;

    public DismissListener(WpsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.onDismiss();
    }
}
