/*
 * Charges credit to the accredited user's account in the background. It reads seven card and
 * payment values from params and calls JsonHelper.carregarCredenciado with the user's
 * registration, hash and garage key taken from the listener's payment activity. Back on the main
 * thread, it shows either an error alert or the receipt screen. That activity's progress dialog is
 * shown before the call and dismissed after it.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldoPagamento;
import br.com.lorvidor.lorvidor.PagamentoAprovado2;
import br.com.lorvidor.lorvidor.objetos.RetornoCargaCredito;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.JsonHelper;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

final class CargaCreditoPagamentoTask extends AsyncTask<Object, Void, Object>
{
    final PagarClickListener listener;

    CargaCreditoPagamentoTask(PagarClickListener pagarClickListener)
    {
        super();
        listener = pagarClickListener;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        // Holds either the service's return value or the WpsRestException it threw, so
        // onPostExecute can tell them apart by type.
        Object resultado;
        // params must be, in order: amount as a Long, card number, security code, holder, expiry,
        // CPF/CNPJ, brand. A non-Long amount throws ClassCastException, and a wrong order sends
        // the wrong fields.
        long valor = ((Long)params[0]).longValue();
        String cartao = params[1].toString();
        String codigoSeguranca = params[2].toString();
        String portador = params[3].toString();
        String validade = params[4].toString();
        String cpfCnpj = params[5].toString();
        // The brand is sent in lower case, so "Visa" goes as "visa".
        String bandeira = params[6].toString().toLowerCase();
        try {
            resultado = JsonHelper.carregarCredenciado(listener.pagamento,
                    CredenciadoAdicionarSaldoPagamento.getCredenciado(listener.pagamento).getMatricula(),
                    CredenciadoAdicionarSaldoPagamento.getCredenciado(listener.pagamento).getHash(),
                    CredenciadoAdicionarSaldoPagamento.getCredenciado(listener.pagamento).getGaragem().getKey(), Long.valueOf(valor), cartao,
                    validade, bandeira, codigoSeguranca, cpfCnpj,
                    CredenciadoAdicionarSaldoPagamento.getTransactionId(listener.pagamento), portador);
        }catch(WpsRestException e)
        {
            resultado = e;
        }

        return resultado;
    }

    @Override
    protected final void onPostExecute(Object object)
    {
        CredenciadoAdicionarSaldoPagamento.getDialog(listener.pagamento).dismiss();

        // On failure, the exception's message is shown through Dialogs.alertaErroAtivaBotao
        // together with the screen's return button.
        if (object instanceof WpsRestException) {
            Dialogs.alertaErroAtivaBotao("Oops!", ((WpsRestException) object).getMessage(),
                    listener.pagamento,
                    new View[] { CredenciadoAdicionarSaldoPagamento.getReturnButton(listener.pagamento) });
        } else {
            // Any other result is cast to RetornoCargaCredito. Its receipt text goes to
            // PagamentoAprovado2 under TEXTO_COMPROVANTE, started for result with the activity's
            // request number.
            RetornoCargaCredito retornoCargaCredito = (RetornoCargaCredito)object;
            Intent intent = new Intent(listener.pagamento, PagamentoAprovado2.class);
            intent.putExtra("TEXTO_TITULO", "Comprovante");
            intent.putExtra("TEXTO_COMPROVANTE", retornoCargaCredito.getComprovante());
            listener.pagamento.startActivityForResult(intent, listener.pagamento.getRequestNumber());
        }
    }

    @Override
    protected final void onPreExecute() {
        // Runs before doInBackground, so the dialog dismissed in onPostExecute is the one shown
        // here.
        CredenciadoAdicionarSaldoPagamento.getDialog(listener.pagamento).show();
    }
}
