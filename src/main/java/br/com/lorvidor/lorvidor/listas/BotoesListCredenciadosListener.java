package br.com.lorvidor.lorvidor.listas;

import br.com.lorvidor.lorvidor.objetos.Credenciado;

/**
 * Botões de uma linha de credenciado: adicionar crédito e consultar extrato.
 */
public interface BotoesListCredenciadosListener {

	void onAdicionar(Credenciado credenciado);

	void onConsultar(Credenciado credenciado);
}
