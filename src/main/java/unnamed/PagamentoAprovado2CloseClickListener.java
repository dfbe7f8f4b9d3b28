/*
 * Closes the PagamentoAprovado2 screen on click, reporting Constantes.FINALIZAR as its result.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.PagamentoAprovado2;
import br.com.lorvidor.lorvidor.utils.Constantes;

public final class PagamentoAprovado2CloseClickListener
  implements View.OnClickListener
{
  final PagamentoAprovado2 pagamentoAprovado;

  public PagamentoAprovado2CloseClickListener(PagamentoAprovado2 pagamentoAprovado)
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
