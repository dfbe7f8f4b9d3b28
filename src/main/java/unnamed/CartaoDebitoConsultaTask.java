/*
 * Checks a prepaid debit card number against the remote service for a chosen garage. onPreExecute
 * shows the activity's cancelable dialog. doInBackground sends a SHA1-signed HTTPS request and,
 * for a valid card, appends a new CartaoDebito to the activity's card list. onPostExecute
 * dismisses the dialog, then either saves that list encrypted under "CARTOESPREPAGO" and finishes,
 * or shows the error for the returned code. Params must hold the Garagem first and the card number
 * second.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Button;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarCartao;
import br.com.lorvidor.lorvidor.objetos.CartaoDebito;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.objetos.RespostaHttp;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;

import org.json.JSONObject;

public final class CartaoDebitoConsultaTask extends AsyncTask
{

    final CartoesDebitoAdicionarCartao cartaoActivity;

    public CartaoDebitoConsultaTask(CartoesDebitoAdicionarCartao activity)
    {
        super();
        cartaoActivity = activity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return consultarCartao(params);
    }

    @Override
    protected final void onPostExecute(Object resultado)
    {
        // consultarCartao returns an Integer code on every path, with 0 meaning success.
        Integer integer = (Integer)resultado;
        super.onPostExecute(integer);
        CartoesDebitoAdicionarCartao.getDialogCancelavel(cartaoActivity).dismiss();
        if (integer.intValue() == 0)
        {
            // Saving here, after a successful query, persists the list that now includes the card
            // added in the background step.
            Util.saveCryptJsonVar(cartaoActivity, CartoesDebitoAdicionarCartao.getCartoes(cartaoActivity), "CARTOESPREPAGO");
            cartaoActivity.finish();
            return;
        } else
        {
            Dialogs.alertaErros(integer.intValue(), cartaoActivity, new Button[] {
                CartoesDebitoAdicionarCartao.getBotaoAdicionar(cartaoActivity)
            });
            return;
        }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        CartoesDebitoAdicionarCartao.getDialogCancelavel(cartaoActivity).show();
    }

    private Integer consultarCartao(Object params[])
    {
        Garagem garagem = (Garagem)params[0];
        if (garagem == null)
        {
            // A missing garage ends the task before any network call.
            return Integer.valueOf(ErrosDialogs.GARAGEM_INVALIDA);
        }
        String udid = Util.getUDID(cartaoActivity);
        String cartao = params[1].toString();
        String chaveGaragem = garagem.getKey();
        // apiKey is the SHA1 of card, garage key, device id and configured password, joined in
        // that order; the first three also travel in the URL, the password only inside the hash.
        String apiKey = Util.stringHash((new StringBuilder(String.valueOf(cartao))).append(chaveGaragem).append(udid).append(Propriedades.from(cartaoActivity).getPass()).toString(), "SHA1");
        RespostaHttp resposta = HttpUtil.lerHttps(String.format("%s/consultarCartao/cartao/%s/chaveGaragem/%s/udid/%s/apiKey/%s", new Object[] {
            Propriedades.from(cartaoActivity).getLinkServicos(), cartao, chaveGaragem, udid, apiKey
        }), cartaoActivity);
        // Every non-200 status is reported as ERRO_HTTP.
        if (resposta.getStatus() != 200)
        {
            (new StringBuilder("Erro http: ")).append(resposta.getStatus());
            return Integer.valueOf(ErrosDialogs.ERRO_HTTP);
        }
        String mensagem = resposta.getMensagem();
        try
        {
            // The body must be JSON with a "consulta" object holding cartaoValido, titular and
            // cartao; bad JSON or a missing key lands in the catch and is also reported as
            // ERRO_HTTP.
            JSONObject jsonobject = (new JSONObject(mensagem)).getJSONObject("consulta");
            if (!jsonobject.getBoolean("cartaoValido"))
            {
                return Integer.valueOf(ErrosDialogs.CARTAO_DEBITO_INVALIDO);
            }
            CartaoDebito cartaodebito = new CartaoDebito();
            cartaodebito.setTitular(jsonobject.getString("titular"));
            cartaodebito.setCartao(jsonobject.getString("cartao"));
            cartaodebito.setGaragem(garagem);
            // The card is added to the same list that onPostExecute saves, so a valid query both
            // updates and persists it.
            CartoesDebitoAdicionarCartao.getCartoes(cartaoActivity).add(cartaodebito);
        }
        catch (Exception exception)
        {
            return Integer.valueOf(ErrosDialogs.ERRO_HTTP);
        }
        return Integer.valueOf(0);
    }
}
