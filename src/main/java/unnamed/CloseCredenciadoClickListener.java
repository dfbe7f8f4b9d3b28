/*
 * Closes the credential registration screen on click by finishing the activity; this listener
 * saves nothing itself.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;

public final class CloseCredenciadoClickListener
    implements android.view.View.OnClickListener
{

    final CredenciadoAdicionar adicionarActivity;

    public CloseCredenciadoClickListener(CredenciadoAdicionar activity)
    {
        adicionarActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        adicionarActivity.finish();
    }
}
