/*
 * Performs a credit load off the UI thread. The task shows the activity's progress dialog, then
 * sends the holder's registration, hash and garage key, the amount, card data, CPF/CNPJ and the
 * activity's transaction id through JsonHelper.carregarCredenciado. The background step returns a
 * WpsRestException as its result instead of throwing it, so onPostExecute tells the outcomes apart
 * by type and either shows the error or opens the receipt screen.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldo;
import br.com.lorvidor.lorvidor.PagamentoAprovado2;
import br.com.lorvidor.lorvidor.objetos.Cartao;
import br.com.lorvidor.lorvidor.objetos.RetornoCargaCredito;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.JsonHelper;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

public final class CargaCreditoTask extends AsyncTask<Object, Void, Object> {

    final CredenciadoAdicionarSaldo saldo;

    public CargaCreditoTask(CredenciadoAdicionarSaldo saldo) {
        super();
        this.saldo = saldo;
    }

    @Override
    protected final void onPreExecute() {
        // Runs on the UI thread before doInBackground; the dialog is dismissed in onPostExecute on
        // both outcomes.
        CredenciadoAdicionarSaldo.getDialog(saldo).show();
    }

    @Override
    protected final Object doInBackground(Object... parametros) {
        // The parameter order is fixed: the amount as a boxed Long, the Cartao, the security code, then
        // the CPF/CNPJ. A wrong type at index 0 or 1 throws ClassCastException. A null at index 2
        // or 3 throws NullPointerException.
        long valor = (Long) parametros[0];
        Cartao cartao = (Cartao) parametros[1];
        String codigoSeguranca = parametros[2].toString();
        String cpfCnpj = parametros[3].toString();

        Object resultado;
        try {
            // Holder data and the transaction id are read from the activity when the task runs,
            // not captured at construction.
            resultado = JsonHelper.carregarCredenciado(saldo,
                    CredenciadoAdicionarSaldo.getCredenciado(saldo).getMatricula(),
                    CredenciadoAdicionarSaldo.getCredenciado(saldo).getHash(),
                    CredenciadoAdicionarSaldo.getCredenciado(saldo).getGaragem().getKey(),
                    valor, cartao.getCartaoCriptografado(), cartao.getBandeira(), codigoSeguranca, cpfCnpj,
                    CredenciadoAdicionarSaldo.getTransactionId(saldo));
        } catch (WpsRestException erro) {
            // Only WpsRestException is caught; other exceptions from the call escape the task
            // instead of reaching onPostExecute.
            resultado = erro;
        }
        return resultado;
    }

    @Override
    protected final void onPostExecute(Object resultado) {
        CredenciadoAdicionarSaldo.getDialog(saldo).dismiss();
        if (resultado instanceof WpsRestException) {
            // The alert receives the card button that ContinuarSaldoClickListener disabled before
            // this flow began.
            Dialogs.alertaErroAtivaBotao("Oops!", ((WpsRestException) resultado).getMessage(),
                    saldo, CredenciadoAdicionarSaldo.getCartaoCadastradoButton(saldo));
        } else {
            // Any non-exception result is cast to RetornoCargaCredito. Its receipt text opens
            // PagamentoAprovado2 for a result under the activity's request number.
            RetornoCargaCredito credito = (RetornoCargaCredito) resultado;
            Intent intent = new Intent(saldo, PagamentoAprovado2.class);
            intent.putExtra("TEXTO_TITULO", "Comprovante");
            intent.putExtra("TEXTO_COMPROVANTE", credito.getComprovante());
            saldo.startActivityForResult(intent, saldo.getRequestNumber());
        }
    }
}
