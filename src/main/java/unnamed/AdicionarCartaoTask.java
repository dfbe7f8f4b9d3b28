package unnamed;

import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import br.com.lorvidor.lorvidor.CadastroCartao;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.listas.ListButtonCartoes;
import br.com.lorvidor.lorvidor.objetos.Cartao;
import br.com.lorvidor.lorvidor.objetos.Erro;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.JsonHelper;
import br.com.lorvidor.lorvidor.utils.Util;

/**
 * Thread de adicionar cartoes.
 * 
 */
public final class AdicionarCartaoTask extends AsyncTask<Void, Void, Erro> {

    /**
     * Referência classe pai.
     */
    final CadastroCartao cadastroCartao;

    /**
     * Parâmetros passados.
     */
    final String numero, mes, ano, cvv, bandeira;

    /**
     * Construtor padrão.
     * 
     * @param cadastroCartao Referência à atividade.
     * @param numero Número armazenado no cartão.
     * @param mes mes de validade.
     * @param ano ano de validade.
     * @param cvv Código de segurança.
     * @param bandeira Bandeira do cartão.
     */
    public AdicionarCartaoTask(CadastroCartao cadastroCartao, String numero, String mes, String ano, String cvv, String bandeira) {
        super();
        this.cadastroCartao = cadastroCartao;
        this.numero = numero;
        this.mes = mes;
        this.ano = ano;
        this.cvv = cvv;
        this.bandeira = bandeira;
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected final Erro doInBackground(Void... params) {
        return JsonHelper.criptografarCartao(cadastroCartao, numero, mes + ano, cvv);
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected final void onPostExecute(Erro erro) {
        super.onPostExecute(erro);

        // Fecha o diálogo de progresso
        CadastroCartao.getDialogCancelavel(cadastroCartao).dismiss();

        // Validações de acordo com o erro retornado
        if (erro.getErro() == 0) {
            // Cartão OK sem erros, verificar se o cartão já está cadastrado
            if (CadastroCartao.cartaoJaCadastrado(cadastroCartao, erro.getMensagem(), bandeira)) {
                // Cartão já existe, não adicionar
                Toast.makeText(CadastroCartao.getAppContext(cadastroCartao), R.string.dialog_cartao_cadastrado, Toast.LENGTH_LONG).show();

            } else {
                Cartao cartao = new Cartao();
                cartao.setCartao(Util.formatarCartao(numero));
                cartao.setBandeira(bandeira);
                cartao.setCartaoCriptografado(erro.getMensagem());
                CadastroCartao.getCartoes(cadastroCartao).add(cartao);

                /*
                 * Atualiza a lista
                 */
                ListButtonCartoes listButton = new ListButtonCartoes();
                listButton.setCartaoMascarado(Util.formatarCartao(numero));
                listButton.setImagemBandeira(ContextCompat.getDrawable(CadastroCartao.getAppContext(cadastroCartao), Util.getImagemCartao(bandeira)));

                CadastroCartao.getCartaoAdapter(cadastroCartao).add(listButton);
                CadastroCartao.getCartaoAdapter(cadastroCartao).notifyDataSetChanged();

                // Salva a lista de cartões, com persistência criptografada
                Util.saveCryptJsonVar(cadastroCartao, CadastroCartao.getCartoes(cadastroCartao), "CARTOES");
            }

        } else if (erro.getErro() == 10000) {
            // Resposta vinda do servidor deve ser mostrada ao usuário
            Dialogs.alertaErroAtivaBotao("Erro ao adicionar cartão!", erro.getMensagem(), cadastroCartao);

        } else {
            // Apresenta o erro vindo do consultador
            Dialogs.alertaErros(erro.getErro(), cadastroCartao);
        }
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // Exibe a barra de aguarde do processamento
        CadastroCartao.getDialogCancelavel(cadastroCartao).show();
    }

}
