package unnamed;

import android.os.AsyncTask;

import br.com.lorvidor.lorvidor.CartoesDebito;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.objetos.CartaoDebito;
import br.com.lorvidor.lorvidor.objetos.Erro;
import br.com.lorvidor.lorvidor.objetos.Moeda;
import br.com.lorvidor.lorvidor.objetos.RespostaHttp;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Executor da consulta de valores para adicionar saldo.
 * 
 */
final class ConsultarValoresRecargaTask extends AsyncTask<Void, Void, Erro> {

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
    ConsultarValoresRecargaTask(CartoesDebitoButtonListener listener, CartaoDebito cartaoDebito) {
        super();
        this.listener = listener;
        this.cartaoDebito = cartaoDebito;
    }

    /**
     * Método que é executado em uma thread secundária.
     */
    @Override
    protected final Erro doInBackground(Void... params) {
        return consultarValoresRecarga();
    }

    /**
     * Método executado após a conclusão da tarefa.
     */
    @Override
    protected final void onPostExecute(Erro erro) {
        super.onPostExecute(erro);

        // Fecha o diálogo de progresso
        CartoesDebito.getDialogCancelavel(listener.cartoesDebito).dismiss();
        CartoesDebito.getListModel(listener.cartoesDebito).setPodeClicar(true);

        if (erro.getErro() == 0) {
            // Inicia nova activity
            listener.cartoesDebito.telaCartoesDebitoAdicionarSaldo();

        } else if (erro.getErro() == 10000) {
            // Resposta vinda do servidor deve ser mostrada ao usuário
            Dialogs.alertaErroAtivaBotao(listener.cartoesDebito.getString(R.string.dialog_cartao_debito_invalido), erro.getMensagem(),
                    listener.cartoesDebito);

        } else {
            // Apresenta o erro vindo do consultador
            Dialogs.alertaErros(erro.getErro(), listener.cartoesDebito);
        }
    }

    /**
     * Realiza a consulta ao servidor
     * 
     * @return Um erro com o erro retornado. = 0 (Sem erro) -> Consulta retornada em moedas = 9 (Falha na comunicação ou resposta inválida) = 16 (Cartão inválido sem mensagem) = 10000 (Mensagem do servidor a ser mostrada ao usuário)
     */
    private Erro consultarValoresRecarga() {
        Propriedades propriedade = Propriedades.from(listener.cartoesDebito);
        String udid = Util.getUDID(listener.cartoesDebito);

        // Consulta os parâmetros
        String chaveGaragem = cartaoDebito.getGaragem().getKey();

        String cartao = cartaoDebito.getCartao();

        String senha = propriedade.getPass();
        String apiKey = Util.stringHash(cartao + chaveGaragem + udid + senha, "SHA1");

        String url = String.format("%s/consultarValoresRecarga/cartao/%s/chaveGaragem/%s/udid/%s/apiKey/%s", Propriedades.from(listener.cartoesDebito).getLinkServicos(), cartao,
                chaveGaragem, udid, apiKey);

        RespostaHttp resposta = HttpUtil.lerHttps(url, listener.cartoesDebito);

        Erro erro;
        if (resposta.getStatus() == 200) {
            // Deu tudo certo
            String json = resposta.getMensagem();

            try {
                // Retorna o JSONObject com a consulta do cartão enviado
                JSONObject jsonObj = new JSONObject(json);
                JSONObject jsonObjCartao = jsonObj.getJSONObject("consulta");

                boolean cartaoValido = jsonObjCartao.getBoolean("cartaoValido");
                if (!cartaoValido) {
                    String mensagem = jsonObjCartao.getString("mensagem");
                    return mensagem.length() > 0 ? new Erro(ErrosDialogs.ERRO_PERSONALIZADO, mensagem) : new Erro(ErrosDialogs.CARTAO_DEBITO_INVALIDO);
                }

                boolean solicitarCodigoSeguranca = jsonObjCartao.getBoolean("solicitarCodigoSeguranca");
                long dataConsulta = jsonObjCartao.getLong("dataConsulta");
                JSONArray jsonArrayValores = jsonObjCartao.getJSONArray("valores");
                List<Moeda> moedas = new ArrayList<Moeda>();
                for (int i = 0; i < jsonArrayValores.length(); i++) {
                    moedas.add(new Moeda(jsonArrayValores.getInt(i)));
                }

                CartoesDebito.getExtras().setChaveGaragem(chaveGaragem);
                CartoesDebito.getExtras().setCartaoDebido(cartao);
                CartoesDebito.getExtras().setDataConsulta(dataConsulta);
                CartoesDebito.getExtras().setValoresAdicionarCredito(moedas);
                CartoesDebito.getExtras().setSolitarCodigo(solicitarCodigoSeguranca);

                erro = new Erro(0);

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
