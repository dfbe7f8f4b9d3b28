package br.com.lorvidor.lorvidor.listas;

/**
 * Ação de uma linha da lista de serviços.
 */
public abstract class ListButtonServicos$Listener {

	public abstract void onClick();

	/**
	 * Verdadeiro para reativar a lista logo após o clique.
	 */
	public boolean reativar() {
		return true;
	}
}
