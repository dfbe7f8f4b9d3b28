/*
 * Gson type token for ArrayList<Credenciado>, so Gson keeps the element type that erasure removes.
 * The Credenciados reference is stored but not read here.
 */
package unnamed;

import br.com.lorvidor.lorvidor.Credenciados;
import br.com.lorvidor.lorvidor.objetos.Credenciado;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CredenciadosListTypeToken extends TypeToken<ArrayList<Credenciado>>
{
  final Credenciados credenciados;

  public CredenciadosListTypeToken(Credenciados credenciados)
  {
      this.credenciados = credenciados;
  }
}
