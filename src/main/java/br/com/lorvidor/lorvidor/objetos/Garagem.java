package br.com.lorvidor.lorvidor.objetos;

import java.io.Serializable;

/**
 * Garagem do Web Service.
 */
public class Garagem implements Serializable {

    /**
     * Nome da garagem (campo "garagem" do Web Service).
     */
    private String nome;

    /**
     * Chave da garagem, usada como chaveGaragem nas consultas.
     */
    private String key;

    /**
     * Endereço do logotipo da garagem.
     */
    private String logoLink;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLogoLink() {
        return logoLink;
    }

    public void setLogoLink(String logoLink) {
        this.logoLink = logoLink;
    }

    /**
     * Os spinners e o filtro de garagens exibem o nome.
     */
    @Override
    public String toString() {
        return nome;
    }
}
