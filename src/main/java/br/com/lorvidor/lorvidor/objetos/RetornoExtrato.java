package br.com.lorvidor.lorvidor.objetos;

import java.io.Serializable;
import java.util.List;

/**
 * Extrato de um credenciado: saldo em reais e movimentações, da mais recente para a mais antiga.
 */
public class RetornoExtrato implements Serializable {

    private double saldo;

    private List<RetornoMovimentacao> movimentacoes;

    public double getSaldo() {
        return saldo;
    }

    public List<RetornoMovimentacao> getMovimentacoes() {
        return movimentacoes;
    }
}
