/*
 * Pays a ticket with a card chosen in CartaoCadastradoDialogFragment. doInBackground validates the
 * screen, builds a pagarTicket URL from the shared PagamentoTicket extras and the selected card,
 * reads the response and returns an Erro describing the outcome. onPreExecute shows progress and
 * onPostExecute dismisses it, then shows a refusal dialog for code 10000 or alertaErros for any
 * other code, passing the registered-card button to either. params[0] is the index of the card in
 * the dialog's list and params[1] the security code, read only when the extras ask for one. On
 * approval the background step fills the extras and opens the approved screen.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;

import br.com.lorvidor.lorvidor.PagamentoTicket;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogFragment;
import br.com.lorvidor.lorvidor.objetos.Erro;
import br.com.lorvidor.lorvidor.objetos.RespostaHttp;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;

import org.json.JSONObject;

public final class PagarTicketCartaoTask extends AsyncTask {

    final PagamentoTicket pagamentoTicket;
    final CartaoCadastradoDialogFragment dialogCartao;

    public PagarTicketCartaoTask(PagamentoTicket pagamentoTicket, CartaoCadastradoDialogFragment dialogCartao) {

        this.pagamentoTicket = pagamentoTicket;
        this.dialogCartao = dialogCartao;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.pagarTicketCartao(params);
    }

    @Override
    protected final void onPostExecute(Object objeto) {

        Erro resultado = (Erro) objeto;
        super.onPostExecute(resultado);
        PagamentoTicket.progresso(this.pagamentoTicket).dismiss();

        // Code 10000 carries a server message in the Erro, so it gets a dialog titled as not
        // authorized with that text; every other code, 0 included, goes to alertaErros.
        if (resultado.getErro() == 10000) {

            Dialogs.alertaErroAtivaBotao(this.pagamentoTicket.getString(R.string.pag_nao_autorizado),
                    resultado.getMensagem(), this.pagamentoTicket,
                    new View[]{PagamentoTicket.botaoCartaoCadastrado(this.pagamentoTicket)});
        } else {

            Dialogs.alertaErros(resultado.getErro(),
                    this.pagamentoTicket,
                    new Button[]{PagamentoTicket.botaoCartaoCadastrado(this.pagamentoTicket)});
        }
    }

    @Override
    protected final void onPreExecute() {
        PagamentoTicket.progresso(this.pagamentoTicket).show();
    }

    private Erro pagarTicketCartao(Object... params) {

        // An approved payment returns this Erro exactly as the no-argument constructor built it.
        Erro erro = new Erro();
        int resultado = PagamentoTicket.validar(this.pagamentoTicket);

        if (resultado == 0) {

            // Drops everything before the last run of twelve digits, since greedy .* takes the
            // longest prefix: "0099123456789012" becomes "123456789012"; text with no twelve
            // consecutive digits is left unchanged.
            String ticket = PagamentoTicket.getExtras().getTicket().replaceAll(".*(\\d{12})", "$1");

            String udid = Util.getUDID(this.pagamentoTicket);

            String valor = "" + (PagamentoTicket.getExtras().getTarifa() - PagamentoTicket.getExtras().getTarifaPaga());

            // params[0] must be a boxed Integer index into the dialog's card list; the same index
            // selects the brand below.
            String cartaoPagamentoCriptografado = dialogCartao.getCartoes().get((Integer) params[0]).getCartaoCriptografado();
            String codigoSeguranca = "0";
            // When no code is requested, the path carries "0" in its place.
            if(PagamentoTicket.getExtras().isSolitarCodigo()){
                codigoSeguranca = params[1].toString();
            }
            String enderecoIP = Util.getLocalIpAddress();

            String cpfCnpj = PagamentoTicket.getExtras().getRps();
            if (cpfCnpj.equals(""))
                cpfCnpj = "0";

            // Recurrence, e-mail and password go out as fixed literals in this flow, and the
            // apiKey hash includes those same literal strings.
            String ativarRecorrente = "0";
            String email = "null";
            String senha = "null";

            String bandeira = dialogCartao.getCartoes().get((Integer) params[0]).getBandeira().toLowerCase();

            String pass =Propriedades.from(this.pagamentoTicket).getPass();
            // This key also covers the local IP address, so the enderecoIP segment sent must be
            // the same value hashed here.
            String apiKey = Util.stringHash((udid + enderecoIP + email + senha + pass), "SHA1");

            long dataConsulta = PagamentoTicket.getExtras().getDataConsulta();
            // Joins the consultation timestamp, device id and the trimmed twelve-digit ticket, in
            // that order.
            String idTransacao = dataConsulta + udid + ticket;

            String url = Propriedades.from(this.pagamentoTicket).getLinkServicos() + "/pagarTicket/" +
                    "codigoDeBarras/" + ticket +
                    "/udid/" + udid +
                    "/valor/" + valor +
                    "/cartaoCriptografado/" + cartaoPagamentoCriptografado +
                    "/codigoDeSeguranca/" + codigoSeguranca +
                    "/enderecoIP/" + enderecoIP +
                    "/cpfCnpj/" + cpfCnpj +
                    "/ativarRecorrente/" + ativarRecorrente +
                    "/email/" + email +
                    "/senha/" + senha +
                    "/bandeira/" + bandeira +
                    "/idTransacao/" + idTransacao +
                    "/apiKey/" + apiKey;

            RespostaHttp respostaHttp = HttpUtil.lerHttps(Util.adicionarGaragemId(this.pagamentoTicket, url), this.pagamentoTicket);
            // A non-200 status yields the socket error without parsing the body.
            if (respostaHttp.getStatus() != 200) {
                erro = new Erro(ErrosDialogs.ERRO_HTTP_SOCKET);
            } else {
                String conteudo = respostaHttp.getMensagem();

                String comprovante = "";
                String mensagem = "";
                long saida = 0;
                boolean pago = false;
                String ticketPago = "";
                boolean falhaLeitura = false;

                try {

                    JSONObject json = new JSONObject(conteudo).getJSONObject("pagamento");

                    comprovante = json.getString("comprovante");
                    pago = json.getBoolean("ticketPago");
                    mensagem = json.getString("mensagem");
                    String dataSaida = json.getString("dataHoraSaida");
                    if (!dataSaida.equals("null")) //se não for null coloca o valor da data, senão deixa zero
                        saida = json.getLong("dataHoraSaida");
                    ticketPago = json.getString("numeroTicket");

                } catch (Exception e) {
                    // A malformed body is reported with the same socket error as a failed request,
                    // and falhaLeitura keeps the paid/refused branch from acting on the default
                    // values.
                    erro.setErro(ErrosDialogs.ERRO_HTTP_SOCKET);
                    falhaLeitura = true;
                }

                if (!falhaLeitura) {
                    if (pago) {
                        //ok
                        PagamentoTicket.getExtras().setComprovante(comprovante);
                        PagamentoTicket.getExtras().setMensagem(mensagem);
                        PagamentoTicket.getExtras().setDataSaida(saida);
                        PagamentoTicket.getExtras().setAprovado(true);
                        PagamentoTicket.getExtras().setTicketPago(ticketPago);

                        // The extras are filled before the approved screen is opened, so it finds
                        // the receipt, message, exit time and ticket number already set.
                        this.pagamentoTicket.telaPagamentoAprovado();
                    } else {
                        //nao autorizado
                        erro.setErro(ErrosDialogs.ERRO_PERSONALIZADO);
                        // A refusal is returned as the custom-error code with the server's
                        // message, or the stock text when the server sent literal "null".
                        erro.setMensagem((mensagem.equals("null")) ? this.pagamentoTicket.getString(R.string.pag_nao_autorizado_msg) : mensagem);
                    }
                }
            }
        } else
            erro.setErro(resultado);

        return erro;
    }
}
