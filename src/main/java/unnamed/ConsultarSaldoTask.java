package unnamed;

import android.os.AsyncTask;

import br.com.lorvidor.lorvidor.CartoesDebito;
import br.com.lorvidor.lorvidor.objetos.CartaoDebito;
import br.com.lorvidor.lorvidor.objetos.Erro;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.objetos.Moeda;
import br.com.lorvidor.lorvidor.objetos.RespostaHttp;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;

import org.json.JSONObject;

/**
 * Executor da consulta de saldo.
 * 
 */
final class ConsultarSaldoTask extends AsyncTask<Void, Void, Erro> {

    /**
     * Referência ao listener pai.
     */
    final CartoesDebitoButtonListener listener;

    /**
     * Cartao consultado.
     */
    final CartaoDebito cartaoDebito;

    /**
     * Construtor padrão.
     * 
     * @param listener Referência da classe pai.
     * @param cartaoDebito Cartao a ser consultado.
     */
    ConsultarSaldoTask(CartoesDebitoButtonListener listener, CartaoDebito cartaoDebito) {
        super();
        this.listener = listener;
        this.cartaoDebito = cartaoDebito;
    }

    /**
     * Método que é executado em uma thread secundária.
     */
    @Override
    protected final Erro doInBackground(Void... params) {
        return consultarSaldo();
    }

    /**
     * Método executado após a conclusão da tarefa.
     */
    @Override
    protected final void onPostExecute(Erro erro) {
        super.onPostExecute(erro);

        CartoesDebito.getDialogCancelavel(listener.cartoesDebito).dismiss();

        if (erro.getErro() == -1001) {
            // Exibe o saldo do cartão
            if (erro.getMensagem() != null && erro.getMensagem().length() > 0 && erro.getMensagem().matches("^-?\\d*\\.?\\d*$")) {
                int saldo = (int) Math.round(Double.parseDouble(erro.getMensagem()) * 100);
                
                Moeda moeda = new Moeda(saldo);
                
                Dialogs.alertaErroAtivaBotao("Saldo", "Saldo do cartão: " + moeda.toString(), listener.cartoesDebito);

            } else {
                Dialogs.alertaErroAtivaBotao("Saldo", "Sem Saldo", listener.cartoesDebito);
            }

        } else {
            // Apresenta o erro vindo do consultador
            Dialogs.alertaErros(erro.getErro(), listener.cartoesDebito);
        }

        // Libera para clicar na tela.
        CartoesDebito.getListModel(listener.cartoesDebito).setPodeClicar(true);
    }

    /**
     * Consulta o saldo de um cartão.
     * 
     * @return Um Erro com o valor retornado = -1001 (Sem erro) -> Mensagem com o saldo do cartão = 9 (Falha na comunicação ou resposta inválida) = 16 (Cartão inválido)
     */
    private Erro consultarSaldo() {
        Garagem garagem = cartaoDebito.getGaragem();

        Propriedades propriedade = Propriedades.from(listener.cartoesDebito);
        String udid = Util.getUDID(listener.cartoesDebito);

        String cartao = cartaoDebito.getCartao();
        String chaveGaragem = garagem.getKey();

        String senha = propriedade.getPass();
        String apiKey = Util.stringHash(cartao + chaveGaragem + udid + senha, "SHA1");

        String url = String.format("%s/consultarCartao/cartao/%s/chaveGaragem/%s/udid/%s/apiKey/%s", Propriedades.from(listener.cartoesDebito).getLinkServicos(), cartao, chaveGaragem,
                udid, apiKey);

        RespostaHttp resposta = HttpUtil.lerHttps(url, listener.cartoesDebito);

        Erro erro;
        if (resposta.getStatus() == 200) {
            // Deu tudo certo
            try {
                // Retorna o JSONObject com a consulta do cartão enviado
                JSONObject jsonObj = new JSONObject(resposta.getMensagem());
                JSONObject jsonObjCartao = jsonObj.getJSONObject("consulta");

                boolean cartaoValido = jsonObjCartao.getBoolean("cartaoValido");
                if (cartaoValido) {
                    String saldo = jsonObjCartao.getString("saldo");
                    erro = new Erro(-1001, saldo);
                } else {
                    erro = new Erro(ErrosDialogs.CARTAO_DEBITO_INVALIDO);
                }

            } catch (Exception e) {
                erro = new Erro(ErrosDialogs.ERRO_HTTP);
            }

        } else {
            erro = new Erro(ErrosDialogs.ERRO_HTTP);
        }

        return erro;
    }

    /**
     * Método executado antes da iniciar a nova thread.
     */
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // Exibe a barra de aguarde do processamento
        CartoesDebito.getDialogCancelavel(listener.cartoesDebito).show();
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();

        CartoesDebito.getListModel(listener.cartoesDebito).setPodeClicar(true);
    }

}
