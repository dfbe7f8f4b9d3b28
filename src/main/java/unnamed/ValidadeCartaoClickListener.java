/*
 * Opens the expiry date picker seeded with the month and year from the payment activity's static
 * getters, on that activity's fragment manager under the tag "Validade do Cartão".
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldoPagamento;
import br.com.lorvidor.lorvidor.dialog.DateDialogFragment;

public final class ValidadeCartaoClickListener implements View.OnClickListener {

    final CredenciadoAdicionarSaldoPagamento pagamento;

    public ValidadeCartaoClickListener(CredenciadoAdicionarSaldoPagamento pagamento) {
        this.pagamento = pagamento;
    }

    @Override
    public final void onClick(View view) {
        DateDialogFragment.getNovaInstancia(CredenciadoAdicionarSaldoPagamento.getMes(),
                CredenciadoAdicionarSaldoPagamento.getAno()).show(pagamento.getSupportFragmentManager(), "Validade do Cartão");
    }
}
