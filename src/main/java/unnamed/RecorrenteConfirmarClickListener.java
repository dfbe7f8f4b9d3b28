package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.PagamentoRecorrente;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.utils.Dialogs;

public final class RecorrenteConfirmarClickListener implements View.OnClickListener {

    final PagamentoRecorrente pagamentoRecorrente;

    public RecorrenteConfirmarClickListener(PagamentoRecorrente pagamentoRecorrente) {
        this.pagamentoRecorrente = pagamentoRecorrente;
    }

    @Override
    public final void onClick(View v) {

        PagamentoRecorrente.botaoConfirmar(this.pagamentoRecorrente).setEnabled(false);
        if ((PagamentoRecorrente.dadosTarifaConfirmar().getTarifa() - PagamentoRecorrente.dadosTarifaPagaConfirmar().getTarifaPaga() < 0)) {
            Dialogs.alertaErros(13,
                    PagamentoRecorrente.atividadeConfirmar(
                    this.pagamentoRecorrente),
                    new int[]{R.id.btConfirmar});
        } else {
            PagamentoRecorrente.confirmarPagamento(pagamentoRecorrente);
        }
    }
}
