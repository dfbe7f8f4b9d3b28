/*
 * Mutable holder for an HTTP status code and body text, 0 and null until set.
 */
package br.com.lorvidor.lorvidor.objetos;

/**
 * Status e corpo de uma resposta HTTP.
 */
public class RespostaHttp {

    private int status;

    private String mensagem;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }
}
