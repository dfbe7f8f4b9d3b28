package br.com.lorvidor.lorvidor.objetos;

/**
 * Classe que representa nosso cartão de débito.
 */
public class CartaoDebito {

    /**
     * Identificador do cartão.
     */
    private String cartao;

    /**
     * Garagem a qual o cartão pertence.
     */
    private Garagem garagem;

    /**
     * Titular do cartão.
     */
    private String titular;

    /**
     * Obtém identificador do cartão.
     *
     * @return Identificador do cartão.
     */
    public String getCartao() {
        return cartao;
    }

    /**
     * Configura identificador do cartão.
     *
     * @param cartao Identificador do cartão.
     */
    public void setCartao(String cartao) {
        // No check is made; null or an empty identifier is stored as is.
        this.cartao = cartao;
    }

    /**
     * Obtém garagem a qual o cartão pertence.
     *
     * @return Garagem a qual o cartão pertence.
     */
    public Garagem getGaragem() {
        return garagem;
    }

    /**
     * Configura garagem a qual o cartão pertence.
     *
     * @param garagem Garagem a qual o cartão pertence.
     */
    public void setGaragem(Garagem garagem) {
        // Stores the given reference, so this card and the caller share one Garagem instance and
        // later changes to it show through getGaragem.
        this.garagem = garagem;
    }

    /**
     * Obtém titular do cartão.
     *
     * @return Titular do cartão.
     */
    public String getTitular() {
        return titular;
    }

    /**
     * Configura titular do cartão.
     *
     * @param titular Titular do cartão.
     */
    public void setTitular(String titular) {
        this.titular = titular;
    }
}
