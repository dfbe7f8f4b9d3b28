/*
 * Closes the CredenciadosExtrato activity when the attached view is clicked, by calling finish on
 * the stored activity.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadosExtrato;

public final class ExtratoCloseClickListener
  implements View.OnClickListener
{
  final CredenciadosExtrato extrato;

  public ExtratoCloseClickListener(CredenciadosExtrato credenciadosExtrato)
  {
    extrato = credenciadosExtrato;
  }

  @Override
  public final void onClick(View view)
  {
    extrato.finish();
  }
}
