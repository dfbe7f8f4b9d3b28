package br.com.lorvidor.lorvidor.objetos;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Wrapper que representa o dinheiro.
 *
 * Toda movimentação monetária é feita em centavos.
 */
public final class Moeda implements Serializable {

    /**
     * Prefixo monetário. Deve representar o símbolo monetário da moeda que representa.
     */
    private static transient String prefixo;

    /**
     * Sufixo monetário.
     */
    private static transient String sufixo;

    /**
     * Valor representado pela moeda.
     */
    private long valor;

    /**
     * Formatador numérico.
     */
    private static final transient NumberFormat numberFormat = new DecimalFormat("0.00");

    /**
     * Construtor com parâmetros.
     *
     * @param valor Valor monetário utilizado pela moeda.
     */
    public Moeda(final long valor) {
        this.valor = valor;
    }

    /**
     * Construtor com parâmetros.
     *
     * @param valorReais Valor em reais.
     */
    public Moeda(final double valorReais) {
        // Multiplies by 100 and rounds to the nearest centavo, so 0.29 gives 29 although 0.29 * 100
        // is 28.999… in floating point, and -0.5 gives -50.
        this.valor = Math.round(valorReais * 100);
    }

    /**
     * Recupera valor monetário utilizado pela moeda.
     *
     * @return Valor monetário utilizado pela moeda.
     */
    public final long getValor() {
        return valor;
    }

    /**
     * Recupera prefixo monetário. Deve representar o símbolo monetário da moeda que representa.
     *
     * @return Prefixo monetário. Deve representar o símbolo monetário da moeda que representa.
     */
    public static String getPrefixo() {
        return prefixo;
    }

    /**
     * Configura prefixo monetário. Deve representar o símbolo monetário da moeda que representa.
     *
     * @param prefixo Prefixo monetário. Deve representar o símbolo monetário da moeda que representa.
     */
    public static void setPrefixo(String prefixo) {
        // Shared by every instance and not serialized; set it before calling toString.
        Moeda.prefixo = prefixo;
    }

    /**
     * Obtém sufixo monetário.
     *
     * @return Sufixo monetário.
     */
    public static String getSufixo() {
        return sufixo;
    }

    /**
     * Configura sufixo monetário.
     *
     * @param sufixo Sufixo monetário.
     */
    public static void setSufixo(String sufixo) {
        Moeda.sufixo = sufixo;
    }

    @Override
    public final String toString() {
        // Divides by 100.0 and formats with two decimals: 1250 gives prefixo + "12.50" + sufixo,
        // with the decimal separator of the default locale. An unset prefixo or sufixo is written
        // as the text null.
        return prefixo + numberFormat.format(valor / 100.0) + sufixo;
    }
}
