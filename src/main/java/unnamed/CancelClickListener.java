/*
 * Handles the dialog's negative button for a cancellable AsyncRequestTask by cancelling the task
 * and calling the handler's beforeReturn(true).
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

final class CancelClickListener implements DialogInterface.OnClickListener {

    final AsyncRequestTask task;
    final AsyncRequestHandler handler;

    CancelClickListener(AsyncRequestTask task, AsyncRequestHandler handler) {
        this.task = task;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Passing true interrupts the background thread if the request is already running.
        this.task.cancel(true);
        this.handler.beforeReturn(true);
    }
}
