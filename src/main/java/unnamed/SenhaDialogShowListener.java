/*
 * Carries the password dialog, its input field and the holder's name, registration and garage
 * until the dialog is shown. It then replaces the confirm button's click handling with
 * SenhaConfirmarClickListener, which reads all of these.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;
import br.com.lorvidor.lorvidor.objetos.Garagem;

public final class SenhaDialogShowListener implements DialogInterface.OnShowListener {

    final CredenciadoAdicionar adicionar;
    final AlertDialog dialog;
    final EditText editText;
    final String nome;
    final String matricula;
    final Garagem garagem;

    public SenhaDialogShowListener(CredenciadoAdicionar adicionar, AlertDialog dialog, EditText editText, String nome, String matricula, Garagem garagem) {
        this.adicionar = adicionar;
        this.dialog = dialog;
        this.editText = editText;
        this.nome = nome;
        this.matricula = matricula;
        this.garagem = garagem;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Replacing the handler after show stops the dialog from closing on its own, so empty
        // input can be rejected.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new SenhaConfirmarClickListener(this));
    }
}
