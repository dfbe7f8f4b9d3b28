/*
 * Handles the recharge-values response for a row of the Credenciados list. An empty map shows a
 * toast; otherwise CredenciadoAdicionarSaldo is opened with the map and the credenciado as extras.
 * Errors show an alert, and beforeReturn re-enables clicks on the Credenciados model.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldo;
import br.com.lorvidor.lorvidor.Credenciados;
import br.com.lorvidor.lorvidor.objetos.Credenciado;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

import java.io.Serializable;
import java.util.Map;

final class RecargaValoresRequestHandler extends AsyncRequestHandler
{
    final CredenciadosBotoesListener listener;
    /**
     * Row the request was made for, passed on to the next screen.
     */
    final Credenciado credenciado;

    RecargaValoresRequestHandler(CredenciadosBotoesListener botoesListener, Activity activity, Credenciado credenciado)
    {
        super(activity, true);
        this.listener = botoesListener;
        this.credenciado = credenciado;
    }

    @Override
    public final void onSuccess(Object object)
    {
        Map valores = (Map)object;
        if (valores.size() == 0)
            Toast.makeText(getActivity(), "Serviço indisponível no momento!", Toast.LENGTH_LONG).show();
        else {
            Intent intent = new Intent(getActivity(), CredenciadoAdicionarSaldo.class);
            // The cast requires the map's runtime class to implement Serializable; otherwise it
            // throws ClassCastException.
            intent.putExtra("MAP_VALORES", (Serializable)valores);
            intent.putExtra("CREDENCIADO", credenciado);
            listener.credenciados.startActivity(intent);
        }
    }

    @Override
    public final void onError(String mensagem)
    {
        Dialogs.alertaErroAtivaBotao("Oops!", mensagem, getActivity(), new View[] { null });
    }

    @Override
    public final void beforeReturn(boolean sucesso)
    {
        // sucesso is ignored, so clicks are allowed again on either outcome.
        Credenciados.getCredenciadosModel(listener.credenciados).setPodeClicar(true);
    }
}
