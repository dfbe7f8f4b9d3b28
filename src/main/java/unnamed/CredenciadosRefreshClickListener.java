/*
 * On click, disables the Credenciados add button and asks the activity to load its garages.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.Credenciados;

public final class CredenciadosRefreshClickListener
  implements View.OnClickListener
{
  final Credenciados credenciados;

  public CredenciadosRefreshClickListener(Credenciados credenciados)
  {
    this.credenciados = credenciados;
  }

  @Override
  public final void onClick(View view)
  {
    // Disabled first so it can't be tapped again while loading;
    // GaragensRequestHandler.beforeReturn sets it enabled again.
    Credenciados.getAddButton(credenciados).setEnabled(false);
    credenciados.loadGaragens();
  }
}
