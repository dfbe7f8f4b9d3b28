/*
 * Closes the PagamentoEscanear activity when the attached view is clicked, by calling finish on
 * the stored activity.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.PagamentoEscanear;

public final class PagamentoEscanearCloseClickListener
  implements View.OnClickListener
{
  final PagamentoEscanear escanear;

  public PagamentoEscanearCloseClickListener(PagamentoEscanear pagamentoEscanear)
  {
    escanear = pagamentoEscanear;
  }

  @Override
  public final void onClick(View view)
  {
    escanear.finish();
  }
}
