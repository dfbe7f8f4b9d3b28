package unnamed;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarCartao;
import br.com.lorvidor.lorvidor.objetos.CartaoDebito;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Lida com a serialização dos cartoes para Json.
 * 
 */
public final class CartaoDebitoAdicionarListTypeToken extends TypeToken<ArrayList<CartaoDebito>> {

    /**
     * Referência a classe pai.
     */
    final CartoesDebitoAdicionarCartao adicionarCartao;

    /**
     * Construtor padrão.
     * 
     * @param adicionarCartao Referência a activity da lista.
     */
    public CartaoDebitoAdicionarListTypeToken(CartoesDebitoAdicionarCartao adicionarCartao) {
        super();
        this.adicionarCartao = adicionarCartao;
    }

}
