/*
 * Starts confirming a recurring payment: it disables the confirm button, shows the already-paid
 * error when the balance is negative, and otherwise hands off to
 * PagamentoRecorrente.confirmarPagamento.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.PagamentoRecorrente;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;

public final class RecorrenteConfirmarClickListener implements View.OnClickListener {

    final PagamentoRecorrente pagamentoRecorrente;

    public RecorrenteConfirmarClickListener(PagamentoRecorrente pagamentoRecorrente) {
        this.pagamentoRecorrente = pagamentoRecorrente;
    }

    @Override
    public final void onClick(View v) {

        PagamentoRecorrente.botaoConfirmar(this.pagamentoRecorrente).setEnabled(false);
        // Only a strictly negative difference counts as already paid; 500 minus 500 is 0 and
        // proceeds.
        if ((PagamentoRecorrente.getExtras().getTarifa() - PagamentoRecorrente.getExtras().getTarifaPaga() < 0)) {
            Dialogs.alertaErros(ErrosDialogs.TICKET_PAGO,
                    this.pagamentoRecorrente,
                    new int[]{R.id.btConfirmar});
        } else {
            PagamentoRecorrente.confirmarPagamento(pagamentoRecorrente);
        }
    }
}
