/*
 * Checks the optional CPF/CNPJ field when the user continues. Empty input passes, and non-empty
 * input must satisfy Util.isCpfCnpj. On failure it shows the RPS_INVALIDO alert with the card
 * button; otherwise it opens the card-selection dialog fragment.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldo;
import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogFragment;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.Util;

public final class ContinuarSaldoClickListener implements View.OnClickListener {

    final CredenciadoAdicionarSaldo saldo;

    public ContinuarSaldoClickListener(CredenciadoAdicionarSaldo saldo) {
        this.saldo = saldo;
    }

    @Override
    public final void onClick(View view) {
        // The card button is disabled before the check and handed to the error alert when the
        // check fails.
        CredenciadoAdicionarSaldo.getCartaoCadastradoButton(saldo ).setEnabled(false);

        // Validando o CPF/CNPJ, se informado
        if (CredenciadoAdicionarSaldo.getRpsField(saldo ).getText().toString().length()
                != 0 && !Util.isCpfCnpj(CredenciadoAdicionarSaldo.getRpsField(saldo )
                .getText().toString())) {
            Dialogs.alertaErros(ErrosDialogs.RPS_INVALIDO, saldo, CredenciadoAdicionarSaldo.getCartaoCadastradoButton(saldo ));
        } else {
            // Abrir uma janela para perguntar e selecionar o cartão
            CartaoCadastradoDialogFragment.getNovaInstancia().show(saldo.getSupportFragmentManager(), "Adicionar Saldo");
        }
    }
}
