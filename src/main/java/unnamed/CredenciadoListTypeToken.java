/*
 * Gson TypeToken for ArrayList<Credenciado>, built by AdicionarCredenciadoClickListener when
 * decrypting the stored list; its listener field does not change the type.
 */
package unnamed;

import br.com.lorvidor.lorvidor.objetos.Credenciado;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CredenciadoListTypeToken extends TypeToken<ArrayList<Credenciado>>{

    final AdicionarCredenciadoClickListener credenciadoAdicionarListener;

    CredenciadoListTypeToken(AdicionarCredenciadoClickListener listener)
    {
        super();
        credenciadoAdicionarListener = listener;
    }
}
