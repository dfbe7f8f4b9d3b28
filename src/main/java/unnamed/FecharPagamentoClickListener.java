/*
 * Closes the payment activity on click; SelecionarPagamentoClickListener starts it for a result,
 * so control returns to the add-balance activity.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldoPagamento;

public final class FecharPagamentoClickListener implements View.OnClickListener {

    final CredenciadoAdicionarSaldoPagamento pagamento;

    public FecharPagamentoClickListener(CredenciadoAdicionarSaldoPagamento pagamento) {
        this.pagamento = pagamento;
    }

    @Override
    public final void onClick(View view) {
        pagamento.finish();
    }
}
