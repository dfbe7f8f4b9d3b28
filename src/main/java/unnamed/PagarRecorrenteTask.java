/*
 * Runs a recurring payment for the ticket held in the shared PagamentoRecorrente extras.
 * onPreExecute disables the confirm button and shows progress, doInBackground builds a service URL
 * and reads the response off the UI thread, and onPostExecute dismisses progress, shows the
 * outcome and re-enables the button. The background step writes naoAutorizado, tituloErro and
 * mensagemErro, and onPostExecute reads them afterwards, so these fields carry a refusal from one
 * thread to the other. params must hold the CPF/CNPJ text at index 0 and the password at index 1.
 */
package unnamed;

import android.os.AsyncTask;

import br.com.lorvidor.lorvidor.PagamentoRecorrente;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.objetos.RespostaHttp;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;

import org.json.JSONObject;

public final class PagarRecorrenteTask extends AsyncTask {

    final PagamentoRecorrente pagamentoRecorrente;
    /**
     * Set only when the server answers with ticketPago false; onPostExecute then shows tituloErro
     * and mensagemErro in a second dialog.
     */
    boolean naoAutorizado = false;
    String mensagemErro = "";
    String tituloErro = "";

    public PagarRecorrenteTask(PagamentoRecorrente pagamentoRecorrente) {
        this.pagamentoRecorrente = pagamentoRecorrente;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.pagarRecorrente(params);
    }

    @Override
    protected final void onPostExecute(Object objeto) {

        Integer resultado = (Integer) objeto;
        super.onPostExecute(resultado);

        PagamentoRecorrente.progresso(this.pagamentoRecorrente).dismiss();
        // Called for every result code, so a refused payment, which returns 0, reaches alertaErros
        // with 0 before the refusal dialog below.
        Dialogs.alertaErros(resultado,
                this.pagamentoRecorrente, new int[]{R.id.btConfirmar});

        if (this.naoAutorizado) {
            Dialogs.alertaErroAtivaBotao(this.tituloErro, this.mensagemErro, this.pagamentoRecorrente, new int[]{R.id.btConfirmar});
        }

        // Runs whatever the outcome, undoing the disable done in onPreExecute.
        PagamentoRecorrente.botaoConfirmar(this.pagamentoRecorrente).setEnabled(true);
    }

    @Override
    protected final void onPreExecute() {

        PagamentoRecorrente.botaoConfirmar(this.pagamentoRecorrente).setEnabled(false);
        PagamentoRecorrente.progresso(this.pagamentoRecorrente).show();
    }

    private Integer pagarRecorrente(Object... params) {

        String codigoBarras = PagamentoRecorrente.getExtras().getTicket();

        // Amount due is the tariff minus what was already paid, as a decimal string; tarifa 1500
        // and tarifaPaga 500 give "1000".
        String valor = "" + (PagamentoRecorrente.getExtras().getTarifa() - PagamentoRecorrente.getExtras().getTarifaPaga());
        String cpfCnpj = params[0].toString();

        // An empty document number is sent as "0" so the cpfCnpj path segment is never empty.
        if (cpfCnpj.equals(""))
            cpfCnpj = "0";

        // The password is hashed first, and apiKey then hashes udid, that hash and the configured
        // pass together, so a change to any of the three changes the key.
        String senha = Util.stringHash(params[1].toString(), "MD5");
        String udid = Util.getUDID(this.pagamentoRecorrente);
        String pass = Propriedades.from(this.pagamentoRecorrente).getPass();
        String apiKey = Util.stringHash((udid + senha + pass), "SHA1");
        long dataConsulta = PagamentoRecorrente.getExtras().getDataConsulta();
        // Concatenates the consultation timestamp, device id and barcode; 1700, "abc" and "123"
        // give "1700abc123".
        String idTransacao = dataConsulta + udid + codigoBarras;

        // A nonzero validation code skips the request and is returned as is for onPostExecute to
        // display.
        int resultado = PagamentoRecorrente.validar(this.pagamentoRecorrente);
        if (resultado == 0) {

            String url = Propriedades.from(this.pagamentoRecorrente).getLinkServicos() + "/pagarRecorrente/" +
                    "codigoDeBarras/" + codigoBarras +
                    "/udid/" + udid +
                    "/valor/" + valor +
                    "/cpfCnpj/" + cpfCnpj +
                    "/senha/" + senha +
                    "/idTransacao/" + idTransacao +
                    "/apiKey/" + apiKey;

            RespostaHttp resposta = HttpUtil.lerHttps(Util.adicionarGaragemId(this.pagamentoRecorrente, url), this.pagamentoRecorrente);
            // Any status other than 200 maps to the socket error code without reading the body.
            if (resposta.getStatus() != 200) {
                return ErrosDialogs.ERRO_HTTP_SOCKET;
            }
            String conteudo = resposta.getMensagem();

            String comprovante = "";
            String mensagem = "";
            long saida = 0;
            boolean pago = false;
            String ticketPago = "";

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
                // Any parse failure, a missing key included, yields code 10 and leaves pago false,
                // so neither branch below runs.
                resultado = 10;
            }

            if (resultado == 0) {
                if (pago) {

                    PagamentoRecorrente.getExtras().setComprovante(comprovante);
                    PagamentoRecorrente.getExtras().setMensagem(mensagem);
                    PagamentoRecorrente.getExtras().setDataSaida(saida);
                    PagamentoRecorrente.getExtras().setAprovado(true);
                    PagamentoRecorrente.getExtras().setTicketPago(ticketPago);
                    // The extras hold the receipt, message, exit time and paid ticket number
                    // before telaPagamentoAprovado is called.
                    this.pagamentoRecorrente.telaPagamentoAprovado();

                } else {
                    this.naoAutorizado = true;
                    this.tituloErro = this.pagamentoRecorrente.getString(R.string.pag_nao_autorizado);
                    // A literal "null" message from the server falls back to the stock refusal
                    // text.
                    this.mensagemErro = (mensagem.equals("null")) ? this.pagamentoRecorrente.getString(R.string.pag_nao_autorizado_msg) : mensagem;

                }
            }
        }
        return resultado;
    }
}
