/*
 * Closes the PagamentoAprovado screen on click, reporting Constantes.FINALIZAR as its result.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.PagamentoAprovado;
import br.com.lorvidor.lorvidor.utils.Constantes;

public final class PagamentoAprovadoCloseClickListener
  implements View.OnClickListener
{
  final PagamentoAprovado pagamentoAprovado;

  public PagamentoAprovadoCloseClickListener(PagamentoAprovado pagamentoAprovado)
  {
    this.pagamentoAprovado = pagamentoAprovado;
  }

  @Override
  public final void onClick(View view)
  {
    // Set before finish so this result code reaches the activity that started this one through
    // onActivityResult.
    pagamentoAprovado.setResult(Constantes.FINALIZAR);
    pagamentoAprovado.finish();
  }
}
