/*
 * Closes the Informacoes activity when the attached view is clicked, by calling its finish method.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.Informacoes;

public final class InformacoesCloseClickListener
  implements View.OnClickListener
{
  final Informacoes informacoes;

  public InformacoesCloseClickListener(Informacoes informacoes)
  {
    this.informacoes = informacoes;
  }

  @Override
  public final void onClick(View view)
  {
    informacoes.finish();
  }
}
