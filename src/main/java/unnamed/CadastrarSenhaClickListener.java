/*
 * Builds and shows the registration form with CPF, password, confirmation, email, plate and phone
 * fields, and attaches input masks to the CPF, phone and plate fields. It hands the dialog, the
 * CPF mask and the fields to CadastroDialogShowListener, which wires the confirm button once the
 * dialog appears. The garage, name and registration kept from construction reach the final
 * submission through that listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.utils.EditTextMask;
import br.com.lorvidor.lorvidor.utils.Propriedades;

public final class CadastrarSenhaClickListener implements DialogInterface.OnClickListener {

    final CredenciadoAdicionar adicionar;
    final Garagem garagem;
    final String nome;
    final String matricula;

    public CadastrarSenhaClickListener(CredenciadoAdicionar adicionar, Garagem garagem, String nome, String matricula) {
        this.adicionar = adicionar;
        this.garagem = garagem;
        this.nome = nome;
        this.matricula = matricula;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(adicionar, R.style.WpsAlertDialogStyle);
        LayoutInflater inflater = adicionar.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_cadastrar_senha, null);

        final EditText cpf = (EditText) dialogView.findViewById(R.id.cpf);
        final EditText senha = (EditText) dialogView.findViewById(R.id.senha);
        final EditText senha2 = (EditText) dialogView.findViewById(R.id.senha2);
        final EditText email = (EditText) dialogView.findViewById(R.id.email);
        final EditText placa = (EditText) dialogView.findViewById(R.id.placa);
        final EditText telefone = (EditText) dialogView.findViewById(R.id.telefone);

        // The plate field is hidden unless Propriedades requires a plate. The submit check reads
        // the same property, so a hidden plate is never validated.
        placa.setVisibility(Propriedades.from(adicionar).placaObrigatoria() ? View.VISIBLE : View.GONE);
        new EditTextMask("LLL-DDDD", placa);

        // Only the CPF mask is kept, because submission reads the CPF digits without punctuation
        // through getUnmask; phone and plate are later read as displayed.
        final EditTextMask mascaraCpf = new EditTextMask("DDD.DDD.DDD-DD", cpf);
        new EditTextMask("(DD)DDDD-DDDDD", telefone);

        // The confirm button gets a null listener here. Its real handler is installed after show,
        // so a failed validation does not close the dialog.
        builder.setView(dialogView)
                .setTitle("Cadastro")
                .setPositiveButton(R.string.confirmar, null)
                .setNegativeButton(R.string.cancelar, null);

        // Buttons exist only once the dialog is shown, so the show listener must be set before
        // show is called.
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new CadastroDialogShowListener(this, dialog, mascaraCpf, cpf, email, placa, telefone, senha, senha2));
        dialog.show();
    }
}
