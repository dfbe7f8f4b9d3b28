/*
 * Shows or hides the email, password and confirm-password fields of a PagamentoCartao screen as
 * its checkbox changes. The fields are enabled and visible only while the box is checked. The
 * confirm button is moved so it sits under the last control still shown.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import br.com.lorvidor.lorvidor.PagamentoCartao;

public final class CartaoSenhaCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  /**
   * Screen whose fields and confirm button are reached through PagamentoCartao's static getters.
   */
  final PagamentoCartao cartao;

  public CartaoSenhaCheckedListener(PagamentoCartao pagamentoCartao)
  {
    cartao = pagamentoCartao;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked)
  {
    PagamentoCartao.getEmailField(cartao).setEnabled(checked);
    PagamentoCartao.getPasswordField(cartao).setEnabled(checked);
    PagamentoCartao.getConfirmPasswordField(cartao).setEnabled(checked);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)PagamentoCartao.getConfirmButton(cartao).getLayoutParams();
    int visibility;
    // 3 = RelativeLayout.BELOW; 8 = View.GONE, 0 = View.VISIBLE
    if (!checked)
    {
      layoutParams.addRule(3, br.com.lorvidor.lorvidor.R.id.cbSalvar);
      visibility = 8;
    }
    else
    {
      layoutParams.addRule(3, br.com.lorvidor.lorvidor.R.id.editSenha2);
      visibility = 0;
    }
    PagamentoCartao.getEmailField(cartao).setVisibility(visibility);
    PagamentoCartao.getPasswordField(cartao).setVisibility(visibility);
    PagamentoCartao.getConfirmPasswordField(cartao).setVisibility(visibility);
  }
}
