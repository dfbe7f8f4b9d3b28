/*
 * Gson TypeToken that captures ArrayList<Credenciado> so stored JSON can be read back as a typed
 * list; the activity it holds has no effect on the captured type.
 */
package unnamed;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;
import br.com.lorvidor.lorvidor.objetos.Credenciado;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CredenciadoAdicionarTypeToken extends TypeToken<ArrayList<Credenciado>>
{

    final CredenciadoAdicionar adicionarActivity;

    public CredenciadoAdicionarTypeToken(CredenciadoAdicionar activity)
    {
        super();
        adicionarActivity = activity;
    }
}
