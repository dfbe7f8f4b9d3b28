package br.com.lorvidor.lorvidor.objetos;

import java.io.Serializable;

/**
 * Representação de uma tabela de preço.
 */
public class TabelaPreco implements Serializable {

    /**
     * Título da descrição da entrada na tabela de preço.
     */
    private String detalhe;

    /**
     * Valor em centavos de reais.
     */
    private long valor;

    /**
     * Recupera descrição da entrada na tabela de preço.
     *
     * @return Descrição da entrada na tabela de preço.
     */
    public String getDetalhe() {
        return detalhe;
    }

    /**
     * Atualiza descrição da entrada na tabela de preço.
     *
     * @param detalhe Descrição da entrada na tabela de preço.
     */
    public void setDetalhe(String detalhe) {
        this.detalhe = detalhe;
    }

    /**
     * Recupera valor em centavos de reais.
     *
     * @return Valor em centavos de reais.
     */
    public long getValor() {
        return valor;
    }

    /**
     * Configura valor em centavos de reais.
     *
     * @param valor Valor em centavos de reais.
     */
    public void setValor(long valor) {
        // The value is in centavos, the same unit as Moeda.getValor, so new Moeda(valor) gives the
        // display form: 1500 prints as 15.00 between prefix and suffix. No sign check is made.
        this.valor = valor;
    }
}
