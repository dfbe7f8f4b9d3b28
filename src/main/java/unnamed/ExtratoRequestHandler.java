/*
 * Handles the statement request started by CredenciadosBotoesListener.onConsultar. On success it
 * opens CredenciadosExtrato with the RetornoExtrato under "EXTRATO". On error it shows an alert,
 * and beforeReturn re-enables clicks on the Credenciados model.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import br.com.lorvidor.lorvidor.Credenciados;
import br.com.lorvidor.lorvidor.CredenciadosExtrato;
import br.com.lorvidor.lorvidor.objetos.RetornoExtrato;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

final class ExtratoRequestHandler extends AsyncRequestHandler
{
    final CredenciadosBotoesListener listener;

    ExtratoRequestHandler(CredenciadosBotoesListener botoesListener, Activity activity)
    {
        super(activity, true);
        listener = botoesListener;
    }

    @Override
    public final void onSuccess(Object object)
    {
        RetornoExtrato retornoExtrato = (RetornoExtrato)object;
        Intent intent = new Intent(getActivity(), CredenciadosExtrato.class);
        intent.putExtra("EXTRATO", retornoExtrato);
        // Started from the Credenciados activity held by the listener rather than from
        // getActivity().
        listener.credenciados.startActivity(intent);
    }

    @Override
    public final void onError(String mensagem)
    {
        Dialogs.alertaErroAtivaBotao("Oops!", mensagem, getActivity(), new View[] { null });
    }

    @Override
    public final void beforeReturn(boolean sucesso)
    {
        // sucesso is ignored, so podeClicar is set to true whichever value is passed.
        Credenciados.getCredenciadosModel(listener.credenciados).setPodeClicar(true);
    }
}
