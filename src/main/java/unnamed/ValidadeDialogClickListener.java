/*
 * Opens a DateDialogFragment for the card validity, seeded with the month and year held statically
 * by PagamentoCartao, when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.PagamentoCartao;
import br.com.lorvidor.lorvidor.dialog.DateDialogFragment;

public final class ValidadeDialogClickListener
  implements View.OnClickListener
{
  final PagamentoCartao pagamentoCartao;

  public ValidadeDialogClickListener(PagamentoCartao pagamentoCartao)
  {
    this.pagamentoCartao = pagamentoCartao;
  }

  @Override
  public final void onClick(View view)
  {
    DateDialogFragment dateDialogFragment = DateDialogFragment.getNovaInstancia(PagamentoCartao.getMes(), PagamentoCartao.getAno());
    // The tag names the fragment in the support fragment manager, where findFragmentByTag can find
    // it again.
    dateDialogFragment.show(pagamentoCartao.getSupportFragmentManager(), "Validade do Cartão");
  }
}
