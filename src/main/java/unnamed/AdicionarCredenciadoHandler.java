/*
 * Handles the reply to a request that adds a credential holder. On success it builds a Credenciado
 * from the name, garage and registration given at construction plus the hash the request returned.
 * It appends that Credenciado to the activity's list, stores the whole list through
 * Util.saveCryptJsonVar under "VAR_CREDENCIADOS" and closes the activity. On failure it shows the
 * message in an alert.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;
import br.com.lorvidor.lorvidor.objetos.Credenciado;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

public final class AdicionarCredenciadoHandler extends AsyncRequestHandler {

    final CredenciadoAdicionar adicionar;
    final String nome;
    final Garagem garagem;
    final String matricula;

    public AdicionarCredenciadoHandler(CredenciadoAdicionar adicionar, Activity activity, String nome, Garagem garagem, String matricula) {
        super(activity, true);
        this.adicionar = adicionar;
        this.nome = nome;
        this.garagem = garagem;
        this.matricula = matricula;
    }

    @Override
    public final void onSuccess(Object resultado) {
        // The result is cast to String, so any other result type throws ClassCastException before
        // anything is added.
        String hash = (String) resultado;
        Credenciado credenciado = new Credenciado();
        credenciado.setNome(nome);
        credenciado.setGaragem(garagem);
        credenciado.setMatricula(matricula);
        credenciado.setHash(hash);
        // The entry is appended before the save, so the stored list includes it; finish runs only
        // after the save call returns.
        CredenciadoAdicionar.getCredenciados(adicionar).add(credenciado);
        Util.saveCryptJsonVar(this.getActivity(), CredenciadoAdicionar.getCredenciados(adicionar), "VAR_CREDENCIADOS");
        adicionar.finish();
    }

    @Override
    public final void onError(String mensagem) {
        Dialogs.alertaErroAtivaBotao("Oops!", mensagem, this.getActivity(), new View[]{null});
    }
}
