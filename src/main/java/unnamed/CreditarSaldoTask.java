/*
 * Adds balance to a debit card using a credit card already stored on the device. It is started
 * with params in the order Moeda, Cartao and security code. creditarSaldo runs validarRps and
 * builds a signed HTTPS request from the extras and the stored card's encrypted number and brand.
 * It parses the "consulta" reply and, on approval, fills the extras and opens the approved screen.
 * onPreExecute shows the activity dialog, and onPostExecute dismisses it and shows the error or
 * refusal tied to the stored-card button.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarSaldo;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.objetos.Cartao;
import br.com.lorvidor.lorvidor.objetos.Erro;
import br.com.lorvidor.lorvidor.objetos.Moeda;
import br.com.lorvidor.lorvidor.objetos.RespostaHttp;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;

import org.json.JSONObject;

public final class CreditarSaldoTask extends AsyncTask
{

    final CartoesDebitoAdicionarSaldo saldoActivity;

    public CreditarSaldoTask(CartoesDebitoAdicionarSaldo activity)
    {
        super();
        saldoActivity = activity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return creditarSaldo(params);
    }

    @Override
    protected final void onPostExecute(Object resultado)
    {
        // creditarSaldo returns an Erro on every path, so this cast never receives null.
        Erro erro = (Erro)resultado;
        super.onPostExecute(erro);
        CartoesDebitoAdicionarSaldo.getDialog(saldoActivity).dismiss();
        // 10000 marks a payment that was not authorised
        if (erro.getErro() == 10000)
        {
            // A refusal shows the server's or the default message and passes the stored-card
            // button so it can be used again.
            Dialogs.alertaErroAtivaBotao(saldoActivity.getString(R.string.pag_nao_autorizado), erro.getMensagem(), saldoActivity, new View[] {
                CartoesDebitoAdicionarSaldo.getBotaoCartaoCadastrado(saldoActivity)
            });
            return;
        } else
        {
            // Any other code, including the default one of a fresh Erro after approval, goes
            // through alertaErros.
            Dialogs.alertaErros(erro.getErro(), saldoActivity, new Button[] {
                CartoesDebitoAdicionarSaldo.getBotaoCartaoCadastrado(saldoActivity)
            });
            return;
        }
    }

    @Override
    protected final void onPreExecute()
    {
        CartoesDebitoAdicionarSaldo.getDialog(saldoActivity).show();
    }

    private Erro creditarSaldo(Object params[])
    {
        Erro erro = new Erro();
        // The RPS is checked again here, in the background, before anything is sent; a non-zero
        // code is returned without a request.
        int codigoErro = CartoesDebitoAdicionarSaldo.validarRps();
        if (codigoErro == 0)
        {
            String cartaoDebito = CartoesDebitoAdicionarSaldo.getExtras().getCartaoDebido();
            String chaveGaragem = CartoesDebitoAdicionarSaldo.getExtras().getChaveGaragem();
            String udid = Util.getUDID(saldoActivity);
            // Unlike CreditarCartaoTask, the amount comes from the Moeda passed as params[0], not
            // from the extras.
            String valor = (new StringBuilder()).append(((Moeda)params[0]).getValor()).toString();
            Cartao cartao = (Cartao)params[1];
            // The stored card's encrypted number is sent in place of a typed number and expiry; it
            // appears in the URL but not in the apiKey hash.
            String cartaoCriptografado = cartao.getCartaoCriptografado();
            String codigoSeguranca;
            if (CartoesDebitoAdicionarSaldo.getExtras().isSolitarCodigo())
            {
                // params[2] is read only when the extras ask for a security code; otherwise "0"
                // goes into both URL and hash.
                codigoSeguranca = params[2].toString();
            } else
            {
                codigoSeguranca = "0";
            }
            String enderecoIp = Util.getLocalIpAddress();
            String rps = CartoesDebitoAdicionarSaldo.getExtras().getRps();
            // An empty RPS is sent as "0" so its path segment is not empty.
            if (rps.equals(""))
            {
                rps = "0";
            }
            String bandeira = cartao.getBandeira().toLowerCase();
            // Same transaction id scheme as the typed-card flow: consultation date, then device
            // id, then debit card number.
            String idTransacao = (new StringBuilder(String.valueOf(CartoesDebitoAdicionarSaldo.getExtras().getDataConsulta()))).append(udid).append(cartaoDebito).toString();
            // Hash order: debit card, garage key, amount, brand, security code, IP, RPS,
            // transaction id, device id, password; any change to a value or to the order changes
            // the key.
            String apiKey = Util.stringHash((new StringBuilder(String.valueOf(cartaoDebito))).append(chaveGaragem).append(valor).append(bandeira).append(codigoSeguranca).append(enderecoIp).append(rps).append(idTransacao).append(udid).append(Propriedades.from(saldoActivity).getPass()).toString(), "SHA1");
            // The URL is concatenated by hand in the fixed segment order; no holder segment is
            // sent in this flow.
            RespostaHttp resposta = HttpUtil.lerHttps((new StringBuilder(String.valueOf(Propriedades.from(saldoActivity).getLinkServicos()))).append("/creditarCartao/numeroCartao/").append(cartaoDebito).append("/chaveGaragem/").append(chaveGaragem).append("/valor/").append(valor).append("/cartaoCriptografado/").append(cartaoCriptografado).append("/bandeira/").append(bandeira).append("/codigoDeSeguranca/").append(codigoSeguranca).append("/enderecoIP/").append(enderecoIp).append("/cpfCnpj/").append(rps).append("/idTransacao/").append(idTransacao).append("/udid/").append(udid).append("/apiKey/").append(apiKey).toString(), saldoActivity);
            if (resposta.getStatus() != 200)
            {
                (new StringBuilder("Erro http: ")).append(resposta.getStatus());
                erro = new Erro(ErrosDialogs.ERRO_HTTP);
                return erro;
            }
            String mensagemHttp = resposta.getMensagem();
            String comprovante;
            boolean pagamentoAceito;
            String mensagem;
            try
            {
                // A malformed reply or a missing key becomes ERRO_HTTP_SOCKET, while a non-200
                // status gave ERRO_HTTP above.
                JSONObject jsonobject = (new JSONObject(mensagemHttp)).getJSONObject("consulta");
                comprovante = jsonobject.getString("comprovante");
                pagamentoAceito = jsonobject.getBoolean("pagamentoAceito");
                mensagem = jsonobject.getString("mensagem");
            }
            catch (Exception exception)
            {
                erro.setErro(ErrosDialogs.ERRO_HTTP_SOCKET);
                return erro;
            }
            if (!pagamentoAceito)
            {
                erro.setErro(ErrosDialogs.ERRO_PERSONALIZADO);
                // A literal "null" message from the server is replaced by the localized default
                // refusal text.
                erro.setMensagem(mensagem.equals("null") ? saldoActivity.getString(R.string.pag_nao_autorizado_msg) : mensagem);
            } else
            {
                CartoesDebitoAdicionarSaldo.getExtras().setComprovante(comprovante);
                CartoesDebitoAdicionarSaldo.getExtras().setMensagem(mensagem);
                CartoesDebitoAdicionarSaldo.getExtras().setAprovado(true);
                // The receipt, message and approval flag are stored before this call, so they are
                // set when the approved screen opens.
                saldoActivity.telaCartoesDebitoPagamentoAprovado();
            }
        } else
        {
            erro.setErro(codigoErro);
        }
        return erro;
    }
}
