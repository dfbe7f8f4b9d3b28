/*
 * Closes the PagamentoTicket activity by calling finish when clicked; nothing else is done or
 * stored.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.PagamentoTicket;

public final class TicketFinalizarClickListener implements View.OnClickListener {

    final PagamentoTicket pagamentoTicket;

    public TicketFinalizarClickListener(PagamentoTicket ticket) {
        this.pagamentoTicket = ticket;
    }

    @Override
    public final void onClick(View v) {
        this.pagamentoTicket.finish();
    }
}
