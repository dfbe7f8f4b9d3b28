/*
 * Keeps the registration dialog and its fields from creation until the dialog appears, then puts
 * CadastroSubmitClickListener on the confirm button. That listener reads every field back through
 * this object, and reads the garage, name and registration through origem.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import br.com.lorvidor.lorvidor.utils.EditTextMask;

final class CadastroDialogShowListener implements DialogInterface.OnShowListener {

    final CadastrarSenhaClickListener origem;
    final AlertDialog dialogo;
    final EditTextMask mascaraCpf;
    final EditText cpf;
    final EditText email;
    final EditText placa;
    final EditText telefone;
    final EditText senha;
    final EditText senha2;

    CadastroDialogShowListener(CadastrarSenhaClickListener origem, AlertDialog dialog, EditTextMask mask, EditText cpf, EditText email, EditText placa, EditText telefone, EditText senha, EditText senha2) {
        this.origem = origem;
        this.dialogo = dialog;
        this.mascaraCpf = mask;
        this.cpf = cpf;
        this.email = email;
        this.placa = placa;
        this.telefone = telefone;
        this.senha = senha;
        this.senha2 = senha2;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Setting the listener directly on the button view replaces the dialog's own click
        // handling. The dialog therefore stays open on invalid input until code holding it
        // dismisses it.
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CadastroSubmitClickListener(this));
    }
}
