/*
 * One statement entry with its kind, date, amount and bonus, exposed only through getters; the
 * amounts are boxed Double and may be null.
 */
package br.com.lorvidor.lorvidor.objetos;

import java.io.Serializable;
import java.util.Date;

/**
 * Uma movimentação do extrato de um credenciado; valor e bônus em reais.
 */
public class RetornoMovimentacao implements Serializable {

    /**
     * The three kinds an entry can have.
     */
    public enum TipoMovimentacao {
        RECARGA, UTILIZACAO, NAO_CONFIRMADO
    }

    private TipoMovimentacao tipo;

    private Date data;

    private Double valor;

    private Double bonus;

    public TipoMovimentacao getTipo() {
        return tipo;
    }

    public Date getData() {
        return data;
    }

    public Double getValor() {
        return valor;
    }

    public Double getBonus() {
        return bonus;
    }
}
