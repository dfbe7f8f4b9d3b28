/*
 * Looks up a barcode on the service and routes to the matching payment screen. doInBackground
 * returns 0 after a valid ticket has filled the shared extras and opened the recurring or the
 * ticket screen. It returns CONDICAO_FALHA, with mensagemValidacao set, when the server rejects
 * the ticket, and an ErrosDialogs code otherwise. onPreExecute shows progress; onPostExecute
 * dismisses it and shows the validation dialog or alertaErros with the consult button, and
 * onCancelled re-enables that button. params[0] is the barcode text.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;

import br.com.lorvidor.lorvidor.PagamentoEscanear;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.objetos.RespostaHttp;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;

import org.json.JSONObject;

public final class TicketLookupTask extends AsyncTask {

    /**
     * Condicao de falha que indica que ticket eh invalido
     */
    private static final int CONDICAO_FALHA = -1;
    final PagamentoEscanear pagamentoEscanear;
    final Activity activity;
    /**
     * Written by the background step only for an invalid ticket and read by onPostExecute
     * afterwards.
     */
    String mensagemValidacao = "";

    public TicketLookupTask(PagamentoEscanear pagamentoEscanear, Activity activity) {

        this.pagamentoEscanear = pagamentoEscanear;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.consultarTicket(params);
    }

    @Override
    protected final void onPostExecute(Object objeto) {
        Integer result = (Integer) objeto;
        super.onPostExecute(result);
        PagamentoEscanear.progresso(this.pagamentoEscanear).dismiss();
        // Unboxing compares values, so -1 matches CONDICAO_FALHA; every other code, 0 included,
        // goes to alertaErros.
        if (result == CONDICAO_FALHA) {
            Dialogs.alertaErroAtivaBotao(
                    "Ticket inválido!",
                    mensagemValidacao, this.activity,
                    new View[]{PagamentoEscanear.botaoConsultar(
                            this.pagamentoEscanear
                    )});
        } else Dialogs.alertaErros(result, this.activity, new Button[]{PagamentoEscanear.botaoConsultar(this.pagamentoEscanear)});
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        PagamentoEscanear.progresso(this.pagamentoEscanear).show();
    }

    private Integer consultarTicket(Object... params) {
        int resultado = 0;

        String udid = Util.getUDID(this.pagamentoEscanear);

        Propriedades props = Propriedades.from(this.pagamentoEscanear);

        String pass = props.getPass();
        // Unlike the payment tasks, this key hashes only the device id and the configured pass.
        String apiKey = Util.stringHash((udid + pass), "SHA1");
        String codigoBarras = params[0].toString();
        // An empty barcode returns TICKET_OBRIGATORIO without any request.
        if (codigoBarras.length() == 0) return ErrosDialogs.TICKET_OBRIGATORIO;

        String url = Propriedades.from(this.pagamentoEscanear).getLinkServicos() + "/consultarTicket/" +
                "codigoDeBarras/" + codigoBarras +
                "/udid/" + udid +
                "/apiKey/" + apiKey;

        RespostaHttp resposta = HttpUtil.lerHttps(Util.adicionarGaragemId(this.pagamentoEscanear, url), this.pagamentoEscanear);
        // A non-200 status maps to ERRO_HTTP here, not to the socket error the payment tasks use.
        if (resposta.getStatus() != 200) {
            return ErrosDialogs.ERRO_HTTP;
        }

        String conteudo = resposta.getMensagem();

        try {

            JSONObject json = new JSONObject(conteudo).getJSONObject("consulta");
            boolean ticketValido = json.getBoolean("ticketValido");

            if (ticketValido) {
                boolean recorrente = json.getBoolean("recorrente");

                // The extras are reset before refilling; if a key is missing partway, the fields
                // set so far stay filled and ERRO_HTTP is returned.
                PagamentoEscanear.getExtras().zerarExtras();
                PagamentoEscanear.getExtras().setSolitarCodigo(json.getBoolean("solicitarCodigoSeguranca"));
                PagamentoEscanear.getExtras().setCartaoMascarado(json.getString("cartaoMascarado"));
                PagamentoEscanear.getExtras().setData(json.getLong("dataDeEntrada"));
                PagamentoEscanear.getExtras().setTicket(codigoBarras);
                PagamentoEscanear.getExtras().setPermiteRecorrencia(json.getBoolean("permiteRecorrencia"));
                PagamentoEscanear.getExtras().setTarifa(json.getInt("tarifa"));
                PagamentoEscanear.getExtras().setTarifaPaga(json.getInt("tarifaPaga"));
                PagamentoEscanear.getExtras().setLogoLink(json.getString("imagemLink"));
                PagamentoEscanear.getExtras().setGaragem(json.getString("garagem"));

                // The amount to pay starts as the balance due; tarifa 1500 and tarifaPaga 1000
                // give "500".
                PagamentoEscanear.getExtras().setPagamento(""
                        + (PagamentoEscanear.getExtras().getTarifa() - PagamentoEscanear.getExtras().getTarifaPaga()));
                PagamentoEscanear.getExtras().setDataConsulta(json.getLong("dataConsulta"));

                // The recurring screen opens only when the ticket both allows recurrence and is
                // flagged recurrent; otherwise the plain ticket screen opens.
                if (PagamentoEscanear.getExtras().isPermiteRecorrencia() && recorrente) {
                    this.pagamentoEscanear.telaPagamentoRecorrente();
                } else {
                    this.pagamentoEscanear.telaPagamentoTicket();
                }

            } else {
                this.mensagemValidacao = json.getString("mensagemValidacao");
                // A literal "null" from the server falls back to the stock invalid-ticket text.
                if (this.mensagemValidacao.equals("null")) this.mensagemValidacao = this.activity.getString(R.string.dialog_msg_ticket_invalido);
                return CONDICAO_FALHA;
            }

        } catch (Exception e) {

            // Any JSON failure, including a missing key on a valid ticket, maps to ERRO_HTTP.
            return ErrosDialogs.ERRO_HTTP;
        }

        return resultado;
    }

    @Override
    protected final void onCancelled() {

        super.onCancelled();
        // A cancelled AsyncTask skips onPostExecute, so the consult button it would hand to a
        // dialog is re-enabled here.
        PagamentoEscanear.botaoConsultar(this.pagamentoEscanear).setEnabled(true);
    }
}
