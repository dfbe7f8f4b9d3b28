/*
 * On click, disables the consult button of PagamentoEscanear and makes the activity send its
 * ticket.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.PagamentoEscanear;

public final class PagamentoEscanearStartClickListener
  implements View.OnClickListener
{
  final PagamentoEscanear escanear;

  public PagamentoEscanearStartClickListener(PagamentoEscanear pagamentoEscanear)
  {
    escanear = pagamentoEscanear;
  }

  @Override
  public final void onClick(View view)
  {
    // Disabled before sending so the ticket can't be submitted again while the request runs.
    PagamentoEscanear.botaoConsultar(escanear).setEnabled(false);
    escanear.enviarTicket(escanear);
  }
}
