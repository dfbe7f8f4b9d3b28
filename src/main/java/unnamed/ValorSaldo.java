/*
 * A spinner entry for a top-up amount, holding one Moeda for the value and one for the bonus.
 * Entries sort by value and label themselves for display.
 */
package unnamed;

import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldo;
import br.com.lorvidor.lorvidor.objetos.Moeda;

public final class ValorSaldo implements Comparable {

    final CredenciadoAdicionarSaldo saldo;
    private Moeda moeda;
    private Moeda bonus;

    public static Moeda getMoeda(ValorSaldo valorSaldo) {
        return valorSaldo.moeda;
    }

    @Override
    public final int compareTo(Object o) {
        ValorSaldo outro = (ValorSaldo) o;

        // Only the value is compared, so entries with the same value and different bonuses compare
        // as 0. For 500 against 1000 the result is -1.
        return moeda.getValor() == outro.moeda.getValor() ? 0 :
                moeda.getValor() < outro.moeda.getValor() ? -1 : 1;
    }

    public ValorSaldo(CredenciadoAdicionarSaldo saldo, long valor, long valorBonus) {
        this.saldo = saldo;
        moeda = new Moeda(valor);
        bonus = new Moeda(valorBonus);
    }

    @Override
    public final String toString() {
        // A zero bonus shows only the value; any other bonus appends " (+<bonus> de bonus)" after
        // it.
        return bonus.getValor() == 0l ? moeda.toString() : moeda.toString() + " (+" +
                bonus.toString() + " de bonus)";
    }
}
