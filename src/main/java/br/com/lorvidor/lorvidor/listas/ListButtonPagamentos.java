/*
 * Row data for one completed payment: garagem is fixed at construction and has no setter, while
 * the labels, logo link and payment type are filled afterwards and stay null until set.
 */
package br.com.lorvidor.lorvidor.listas;

/**
 * Linha de pagamento efetuado: garagem, tipo, rótulos e valores.
 */
public class ListButtonPagamentos {
	private String garagem;
	private String label;
	private String sublabel;
	private String logoLink;
	private String tipoDoPagamento;

	public ListButtonPagamentos(String garagem) {
		this.garagem = garagem;
	}

	public String getGaragem() {
		return garagem;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getSublabel() {
		return sublabel;
	}

	public void setSublabel(String sublabel) {
		this.sublabel = sublabel;
	}

	public String getLogoLink() {
		return logoLink;
	}

	public void setLogoLink(String logoLink) {
		this.logoLink = logoLink;
	}

	public String getTipoDoPagamento() {
		return tipoDoPagamento;
	}

	public void setTipoDoPagamento(String tipoDoPagamento) {
		this.tipoDoPagamento = tipoDoPagamento;
	}
}
