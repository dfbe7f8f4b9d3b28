/*
 * Receives a List from an asynchronous request and passes it to
 * CredenciadoAdicionarSaldo.exibirAvisos. Errors are dropped with no feedback to the user.
 */
package unnamed;

import android.app.Activity;

import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldo;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

import java.util.List;

public final class CarregarMoedasHandler extends AsyncRequestHandler {

    final CredenciadoAdicionarSaldo saldo;

    public CarregarMoedasHandler(CredenciadoAdicionarSaldo saldo, Activity activity) {
        super(activity, true);
        this.saldo = saldo;
    }

    @Override
    public final void onSuccess(Object resultado) {
        // This is a raw cast: a non-List result throws ClassCastException, and element types are
        // not checked here.
        List moedas = (List) resultado;
        CredenciadoAdicionarSaldo.exibirAvisos(saldo, moedas);
    }

    @Override
    public final void onError(String mensagem) {
        // Erros são ignorados
    }


}
