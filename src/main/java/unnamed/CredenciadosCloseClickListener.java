/*
 * Closes the Credenciados activity when the attached view is clicked, by calling finish on the
 * activity held in the field.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.Credenciados;

public final class CredenciadosCloseClickListener
  implements View.OnClickListener
{
  final Credenciados credenciados;

  public CredenciadosCloseClickListener(Credenciados credenciados)
  {
    this.credenciados = credenciados;
  }

  @Override
  public final void onClick(View view)
  {
    credenciados.finish();
  }
}
