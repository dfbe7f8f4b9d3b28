package unnamed;

import android.app.Activity;

import br.com.lorvidor.lorvidor.CadastroCartao;
import br.com.lorvidor.lorvidor.listas.ListModelCartoes;
import br.com.lorvidor.lorvidor.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Altera o modelo de dados para salvar os cartoes apos a remocao.
 * 
 */
public final class CartaoListModel extends ListModelCartoes {

    /**
     * Referencia a classe pai.
     */
    final CadastroCartao cadastroCartao;

    /**
     * Cria a classe.
     * 
     * @param cadastroCartao Referência a classe pai.
     * @param activity Activity.
     * @param buttons Lista de botoes retornados.
     * @param cartoes Array com os cartoes.
     */
    public CartaoListModel(CadastroCartao cadastroCartao, Activity activity, List buttons, ArrayList cartoes) {
        super(activity, buttons, cartoes);
        this.cadastroCartao = cadastroCartao;
    }

    /* (non-Javadoc)
     * @see br.com.lorvidor.lorvidor.listas.ListModelCartoes#quandoRemoverCartao()
     */
    @Override
    public final void quandoRemoverCartao() {
        // Salva a lista de cartões, com persistência criptografada
        Util.saveCryptJsonVar(cadastroCartao, CadastroCartao.getCartoes(cadastroCartao), "CARTOES");
    }

}
