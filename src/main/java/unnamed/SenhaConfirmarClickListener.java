package unnamed;

import android.view.View;
import android.widget.Toast;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;

/**
 * Confirms the password dialog. Empty input shows a toast and keeps the dialog open; otherwise it
 * calls autenticarUsuario with the name, registration, typed password and garage.
 */
final class SenhaConfirmarClickListener implements View.OnClickListener {

    final SenhaDialogShowListener owner;

    SenhaConfirmarClickListener(SenhaDialogShowListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.editText.getText().toString().isEmpty()) {
            Toast.makeText(owner.adicionar, "Digite sua senha!", Toast.LENGTH_LONG).show();
        } else {
            CredenciadoAdicionar.autenticarUsuario(owner.adicionar, owner.nome, owner.matricula, owner.editText.getText().toString(), owner.garagem);
            // Dismissal comes only after autenticarUsuario returns, and only on the non-empty
            // path.
            owner.dialog.dismiss();
        }
    }
}
