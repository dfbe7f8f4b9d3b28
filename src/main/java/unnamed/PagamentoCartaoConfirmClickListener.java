/*
 * Handles the confirm tap on the card payment screen. It disables the button and checks that a
 * card holder was typed when the SOLICITAR_PORTADOR preference requires one. It then starts
 * PagamentoCartaoTask with the form values.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.view.View;

import br.com.lorvidor.lorvidor.PagamentoCartao;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.utils.Dialogs;

public final class PagamentoCartaoConfirmClickListener
  implements View.OnClickListener
{
  final PagamentoCartao pagamentoCartao;

  public PagamentoCartaoConfirmClickListener(PagamentoCartao pagamentoCartao)
  {
    this.pagamentoCartao = pagamentoCartao;
  }

  @Override
  public final void onClick(View v)
  {
    // Disabled before any check so repeat taps can't start a second payment; the error branch
    // hands this button to the dialog helper.
    PagamentoCartao.getConfirmButton(pagamentoCartao).setEnabled(false);

    // Defaults to false, so without the preference an empty holder is accepted.
    boolean solicitarPortador = PreferenceManager.getDefaultSharedPreferences(pagamentoCartao).getBoolean("SOLICITAR_PORTADOR", false);
    // The task reads its parameters by position: card number, validity, security code, save flag,
    // email, password, selected brand, holder. Any change of order here needs the same change in
    // PagamentoCartaoTask.
    if ((solicitarPortador) && (PagamentoCartao.getHolderField(pagamentoCartao).getText().toString().isEmpty()))
      Dialogs.alertaErroAtivaBotao(pagamentoCartao.getString(R.string.dialog_portador_invalido),
        pagamentoCartao.getString(R.string.dialog_portador_invalido_msg), pagamentoCartao,
        new View[] { PagamentoCartao.getConfirmButton(pagamentoCartao) });
    else
      new PagamentoCartaoTask(this)
              .execute(new Object[] {
                PagamentoCartao.getNumberField(pagamentoCartao).getText(),
                PagamentoCartao.getValidityField(pagamentoCartao).getText(),
                PagamentoCartao.getCodeField(pagamentoCartao).getText(),
                Boolean.valueOf(PagamentoCartao.getSaveCheckBox(pagamentoCartao).isChecked()),
                PagamentoCartao.getEmailField(pagamentoCartao).getText(),
                PagamentoCartao.getPasswordField(pagamentoCartao).getText(),
                PagamentoCartao.getBrandSpinner(pagamentoCartao).getSelectedItem(),
                PagamentoCartao.getHolderField(pagamentoCartao).getText() });
  }
}
