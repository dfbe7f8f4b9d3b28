/*
 * Closes the Lotacao activity when the attached view is clicked, by calling its finish method.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.Lotacao;

public final class LotacaoCloseClickListener
  implements View.OnClickListener
{
  final Lotacao lotacao;

  public LotacaoCloseClickListener(Lotacao lotacao)
  {
    this.lotacao = lotacao;
  }

  @Override
  public final void onClick(View view)
  {
    lotacao.finish();
  }
}
