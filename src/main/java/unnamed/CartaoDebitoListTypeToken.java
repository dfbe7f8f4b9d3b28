package unnamed;

import br.com.lorvidor.lorvidor.CartoesDebito;
import br.com.lorvidor.lorvidor.objetos.CartaoDebito;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Lida com a serialização dos cartoes para Json.
 * 
 */
public final class CartaoDebitoListTypeToken extends TypeToken<ArrayList<CartaoDebito>> {

    /**
     * Referência a classe pai.
     */
    final CartoesDebito cartoesDebito;

    /**
     * Construtor padrão.
     * 
     * @param cartoesDebito Referência a activity da lista.
     */
    public CartaoDebitoListTypeToken(CartoesDebito cartoesDebito) {
        super();
        this.cartoesDebito = cartoesDebito;
    }

}
