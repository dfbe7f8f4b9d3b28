/*
 * Looks up a credential holder off the UI thread and chooses the next dialog. doInBackground sends
 * its two parameters as strings to JsonHelper.consultarCredenciado and returns a WpsRestException
 * as its result instead of throwing it. onPostExecute hides the progress dialog and re-enables the
 * add button. It then shows the error, or uses isSenhaCadastrada to open the password dialog or
 * the no-password dialog, passing the returned name and the registration and garage from
 * construction.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.objetos.RetornoCredenciado;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.JsonHelper;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

final class ValidarCredenciadoTask extends AsyncTask<Object, Void, Object> {

    final AdicionarCredenciadoClickListener parent;
    final String matricula;
    final Garagem garagem;

    ValidarCredenciadoTask(AdicionarCredenciadoClickListener parent, String matricula, Garagem garagem) {
        super();
        this.parent = parent;
        this.matricula = matricula;
        this.garagem = garagem;
    }

    @Override
    protected final Object doInBackground(Object... parametros) {
        Object resultado;
        try {
            // Both parameters are read with toString, so fewer than two throws
            // ArrayIndexOutOfBoundsException and a null one throws NullPointerException.
            resultado = JsonHelper.consultarCredenciado(parent.adicionarActivity, parametros[0].toString(), parametros[1].toString());
        } catch (WpsRestException erro) {
            resultado = erro;
        }
        return resultado;
    }

    @Override
    protected final void onPreExecute() {
        CredenciadoAdicionar.getDialog(parent.adicionarActivity).show();
    }

    @Override
    protected final void onPostExecute(Object resultado) {
        CredenciadoAdicionar.getDialog(parent.adicionarActivity).dismiss();
        // The button is re-enabled on both outcomes before branching.
        CredenciadoAdicionar.getBotaoAdicionar(parent.adicionarActivity).setEnabled(true);
        if (resultado instanceof WpsRestException) {
            Dialogs.alertaErroAtivaBotao("Oops!", ((WpsRestException) resultado).getMessage(), parent.adicionarActivity, new View[]{null});
        } else {
            // The name shown in the next dialog comes from the server reply; the registration and
            // garage come from this task.
            if (((RetornoCredenciado) resultado).isSenhaCadastrada()) {
                CredenciadoAdicionar.exibirDialogSenha(parent.adicionarActivity, ((RetornoCredenciado) resultado).getNome(), matricula, garagem);
            } else {
                CredenciadoAdicionar.exibirDialogSemSenha(parent.adicionarActivity, ((RetornoCredenciado) resultado).getNome(), matricula, garagem);
            }
        }
    }

}
