/*
 * Holds the reply to a credit load: a registration number, a receipt text and an rps string, with
 * plain getters and setters and no checks.
 */
package br.com.lorvidor.lorvidor.objetos;

public class RetornoCargaCredito {

    /**
     * A boxed Long, so it stays null until it is set.
     */
    private Long matricula;

    private String comprovante;

    private String rps;

    public Long getMatricula() {
        return matricula;
    }

    public void setMatricula(Long matricula) {
        this.matricula = matricula;
    }

    public String getComprovante() {
        return comprovante;
    }

    public void setComprovante(String comprovante) {
        this.comprovante = comprovante;
    }

    public String getRps() {
        return rps;
    }

    public void setRps(String rps) {
        this.rps = rps;
    }
}
