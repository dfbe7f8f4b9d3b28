/*
 * Loads the payment history off the UI thread and shows it in a list. onPreExecute shows a
 * progress dialog, doInBackground calls carregarPagamentos, which refills the shared list from
 * PagamentosEfetuados.getPagamentos() with entries parsed from an HTTPS JSON response.
 * onPostExecute then dismisses the dialog, binds a new ListModelPagamentos over that list and
 * hands the status to Dialogs.alertaErros. The status is 0 on success and
 * ErrosDialogs.ERRO_HTTP_SOCKET when both requests fail or parsing throws.
 */
package unnamed;

import android.os.AsyncTask;

import br.com.lorvidor.lorvidor.PagamentosEfetuados;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.listas.ListButtonPagamentos;
import br.com.lorvidor.lorvidor.listas.ListModelPagamentos;
import br.com.lorvidor.lorvidor.objetos.Moeda;
import br.com.lorvidor.lorvidor.objetos.RespostaHttp;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CarregarPagamentosTask extends AsyncTask {
      final PagamentosEfetuados efetuados;

      public CarregarPagamentosTask(PagamentosEfetuados efetuados) {
         super();
         this.efetuados = efetuados;
      }

      @Override
      protected final Object doInBackground(Object[] params) {
         return this.carregarPagamentos();
      }

      @Override
      protected final void onPostExecute(Object result) {
         // The cast holds because carregarPagamentos returns only Integer values.
         Integer status = (Integer)result;
         super.onPostExecute(status);
         PagamentosEfetuados.getDialogCancelavel(this.efetuados).dismiss();
         // The adapter is built whatever the status, so on a parse failure the list shows the
         // entries added before the error; after a failed request it is empty because the list was
         // cleared first.
         ListModelPagamentos modelo = new ListModelPagamentos(this.efetuados, PagamentosEfetuados.getPagamentos());
         PagamentosEfetuados.getListView(this.efetuados).setAdapter(modelo);
         Dialogs.alertaErros(status.intValue(), this.efetuados, new int[]{R.id.btConfirmar});
      }

      /**
       * Runs on the background thread; its result is the status code passed to onPostExecute.
       */
      private Integer carregarPagamentos() {
         // Clearing first keeps a rerun of the task from duplicating entries in the shared list.
         PagamentosEfetuados.getPagamentos().clear();
         String udid = Util.getUDID(this.efetuados);
         // The API key is the SHA1 hash of the device id followed by the configured password; the
         // device id and key both go into the URL path.
         String apiKey = Util.stringHash(udid + Propriedades.from(this.efetuados).getPass(), "SHA1");
         RespostaHttp resposta = HttpUtil.lerHttps(Propriedades.from(this.efetuados).getLinkServicos() + "/consultarPagamentosComPrepagos/anid/" + udid + "/apiKey/" + apiKey, this.efetuados);
         if(resposta.getStatus() != 200) {
            // Fall back to the endpoint without prepaid entries
            resposta = HttpUtil.lerHttps(Propriedades.from(this.efetuados).getLinkServicos() + "/consultarPagamentos/anid/" + udid + "/apiKey/" + apiKey, this.efetuados);
            if(resposta.getStatus() != 200) {
               return Integer.valueOf(ErrosDialogs.ERRO_HTTP_SOCKET);
            }
         }

         String mensagem = resposta.getMensagem();

         try {
            JSONArray pagamentosJson = new JSONObject(mensagem).getJSONArray("pagamentos");
            if(pagamentosJson != null) {
               for(int i = 0; i < pagamentosJson.length(); ++i) {
                  JSONObject pagamentoJson = pagamentosJson.getJSONObject(i);
                  DateFormat formato = new SimpleDateFormat("d/M/yyyy HH:mm");
                  String tipo = pagamentoJson.getString("tipo");
                  // Each entry is added to the list before its tipo is checked, so an unrecognised
                  // tipo still appears, with its logo link but no label, sublabel or payment type
                  // set.
                  ListButtonPagamentos pagamento = new ListButtonPagamentos(pagamentoJson.getString("estaticonamento"));
                  PagamentosEfetuados.getPagamentos().add(pagamento);
                  pagamento.setLogoLink(pagamentoJson.getString("linkLogoGaragem"));
                  Date data = new Date(pagamentoJson.getLong("data"));
                  // Label and sublabel carry the same number of lines, one value per caption:
                  // three for card loads and credit loads (date, card or matricula, amount), four
                  // for TICKET (date, ticket, permanence, amount).
                  switch(tipo) {
                  case "CARTAO_DEBITO":
                     pagamento.setLabel("Data: \nCart\u00e3o: \nValor Pago: ");
                     pagamento.setSublabel(formato.format(data) + "\n" + pagamentoJson.getString("cartao") + "\n"
                           + new Moeda(pagamentoJson.getInt("valorPago")).toString());
                     pagamento.setTipoDoPagamento("Carga de Cart\u00e3o Pr\u00e9-pago");
                     break;
                  case "TICKET":
                     pagamento.setLabel("Data: \nTicket: \nPerman\u00eancia: \nValor Pago: ");
                     // The stay text comes from Util.diferencaHoras, given the payment time in
                     // milliseconds and the entry's permanencia value.
                     String permanencia = Util.diferencaHoras(data.getTime(), pagamentoJson.getLong("permanencia"));
                     pagamento.setSublabel(formato.format(data) + "\n" + pagamentoJson.getString("ticket")
                           + "\n" + permanencia + " \n" + new Moeda(pagamentoJson.getInt("valorPago")).toString());
                     pagamento.setTipoDoPagamento("Pagamento de Ticket");
                     break;
                  case "CARGA_CREDITO":
                     pagamento.setLabel("Data: \nMatricula: \nValor Pago: ");
                     pagamento.setSublabel(formato.format(data) + "\n" + pagamentoJson.getString("matricula") + "\n"
                           + new Moeda(pagamentoJson.getInt("valorPago")).toString());
                     pagamento.setTipoDoPagamento("Carga de Credenciado");
                     break;
                  default:
                     break;
                  }
               }
            }
         } catch (JSONException e) {
            // A missing key or wrong value type in any entry stops the loop here; entries added
            // before it stay in the list.
            return Integer.valueOf(ErrosDialogs.ERRO_HTTP_SOCKET);
         } catch (Exception e) {
            return Integer.valueOf(ErrosDialogs.ERRO_HTTP_SOCKET);
         }

         return Integer.valueOf(0);
      }

      @Override
      protected final void onPreExecute() {
         PagamentosEfetuados.getDialogCancelavel(this.efetuados).show();
      }
   }
