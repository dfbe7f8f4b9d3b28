/*
 * Handles the pay button. It disables the return button, requires a cardholder name when the
 * SOLICITAR_PORTADOR preference is on, and runs the activity's field validation. Only when both
 * checks pass does it start CargaCreditoPagamentoTask with the card data. Each failure path hands
 * the return button to its alert.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldoPagamento;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.utils.Dialogs;

public final class PagarClickListener implements View.OnClickListener {

    final CredenciadoAdicionarSaldoPagamento pagamento;

    public PagarClickListener(CredenciadoAdicionarSaldoPagamento pagamento) {
        this.pagamento = pagamento;
    }

    @Override
    public final void onClick(View view) {
        CredenciadoAdicionarSaldoPagamento.getReturnButton(pagamento).setEnabled(false);

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(pagamento);
        // The preference defaults to false, so the cardholder field is required only when the
        // preference is explicitly set.
        if (prefs.getBoolean("SOLICITAR_PORTADOR", false) &&
                CredenciadoAdicionarSaldoPagamento.getPortadorField(pagamento).getText().toString().isEmpty()) {

            Dialogs.alertaErroAtivaBotao(pagamento.getString(R.string.dialog_portador_invalido),
                    pagamento.getString(R.string.dialog_portador_invalido_msg),
                    pagamento,  CredenciadoAdicionarSaldoPagamento.getReturnButton(pagamento));
            // Returning here skips field validation, so only one alert appears per tap.
            return;
        }

        // validateFields returns 0 when every field is valid; a nonzero value is an error code
        // passed to Dialogs.alertaErros.
        int erro = CredenciadoAdicionarSaldoPagamento.validateFields(pagamento);
        if (erro != 0) {
            Dialogs.alertaErros(erro, pagamento,  CredenciadoAdicionarSaldoPagamento.getReturnButton(pagamento));
        } else {
            // Realizar a carga de credito no sitema
            CargaCreditoPagamentoTask task = new CargaCreditoPagamentoTask(this);
            // The task receives amount, number, code, cardholder, expiry with slashes stripped
            // ("MM/AA" becomes "MMAA"), CPF/CNPJ and brand in this order. Number, code and
            // cardholder are passed as getText results, not Strings.
            task.execute(CredenciadoAdicionarSaldoPagamento.getMoeda(pagamento).getValor(),
                    CredenciadoAdicionarSaldoPagamento.getNumeroField(pagamento).getText(),
                    CredenciadoAdicionarSaldoPagamento.getCodField(pagamento).getText(),
                    CredenciadoAdicionarSaldoPagamento.getPortadorField(pagamento).getText(),
                    CredenciadoAdicionarSaldoPagamento.getValidadeField(pagamento).getText().toString().replaceAll("/", ""),
                    CredenciadoAdicionarSaldoPagamento.getCpfCnpj(pagamento),
                    CredenciadoAdicionarSaldoPagamento.getBandeiraSpinner(pagamento).getSelectedItem());
        }
    }
}
