/*
 * Handles a click by finishing the PagamentosEfetuados activity it was built with, closing that
 * screen; it keeps no other state.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.PagamentosEfetuados;

public final class EfetuadosFinalizarClickListener implements View.OnClickListener {

    final PagamentosEfetuados pagamentosEfetuados;

    public EfetuadosFinalizarClickListener(PagamentosEfetuados pagamentosEfetuados) {
        this.pagamentosEfetuados = pagamentosEfetuados;
    }

    @Override
    public final void onClick(View v) {
        this.pagamentosEfetuados.finish();
    }
}
