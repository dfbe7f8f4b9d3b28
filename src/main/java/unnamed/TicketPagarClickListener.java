package unnamed;

import android.view.View;
import android.widget.Button;

import br.com.lorvidor.lorvidor.PagamentoTicket;
import br.com.lorvidor.lorvidor.utils.Dialogs;

public final class TicketPagarClickListener implements View.OnClickListener {

    final PagamentoTicket pagamentoTicket;

    public TicketPagarClickListener(PagamentoTicket pagamentoTicket) {
        this.pagamentoTicket = pagamentoTicket;
    }

    @Override
    public final void onClick(View v) {

        PagamentoTicket.botaoPagar(this.pagamentoTicket).setEnabled(false);
        if ((PagamentoTicket.dadosTarifaPagar().getTarifa() - PagamentoTicket.dadosTarifaPagaPagar().getTarifaPaga() < 0)) {
            Dialogs.alertaErros(13,
                    PagamentoTicket.atividadeTarifaPagar(
                    this.pagamentoTicket),
                    new Button[]{PagamentoTicket.botaoPagar(
                            this.pagamentoTicket)});
        } else {
            int resultado = PagamentoTicket.validar(this.pagamentoTicket);
            if (resultado == 0) {
                //seta o pagamento capturado
                PagamentoTicket.dadosPagamentoPagar().setPagamento(PagamentoTicket.campoPagamento(this.pagamentoTicket).getText().toString());
                PagamentoTicket.dadosRpsPagar().setRps(PagamentoTicket.campoRps(this.pagamentoTicket).getText().toString());
                this.pagamentoTicket.telaPagamentoCartao();
            } else
                Dialogs.alertaErros(resultado,
                        PagamentoTicket.atividadeValidacaoPagar(
                        this.pagamentoTicket),
                        new Button[]{PagamentoTicket.botaoPagar(
                                this.pagamentoTicket)});
        }
    }
}
