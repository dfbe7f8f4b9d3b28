/*
 * Turns the add and consult buttons of a Credenciados row into async requests. Adding fetches
 * recharge values for the row's garage, and consulting fetches its statement. Each response
 * handler gets this listener so it can reach the Credenciados activity.
 */
package unnamed;

import br.com.lorvidor.lorvidor.Credenciados;
import br.com.lorvidor.lorvidor.listas.BotoesListCredenciadosListener;
import br.com.lorvidor.lorvidor.objetos.Credenciado;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncJsonHelper;

public final class CredenciadosBotoesListener
  implements BotoesListCredenciadosListener
{
  final Credenciados credenciados;

  public CredenciadosBotoesListener(Credenciados credenciados)
  {
    this.credenciados = credenciados;
  }

  @Override
  public final void onAdicionar(Credenciado credenciado)
  {
    // Only the garage key is sent; the credenciado itself goes to the handler so the next screen
    // receives it.
    AsyncJsonHelper.obterValoresRecarga(credenciados,
            credenciado.getGaragem().getKey(),
            new RecargaValoresRequestHandler(this, credenciados, credenciado));
  }

  @Override
  public final void onConsultar(Credenciado credenciado)
  {
    AsyncJsonHelper.consultarExtrato(credenciados,
            credenciado.getMatricula(), credenciado.getHash(),
            credenciado.getGaragem().getKey(), new ExtratoRequestHandler(this, credenciados));
  }
}
