package br.com.lorvidor.lorvidor.objetos;

import java.io.Serializable;

/**
 * Credenciado de uma garagem vinculado ao aparelho.
 */
public class Credenciado implements Serializable {

    private String nome;

    private String matricula;

    /**
     * Token devolvido por autenticarCredenciado, usado como senha nas demais consultas.
     */
    private String hash;

    private Garagem garagem;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getMatricula() {
        return matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Garagem getGaragem() {
        return garagem;
    }

    public void setGaragem(Garagem garagem) {
        this.garagem = garagem;
    }

    /**
     * Verdadeiro quando é a mesma matrícula na mesma garagem.
     */
    public boolean equals(String matricula, Garagem garagem) {
        return this.matricula != null && this.matricula.equals(matricula)
                && this.garagem != null && garagem != null
                && this.garagem.getKey() != null && this.garagem.getKey().equals(garagem.getKey());
    }
}
