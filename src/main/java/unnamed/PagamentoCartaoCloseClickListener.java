/*
 * Closes the PagamentoCartao payment screen when the attached view is clicked, by calling finish
 * on it.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.PagamentoCartao;

public final class PagamentoCartaoCloseClickListener
  implements View.OnClickListener
{
  final PagamentoCartao pagamentoCartao;

  public PagamentoCartaoCloseClickListener(PagamentoCartao pagamentoCartao)
  {
    this.pagamentoCartao = pagamentoCartao;
  }

  @Override
  public final void onClick(View view)
  {
    pagamentoCartao.finish();
  }
}
