/*
 * Checks the optional CPF/CNPJ field, then opens the payment activity for a result. It passes the
 * holder under "CREDENCIADO", the Moeda of the selected ValorSaldo under "VALOR" and the CPF/CNPJ
 * text under "CPFCNPJ".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldo;
import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldoPagamento;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.Util;

public final class SelecionarPagamentoClickListener implements View.OnClickListener {

    final CredenciadoAdicionarSaldo saldo;
    final Button botao;

    public SelecionarPagamentoClickListener(CredenciadoAdicionarSaldo saldo, Button button) {
        this.saldo = saldo;
        this.botao = button;
    }

    @Override
    public final void onClick(View view) {
        // The button given at construction, not the clicked view, is disabled and handed to the
        // error alert.
        botao.setEnabled(false);
        if (CredenciadoAdicionarSaldo.getRpsField(saldo ).getText().toString().length() != 0 &&
                !Util.isCpfCnpj(CredenciadoAdicionarSaldo.getRpsField(saldo ).getText().toString())) {
            Dialogs.alertaErros(ErrosDialogs.RPS_INVALIDO, saldo, botao);
        } else {
            Intent intent = new Intent(saldo, CredenciadoAdicionarSaldoPagamento.class);
            intent.putExtra("CREDENCIADO", CredenciadoAdicionarSaldo.getCredenciado(saldo ));
            // Spinner items must be ValorSaldo or the cast fails. Only the value Moeda is sent;
            // the bonus is not.
            intent.putExtra("VALOR", ValorSaldo.getMoeda((ValorSaldo) CredenciadoAdicionarSaldo.getSpinnerValores(saldo)
                    .getSelectedItem()));
            intent.putExtra("CPFCNPJ", CredenciadoAdicionarSaldo.getRpsField(saldo ).getText().toString());
            saldo.startActivityForResult(intent, saldo.getRequestNumber());
        }
    }
}
