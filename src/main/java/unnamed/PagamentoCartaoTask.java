/*
 * Runs a card payment off the UI thread. onPreExecute disables the confirm button and shows the
 * progress dialog. doInBackground validates the form, builds a path-style URL from the form values
 * and the shared PagamentoCartao extras, calls the service over HTTPS and parses the "pagamento"
 * JSON. onPostExecute restores the UI and shows an outcome dialog chosen by the returned Erro's
 * code. On a paid ticket, the results go into the shared extras and the approval screen is opened.
 */
package unnamed;

import android.os.AsyncTask;

import br.com.lorvidor.lorvidor.PagamentoCartao;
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

final class PagamentoCartaoTask extends AsyncTask
{
    /**
     * Gives access to the PagamentoCartao activity through the listener's field.
     */
    final PagamentoCartaoConfirmClickListener listener;

    PagamentoCartaoTask(PagamentoCartaoConfirmClickListener confirmClickListener)
    {
        listener = confirmClickListener;
    }

    /**
     * Returns an Erro in every case; its code is set only when validation, the HTTP call, parsing
     * or authorization fails.
     */
    private Erro pagarTicket(Object[] params)
    {
        Erro erro = new Erro();
        // A non-zero result from validateForm is itself the error code, and no request is made.
        int validacao = PagamentoCartao.validateForm(listener.pagamentoCartao);
        if (validacao != 0)
        {
            erro.setErro(validacao);
            return erro;
        }
        // Keeps the last run of twelve digits, because greedy .* consumes as much as it can. For
        // "AB123456789012345" the capture is "456789012345"; with no twelve-digit run, the ticket
        // is used unchanged.
        String codigoDeBarras = PagamentoCartao.getExtras().getTicket().replaceAll(".*(\\d{12})", "$1");
        String udid = Util.getUDID(listener.pagamentoCartao);
        // Amount still owed: the tariff minus what was already paid, turned to text by string
        // concatenation.
        String valor = "" + (PagamentoCartao.getExtras().getTarifa() - PagamentoCartao.getExtras().getTarifaPaga());
        String cartaoDeCredito = params[0].toString();
        // Slashes are removed, so a validity typed as two digits, a slash and two digits is sent
        // as four digits.
        String validade = params[1].toString().replaceAll("/", "");
        String codigoDeSeguranca;
        // When the code isn't requested, "0" is sent in its place.
        if (PagamentoCartao.getExtras().isSolitarCodigo())
            codigoDeSeguranca = params[2].toString();
        else
            codigoDeSeguranca = "0";
        String enderecoIP = Util.getLocalIpAddress();
        String cpfCnpj = PagamentoCartao.getExtras().getRps();
        // Empty values become placeholders so no path segment is left empty: cpfCnpj gets "0",
        // while email, senha and portador get "null".
        if (cpfCnpj.equals(""))
            cpfCnpj = "0";
        String ativarRecorrente;
        if (((Boolean)params[3]).booleanValue())
            ativarRecorrente = "1";
        else
            ativarRecorrente = "0";
        String email = params[4].toString();
        if (email.equals(""))
            email = "null";
        String senha;
        String senhaDigitada = params[5].toString();
        // Only the MD5 hash of a typed password is sent.
        if (senhaDigitada.equals("")){
            senha = "null";
        }else{
            senha = Util.stringHash(senhaDigitada, "MD5");
        }
        String bandeira = params[6].toString().toLowerCase();
        // Computed after the email and senha substitutions, so the literal "null" enters the hash
        // when they are empty; portador is not part of it.
        String apiKey = Util.stringHash(udid + enderecoIP + email + senha + Propriedades.from(listener.pagamentoCartao).getPass(), "SHA1");
        // Transaction id: consultation date, device id and barcode joined without separators.
        String idTransacao = PagamentoCartao.getExtras().getDataConsulta() + udid + codigoDeBarras;
        String portador = params[7].toString();
        try
        {
            // Only the holder name is URL-encoded, since it goes into a path segment.
            if (portador.equals(""))
                portador = "null";
            else
                portador = URLEncoder.encode(portador, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // the holder name is then sent without encoding
        }

        // Each value follows its name as a /name/value path pair, with apiKey last; all values
        // other than portador are inserted as they are.
        String url = Propriedades.from(listener.pagamentoCartao).getLinkServicos() + "/pagarTicket" + "/codigoDeBarras/" + codigoDeBarras + "/udid/" + udid + "/valor/" + valor + "/" + "cartaoDeCredito" + "/" + cartaoDeCredito + "/" + "validade" + "/" + validade + "/" + "codigoDeSeguranca" + "/" + codigoDeSeguranca + "/" + "enderecoIP" + "/" + enderecoIP + "/" + "cpfCnpj" + "/" + cpfCnpj + "/" + "ativarRecorrente" + "/" + ativarRecorrente + "/" + "email" + "/" + email + "/" + "senha" + "/" + senha + "/" + "bandeira" + "/" + bandeira + "/" + "idTransacao" + "/" + idTransacao + "/" + "portador" + "/" + portador + "/" + "apiKey" + "/" + apiKey;
        String urlGaragem = Util.adicionarGaragemId(listener.pagamentoCartao, url);
        RespostaHttp respostaHttp = HttpUtil.lerHttps(urlGaragem, listener.pagamentoCartao);
        // Any status other than 200 ends the call with ERRO_HTTP before the body is read.
        if (respostaHttp.getStatus() != 200)
        {
            String mensagemLog = "Erro http: " + respostaHttp.getStatus();
            erro = new Erro(ErrosDialogs.ERRO_HTTP);
            return erro;
        }
        String resposta = respostaHttp.getMensagem();

        String comprovante = "";
        String mensagem = "";
        long dataHoraSaida = 0L;
        boolean ticketPago = false;
        String numeroTicket = "";
        boolean falhaLeitura = false;

        try {
            JSONObject pagamento = new JSONObject(resposta).getJSONObject("pagamento");
            comprovante = pagamento.getString("comprovante");
            ticketPago = pagamento.getBoolean("ticketPago");
            mensagem = pagamento.getString("mensagem");
            // A "null" text for dataHoraSaida leaves it at 0 instead of reading a number.
            if (!pagamento.getString("dataHoraSaida").equals("null"))
                dataHoraSaida = pagamento.getLong("dataHoraSaida");
            numeroTicket = pagamento.getString("numeroTicket");
        } catch (Exception e) {
            erro.setErro(ErrosDialogs.ERRO_HTTP_SOCKET);
            falhaLeitura = true;
        }

        if (!falhaLeitura) {
            // Paid: the results are written into the shared extras before the approval screen is
            // opened.
            if (ticketPago) {
                PagamentoCartao.getExtras().setComprovante(comprovante);
                PagamentoCartao.getExtras().setMensagem(mensagem);
                PagamentoCartao.getExtras().setDataSaida(dataHoraSaida);
                PagamentoCartao.getExtras().setAprovado(ticketPago);
                PagamentoCartao.getExtras().setTicketPago(numeroTicket);
                listener.pagamentoCartao.telaPagamentoAprovado();
            } else {
                // Not paid: the server's message is carried with ERRO_PERSONALIZADO, or the string
                // resource when the server sends "null".
                erro.setErro(ErrosDialogs.ERRO_PERSONALIZADO);
                String mensagemErro;
                if (mensagem.equals("null"))
                    mensagemErro = listener.pagamentoCartao.getString(R.string.pag_nao_autorizado_msg);
                else
                    mensagemErro = mensagem;
                erro.setMensagem(mensagemErro);
            }
        }

        return erro;
    }

    @Override
    protected final Object doInBackground(Object[] params){
        return pagarTicket(params);
    }

    @Override
    protected final void onPostExecute(Object object){
        Erro erro = (Erro)object;

        super.onPostExecute(erro);

        // Runs on the UI thread for any outcome, undoing what onPreExecute did.
        PagamentoCartao.getConfirmButton(listener.pagamentoCartao).setEnabled(true);
        PagamentoCartao.getDialog(listener.pagamentoCartao).dismiss();

        // Code 10000 shows the message carried in erro under the not-authorized title; any other
        // code is mapped by Dialogs.alertaErros.
        if (erro.getErro() == 10000){
            Dialogs.alertaErroAtivaBotao(listener.pagamentoCartao.getString(R.string.pag_nao_autorizado), erro.getMensagem(),
                    listener.pagamentoCartao, new int[] { R.id.btConfirmar });
        }else{
            Dialogs.alertaErros(erro.getErro(), listener.pagamentoCartao, new int[] { R.id.btConfirmar });
        }
    }

    @Override
    protected final void onPreExecute(){
        PagamentoCartao.getConfirmButton(listener.pagamentoCartao).setEnabled(false);
        // Shown here and dismissed in onPostExecute, bracketing the background call.
        PagamentoCartao.getDialog(listener.pagamentoCartao).show();
    }
}
