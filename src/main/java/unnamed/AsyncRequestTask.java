/*
 * Base class for background HTTP requests whose outcome reaches an AsyncRequestHandler on the UI
 * thread. Subclasses supply only tryInBackground. doInBackground wraps its value or failure in a
 * ResultDispatcher, and onPostExecute dismisses the dialog, calls beforeReturn(false), then
 * dispatches the result. When the handler is cancellable, the constructor wires the dialog's
 * negative button and its cancel event so that either one cancels this task.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

public abstract class AsyncRequestTask<T> extends AsyncTask<Void, Void, ResultDispatcher<T>> {

    protected AsyncRequestHandler<T> handler;

    protected AsyncRequestTask(AsyncRequestHandler<T> handler) {
        this.handler = handler;

        // This setup runs in the constructor, so a cancellable handler's dialog must already exist
        // when the task is created.
        if (handler.isCancelavel()) {
            handler.getDialog().setButton(DialogInterface.BUTTON_NEGATIVE, handler.getDialog().getContext().getString(R.string.cancelar), new CancelClickListener(AsyncRequestTask.this, handler));
            handler.getDialog().setOnCancelListener(new CancelListener(AsyncRequestTask.this, handler));
        }
    }

    @Override
    protected void onPreExecute() {
        if (this.handler.progressDialog != null) {
            this.handler.progressDialog.show();
        }
    }

    @Override
    protected final void onPostExecute(ResultDispatcher<T> result) {
        this.handler.dismissDialog();
        this.handler.beforeReturn(false);
        result.dispatch(this.handler);
    }

    @Override
    protected final void onCancelled() {
        this.handler.dismissDialog();

        if (this.handler.isCancelavel()) {
            this.handler.beforeReturn(true);
        }
    }

    @Override
    protected final ResultDispatcher<T> doInBackground(Void... voids) {
        ResultDispatcher<T> result;

        try {
            T value = this.tryInBackground();
            result = new SuccessResult<>(value);
        } catch (WpsRestException e) {
            // ErrorResult turns a null exception message into an empty string.
            result = new ErrorResult<>(e.getMessage());
        } catch (JSONException | JsonParseException e) {
            // Malformed or missing JSON data is reported with one fixed message. Other runtime
            // exceptions are not caught here and escape doInBackground.
            result = new ErrorResult<>("Erro inesperado!");
        }

        return result;
    }

    /**
     * Executa a requisi&ccedil;&atilde;o em segundo plano.
     * @return Objeto gen&eacute;rico.
     * @throws WpsRestException Se acontecer um erro de comunica&ccedil;&atilde;o.
     * @throws JSONException Se acontecer uma exce&ccedil;&atilde;o no JSON.
     */
    public abstract T tryInBackground() throws WpsRestException, JSONException;
}
