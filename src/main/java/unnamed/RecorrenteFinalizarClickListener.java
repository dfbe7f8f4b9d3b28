/*
 * Finishes the PagamentoRecorrente activity on click, closing the recurring-payment screen; only
 * that activity reference is kept.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.PagamentoRecorrente;

public final class RecorrenteFinalizarClickListener implements View.OnClickListener {

    final PagamentoRecorrente pagamentoRecorrente;

    public RecorrenteFinalizarClickListener(PagamentoRecorrente pagamentoRecorrente) {
        this.pagamentoRecorrente = pagamentoRecorrente;
    }

    @Override
    public final void onClick(View v) {
        this.pagamentoRecorrente.finish();
    }
}
