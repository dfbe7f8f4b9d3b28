package br.com.lorvidor.lorvidor.objetos;

/**
 * Retorno das credenciais.
 */
public class RetornoCredenciado {

    /**
     * Nome do credenciado.
     */
    private String nome;

    /**
     * Indica se o senha foi cadastrada.
     */
    private boolean senhaCadastrada;

    /**
     * Obtém nome do credenciado.
     *
     * @return Nome do credenciado.
     */
    public String getNome() {
        return nome;
    }

    /**
     * Configura nome do credenciado.
     *
     * @param nome Nome do credenciado.
     */
    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Indica se o senha foi cadastrada.
     *
     * @return Indicação de senha cadastrada.
     */
    public boolean isSenhaCadastrada() {
        // A primitive boolean reads false until set, so an object never filled in looks the same
        // as one reporting no password.
        return senhaCadastrada;
    }

    /**
     * Configura indicador de senha cadastrada.
     *
     * @param senhaCadastrada Indicador de senha cadastrada.
     */
    public void setSenhaCadastrada(boolean senhaCadastrada) {
        this.senhaCadastrada = senhaCadastrada;
    }
}
