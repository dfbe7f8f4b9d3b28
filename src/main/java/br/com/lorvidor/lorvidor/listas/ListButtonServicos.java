package br.com.lorvidor.lorvidor.listas;

/**
 * Linha da lista de serviços: nome, ícone, subtítulo e ação.
 */
public class ListButtonServicos {
	private String name;
	private int logo;
	private String subtitulo;
	private Listener listener;

	public ListButtonServicos(String name, int logo, Listener listener) {
		this.name = name;
		this.logo = logo;
		this.listener = listener;
	}

	public String getName() {
		return name;
	}

	public int getLogo() {
		return logo;
	}

	public String getSubtitulo() {
		return subtitulo;
	}

	public void setSubtitulo(String subtitulo) {
		this.subtitulo = subtitulo;
	}

	public Listener getListener() {
		return listener;
	}

	/**
	 * Ação de uma linha da lista de serviços.
	 */
	public abstract static class Listener {

		public abstract void onClick();

		/**
		 * Verdadeiro para reativar a lista logo após o clique.
		 */
		public boolean reativar() {
			return true;
		}
	}
}
