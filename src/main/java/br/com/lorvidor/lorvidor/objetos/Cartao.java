package br.com.lorvidor.lorvidor.objetos;

/**
 * Cartão de crédito salvo no aparelho.
 */
public class Cartao {

    /**
     * Número do cartão mascarado, para exibição.
     */
    private String cartao;

    /**
     * Token do cartão devolvido pelo Web Service (criptografarCartao).
     */
    private String cartaoCriptografado;

    /**
     * Bandeira do cartão, em minúsculas.
     */
    private String bandeira;

    public String getCartao() {
        return cartao;
    }

    public void setCartao(String cartao) {
        this.cartao = cartao;
    }

    public String getCartaoCriptografado() {
        return cartaoCriptografado;
    }

    public void setCartaoCriptografado(String cartaoCriptografado) {
        this.cartaoCriptografado = cartaoCriptografado;
    }

    public String getBandeira() {
        return bandeira;
    }

    public void setBandeira(String bandeira) {
        this.bandeira = bandeira;
    }
}
