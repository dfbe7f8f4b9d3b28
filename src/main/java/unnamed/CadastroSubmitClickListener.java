/*
 * Validates the registration form in a fixed order and stops at the first failing field with a
 * toast and focus on that field. Only when every check passes does it call
 * CredenciadoAdicionar.cadastrarSenha. On any failure the dialog stays open for correction.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;

final class CadastroSubmitClickListener implements View.OnClickListener {

    final CadastroDialogShowListener origem;

    CadastroSubmitClickListener(CadastroDialogShowListener origem) {
        this.origem = origem;
    }

    @Override
    public final void onClick(View view) {
        // The check uses the unmasked digits, so typing "123.456.789-09" tests "12345678909".
        if (!Util.isCpf(origem.mascaraCpf.getUnmask())) {
            Toast.makeText(origem.origem.adicionar, "CPF inválido!", Toast.LENGTH_LONG).show();
            origem.cpf.requestFocus();
        } else if (!Util.validarEmail(origem.email.getText().toString())) {
            Toast.makeText(origem.origem.adicionar, "Email inválido!", Toast.LENGTH_LONG).show();
            origem.email.requestFocus();
        } else if (Propriedades.from(origem.origem.adicionar).placaObrigatoria()
                && !origem.placa.getText().toString().matches("[a-zA-Z]{3}-?[0-9]{4}")) {
            // Reached only when a plate is required and the text fails the pattern. "ABC-1234" and
            // "abc1234" pass; "AB-1234" fails.
            Toast.makeText(origem.origem.adicionar, "Placa inválida! digite uma placa no formato LLL-NNNN", Toast.LENGTH_LONG).show();
            origem.placa.requestFocus();
        } else if ((origem.telefone.getText().toString().length() < 5) && (origem.telefone.getText().toString().length() != 0)) {
            // The phone is optional: empty text passes, while non-empty text shorter than 5
            // characters fails, mask characters included, e.g. "(11)".
            Toast.makeText(origem.origem.adicionar, "Telefone inválido!", Toast.LENGTH_LONG).show();
            origem.telefone.requestFocus();
        } else if (origem.senha.getText().toString().length() < 6) {
            // Length is checked before the match, so a short password is reported even when both
            // entries agree.
            Toast.makeText(origem.origem.adicionar, "A senha deve conter no minímo 6 caracteres!", Toast.LENGTH_LONG).show();
            origem.senha.requestFocus();
        } else if (!origem.senha.getText().toString().equals(origem.senha2.getText().toString())) {
            Toast.makeText(origem.origem.adicionar, "Confirmação de senha diferente da senha!", Toast.LENGTH_LONG).show();
            origem.senha2.requestFocus();
        } else {
            // The CPF is sent unmasked, but plate and phone are sent as displayed, mask characters
            // included.
            CredenciadoAdicionar.cadastrarSenha(origem.origem.adicionar, origem.dialogo, origem.origem.garagem, origem.origem.nome,
                    origem.mascaraCpf.getUnmask(), origem.senha.getText().toString(), origem.email.getText().toString(),
                    origem.placa.getText().toString(), origem.telefone.getText().toString());
        }

    }
}
