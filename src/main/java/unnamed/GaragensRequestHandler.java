/*
 * Handles the garage-list response for Credenciados. An empty list shows a toast; otherwise the
 * list is stored in the shared Credenciados extras and the CredenciadoAdicionar screen is opened.
 * Errors show an alert tied to the add button, and beforeReturn enables that button again.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;
import br.com.lorvidor.lorvidor.Credenciados;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

import java.util.List;

public final class GaragensRequestHandler extends AsyncRequestHandler
{
    final Credenciados credenciados;

    public GaragensRequestHandler(Credenciados credenciados, Activity activity)
    {
        super(activity, true);
        this.credenciados = credenciados;
    }

    @Override
    public final void onSuccess(Object object)
    {
        List garagens = (List)object;
        if (garagens.size() == 0)
            Toast.makeText(getActivity(), "Serviço indisponível no momento!", Toast.LENGTH_LONG).show();
        else {
            // Stored in static shared state before chamarTela, so the list is already in the
            // extras when the next screen opens.
            Credenciados.getExtras().setGaragens(garagens);
            this.credenciados.chamarTela(CredenciadoAdicionar.class);
        }
    }

    @Override
    public final void onError(String mensagem)
    {
        Dialogs.alertaErroAtivaBotao("Erro ao obter lotação!", mensagem, getActivity(), new View[] { Credenciados.getAddButton(this.credenciados) });
    }

    @Override
    public final void beforeReturn(boolean sucesso)
    {
        // Undoes the disable done by CredenciadosRefreshClickListener; sucesso is ignored.
        Credenciados.getAddButton(this.credenciados).setEnabled(true);
    }
}
