/*
 * Caller-side end of an async request: a subclass supplies onSuccess and onError, and the handler
 * carries the activity and progress dialog that the task works with. The constructor always leaves
 * a dialog in place, creating one through Dialogs when none is given. dismissDialog closes it only
 * if the shouldCloseDialog hook agrees.
 */
package br.com.lorvidor.lorvidor.utils.asyncjson;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import br.com.lorvidor.lorvidor.utils.Dialogs;

/**
 * Recebe o resultado de uma requisição assíncrona e controla o diálogo de progresso
 * @param <T> Resultado do handler
 */
public abstract class AsyncRequestHandler<T> {
    private boolean cancelable=false;
    private Activity activity;
    public AlertDialog progressDialog;

    public AsyncRequestHandler(Activity activity, boolean cancelable, AlertDialog progressDialog) {
        // With a null dialog, a new one is made with the same cancelable flag, so after
        // construction getDialog returns a dialog unless the public field is reassigned.
        if (progressDialog == null){
            this.progressDialog = Dialogs.newProgressDialog(activity, cancelable);
        }else{
            this.progressDialog = progressDialog;
        }

        this.cancelable=cancelable;
        this.activity=activity;
    }

    public AsyncRequestHandler(Activity activity, boolean cancelable) {
        this(activity, cancelable,null);
    }

    public final void dismissDialog(){
        if (progressDialog != null && shouldCloseDialog(progressDialog)){
            progressDialog.dismiss();
        }
    }

    public AlertDialog getProgressDialog() {
        return progressDialog;
    }

    public void beforeReturn(boolean mustRetry){

    }

    /**
     * Hook that returns true by default; override it to return false and keep the dialog shown
     * when dismissDialog runs.
     */
    public boolean shouldCloseDialog(AlertDialog dialog){
        return true;
    }

    public abstract void onError(String message);

    public abstract void onSuccess(T result);

    public boolean isCancelavel(){
        return cancelable;
    }

    public AlertDialog getDialog() {
        return progressDialog;
    }

    public Activity getActivity() {
        return activity;
    }
}
