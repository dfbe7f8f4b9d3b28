package br.com.lorvidor.lorvidor.listas;

import br.com.lorvidor.lorvidor.objetos.CartaoDebito;

/**
 * Botões de uma linha de cartão pré-pago: adicionar saldo e consultar saldo.
 */
public interface BotoesListCartoesPrePagoListener {

	void onAdicionar(CartaoDebito cartao);

	void onConsultar(CartaoDebito cartao);
}
