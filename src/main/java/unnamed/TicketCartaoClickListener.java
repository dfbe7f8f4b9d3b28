/*
 * Opens the registered-card dialog for paying a ticket. After disabling the registered-card
 * button, it rejects a negative balance with the already-paid error, then runs
 * PagamentoTicket.validar. A result of 0 copies the payment and CPF/CNPJ fields into the shared
 * extras and shows CartaoCadastradoDialogFragment, and any other code is shown through alertaErros
 * with the same button.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import br.com.lorvidor.lorvidor.PagamentoTicket;
import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogFragment;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;

public final class TicketCartaoClickListener implements View.OnClickListener {

    final PagamentoTicket pagamentoTicket;

    public TicketCartaoClickListener(PagamentoTicket pagamentoTicket) {
        this.pagamentoTicket = pagamentoTicket;
    }

    @Override
    public final void onClick(View v) {

        PagamentoTicket.botaoCartaoCadastrado(this.pagamentoTicket).setEnabled(false);
        if ((PagamentoTicket.getExtras().getTarifa() - PagamentoTicket.getExtras().getTarifaPaga() < 0)) {
            Dialogs.alertaErros(ErrosDialogs.TICKET_PAGO,
                    this.pagamentoTicket,
                    new Button[]{PagamentoTicket.botaoCartaoCadastrado(
                            this.pagamentoTicket)});

        } else {

            int resultado = PagamentoTicket.validar(this.pagamentoTicket);
            if (resultado == 0) {

                //seta o pagamento capturado
                PagamentoTicket.getExtras().setPagamento(PagamentoTicket.campoPagamento(this.pagamentoTicket).getText().toString());
                // PagarTicketCartaoTask sends the extras' Rps value as its cpfCnpj, so it is
                // stored here before the card dialog appears.
                PagamentoTicket.getExtras().setRps(PagamentoTicket.campoRps(this.pagamentoTicket).getText().toString());
                CartaoCadastradoDialogFragment dialog = CartaoCadastradoDialogFragment.getNovaInstancia();
                dialog.show(this.pagamentoTicket.getSupportFragmentManager(), "Pagar Ticket");
            } else
                Dialogs.alertaErros(resultado,
                        this.pagamentoTicket,
                        new Button[]{PagamentoTicket.botaoCartaoCadastrado(
                                this.pagamentoTicket)});
        }
    }
}
