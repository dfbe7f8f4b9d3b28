/*
 * Charges a typed credit card to add balance to a debit card. PagarCartaoClickListener starts it
 * with five params in a fixed order: card number, expiry, security code, brand and holder name.
 * creditarCartao validates the fields and sends a SHA1-signed HTTPS request built from the params
 * and the static extras. It then parses the "consulta" reply, and on approval it stores the
 * receipt and message in the extras and opens the approved screen. onPostExecute dismisses the
 * dialog and turns the returned Erro into a dialog.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarSaldoCartao;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.objetos.Erro;
import br.com.lorvidor.lorvidor.objetos.RespostaHttp;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

final class CreditarCartaoTask extends AsyncTask
{

    /**
     * Kept only for its cartaoActivity, through which every dialog, button, field and resource
     * lookup goes.
     */
    final PagarCartaoClickListener pagarCartaoTask;

    CreditarCartaoTask(PagarCartaoClickListener listener)
    {
        super();
        pagarCartaoTask = listener;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return creditarCartao(params);
    }

    @Override
    protected final void onPostExecute(Object resultado)
    {
        // Never null: creditarCartao creates an Erro up front and returns an Erro on every path.
        Erro erro = (Erro)resultado;
        super.onPostExecute(erro);
        CartoesDebitoAdicionarSaldoCartao.getDialog(pagarCartaoTask.cartaoActivity).dismiss();
        // 10000 marks a payment that was not authorised
        if (erro.getErro() == 10000)
        {
            // The body text comes from erro.getMensagem(), which creditarCartao fills with the
            // server message or a localized default; the pay button is passed so the dialog can
            // enable it again.
            Dialogs.alertaErroAtivaBotao(pagarCartaoTask.cartaoActivity.getString(R.string.pag_nao_autorizado), erro.getMensagem(), pagarCartaoTask.cartaoActivity, new View[] {
                CartoesDebitoAdicionarSaldoCartao.getBotaoPagar(pagarCartaoTask.cartaoActivity)
            });
            return;
        } else
        {
            // Every other code goes here, including whatever a fresh Erro holds after an approved
            // payment.
            Dialogs.alertaErros(erro.getErro(), pagarCartaoTask.cartaoActivity, new Button[] {
                CartoesDebitoAdicionarSaldoCartao.getBotaoPagar(pagarCartaoTask.cartaoActivity)
            });
            return;
        }
    }

    @Override
    protected final void onPreExecute()
    {
        CartoesDebitoAdicionarSaldoCartao.getDialog(pagarCartaoTask.cartaoActivity).show();
    }

    private Erro creditarCartao(Object params[])
    {
        Erro erro = new Erro();
        // Field validation runs on the background thread; a non-zero code skips the network
        // entirely and is returned as the Erro's code.
        int codigoErro = CartoesDebitoAdicionarSaldoCartao.validarCampos(pagarCartaoTask.cartaoActivity);
        if (codigoErro == 0)
        {
            // Debit card, garage key, amount, RPS, consultation date and the security-code flag
            // all come from the static extras filled by earlier screens, not from params.
            String cartaoDebito = CartoesDebitoAdicionarSaldoCartao.getExtras().getCartaoDebido();
            String chaveGaragem = CartoesDebitoAdicionarSaldoCartao.getExtras().getChaveGaragem();
            String udid = Util.getUDID(pagarCartaoTask.cartaoActivity);
            String valor = (new StringBuilder()).append(CartoesDebitoAdicionarSaldoCartao.getExtras().getMoeda().getValor()).toString();
            String cartaoDeCredito = params[0].toString();
            // Slashes are removed, so an expiry typed as "ab/cd" is sent as "abcd" and hashed in
            // that form.
            String validade = params[1].toString().replaceAll("/", "");
            String codigoSeguranca;
            // When the flag is off, "0" is used in both URL and hash, and params[2] is ignored.
            if (CartoesDebitoAdicionarSaldoCartao.getExtras().isSolitarCodigo())
            {
                codigoSeguranca = params[2].toString();
            } else
            {
                codigoSeguranca = "0";
            }
            String enderecoIp = Util.getLocalIpAddress();
            String rps = CartoesDebitoAdicionarSaldoCartao.getExtras().getRps();
            // An empty RPS becomes "0" so the /cpfCnpj/ path segment is never empty.
            if (rps.equals(""))
            {
                rps = "0";
            }
            String bandeira = params[3].toString().toLowerCase();
            // The id joins consultation date, device id and debit card number, so the same
            // consultation from the same device for the same card yields the same id.
            String idTransacao = (new StringBuilder(String.valueOf(CartoesDebitoAdicionarSaldoCartao.getExtras().getDataConsulta()))).append(udid).append(cartaoDebito).toString();
            String portador = params[4].toString();
            try
            {
                // An empty holder is sent as the literal "null"; otherwise it is URL-encoded
                // because it sits inside a path segment and may contain spaces or accents.
                if (portador.equals(""))
                {
                    portador = "null";
                } else
                {
                    portador = URLEncoder.encode(portador, "UTF-8");
                }
            }
            catch (UnsupportedEncodingException unsupportedencodingexception)
            {
                // UTF-8 is always available
            }
            // Hash input order: debit card, garage key, amount, credit card, expiry, brand,
            // security code, IP, RPS, transaction id, device id, password. Changing any value or
            // the order changes the key, and the holder name is not part of it.
            String apiKey = Util.stringHash((new StringBuilder(String.valueOf(cartaoDebito))).append(chaveGaragem).append(valor).append(cartaoDeCredito).append(validade).append(bandeira).append(codigoSeguranca).append(enderecoIp).append(rps).append(idTransacao).append(udid).append(Propriedades.from(pagarCartaoTask.cartaoActivity).getPass()).toString(), "SHA1");
            // The fourteen arguments must line up with the fourteen %s in the format string; the
            // base address is the configured services link.
            RespostaHttp resposta = HttpUtil.lerHttps(String.format("%s/creditarCartao/numeroCartao/%s/chaveGaragem/%s/valor/%s/cartaoDeCredito/%s/validade/%s/bandeira/%s/codigoDeSeguranca/%s/enderecoIP/%s/cpfCnpj/%s/idTransacao/%s/udid/%s/portador/%s/apiKey/%s", new Object[] {
                Propriedades.from(pagarCartaoTask.cartaoActivity).getLinkServicos(), cartaoDebito, chaveGaragem, valor, cartaoDeCredito, validade, bandeira, codigoSeguranca, enderecoIp, rps, idTransacao, udid, 
                portador, apiKey
            }), pagarCartaoTask.cartaoActivity);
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
                // Unreadable JSON or a missing key is reported as ERRO_HTTP_SOCKET, unlike a
                // non-200 status, which gives ERRO_HTTP.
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
                // The server may send the text "null" as the message; a localized default replaces
                // it in that case.
                erro.setMensagem(mensagem.equals("null") ? pagarCartaoTask.cartaoActivity.getString(R.string.pag_nao_autorizado_msg) : mensagem);
            } else
            {
                CartoesDebitoAdicionarSaldoCartao.getExtras().setComprovante(comprovante);
                CartoesDebitoAdicionarSaldoCartao.getExtras().setMensagem(mensagem);
                CartoesDebitoAdicionarSaldoCartao.getExtras().setAprovado(true);
                // The extras are filled first so the receipt, message and approval flag are
                // already set when the approved screen is opened.
                pagarCartaoTask.cartaoActivity.telaCartoesDebitoPagamentoAprovado();
            }
        } else
        {
            erro.setErro(codigoErro);
        }
        return erro;
    }
}
