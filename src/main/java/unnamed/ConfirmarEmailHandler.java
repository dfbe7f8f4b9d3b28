/*
 * Handles the reply after a registration is submitted. On success it tells the user a message went
 * to the given email and to try adding again after confirming it, then closes the registration
 * dialog. On error it shows the message and leaves the dialog open so the form can be corrected.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

public final class ConfirmarEmailHandler extends AsyncRequestHandler {

    final CredenciadoAdicionar adicionar;
    final String email;
    final AlertDialog dialogo;

    public ConfirmarEmailHandler(CredenciadoAdicionar adicionar, Activity activity, String email, AlertDialog dialog) {
        super(activity, false);
        this.adicionar = adicionar;
        this.email = email;
        this.dialogo = dialog;
    }

    @Override
    public final void onSuccess(Object resultado) {
        Dialogs.alertaErroAtivaBotao("Confirmar email!", "Um email foi enviado para '" + email + "', apos confirma-lo, tente adicionar novamente.", this
                .getActivity(), new View[]{null});
        // The dialog is dismissed only on success, after the alert is shown.
        dialogo.dismiss();
    }

    @Override
    public final void onError(String mensagem) {
        Dialogs.alertaErroAtivaBotao("Oops!", mensagem, this.getActivity(), new View[]{null});
    }
}
