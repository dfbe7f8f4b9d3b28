/*
 * Closes the add-balance activity on click by calling finish, with nothing saved or sent first.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadoAdicionarSaldo;

public final class FecharSaldoClickListener implements View.OnClickListener {

    final CredenciadoAdicionarSaldo saldo;

    public FecharSaldoClickListener(CredenciadoAdicionarSaldo saldo) {
        this.saldo = saldo;
    }

    @Override
    public final void onClick(View view) {
        saldo.finish();
    }
}
