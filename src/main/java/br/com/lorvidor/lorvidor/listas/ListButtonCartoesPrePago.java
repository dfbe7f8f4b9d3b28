/*
 * Row data for one prepaid card in ListModelCartoesPrePago: the garage name, card text and holder
 * become the row's three text views, and logoLink is the image loaded into its icon. fromCartao
 * holds the source card object; the other fields are plain strings filled by setters.
 */
package br.com.lorvidor.lorvidor.listas;

import br.com.lorvidor.lorvidor.objetos.CartaoDebito;

/**
 * Linha de cartão pré-pago: cartão, titular, nome e logotipo da garagem.
 */
public class ListButtonCartoesPrePago {
	private CartaoDebito fromCartao;
	private String titular;
	private String cartao;
	private String garagem;
	private String logoLink;

	public void setFromCartao(CartaoDebito fromCartao) {
		this.fromCartao = fromCartao;
	}

	public String getTitular() {
		return titular;
	}

	public void setTitular(String titular) {
		this.titular = titular;
	}

	public String getCartao() {
		return cartao;
	}

	public void setCartao(String cartao) {
		this.cartao = cartao;
	}

	public String getGaragem() {
		return garagem;
	}

	public void setGaragem(String garagem) {
		this.garagem = garagem;
	}

	public String getLogoLink() {
		return logoLink;
	}

	public void setLogoLink(String logoLink) {
		this.logoLink = logoLink;
	}
}
