/*
 * Reacts to the progress dialog being cancelled, for example with the back key, by cancelling the
 * task with interruption and calling the handler's beforeReturn(true).
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

final class CancelListener implements DialogInterface.OnCancelListener {

    final AsyncRequestTask task;
    final AsyncRequestHandler handler;

    CancelListener(AsyncRequestTask task, AsyncRequestHandler handler) {
        this.task = task;
        this.handler = handler;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.task.cancel(true);
        this.handler.beforeReturn(true);
    }
}
