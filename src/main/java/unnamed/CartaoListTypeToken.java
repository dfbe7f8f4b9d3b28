package unnamed;

import br.com.lorvidor.lorvidor.CadastroCartao;
import br.com.lorvidor.lorvidor.objetos.Cartao;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Lida com a serialização dos cartoes para Json.
 * 
 */
public final class CartaoListTypeToken extends TypeToken<ArrayList<Cartao>> {

    /**
     * Referência a classe pai.
     */
    final CadastroCartao cadastroCartao;

    /**
     * Construtor padrão.
     * 
     * @param cadastroCartao Referência a activity da lista.
     */
    public CartaoListTypeToken(CadastroCartao cadastroCartao) {
        super();
        this.cadastroCartao = cadastroCartao;
    }

}
