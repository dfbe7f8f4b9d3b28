/*
 * A dialog button handler whose click does nothing; the dialog closes through the default button
 * behaviour.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;

public final class CancelarDialogClickListener implements DialogInterface.OnClickListener {

    final CredenciadoAdicionar adicionar;

    public CancelarDialogClickListener(CredenciadoAdicionar adicionar) {
        this.adicionar = adicionar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Nada a fazer; o diálogo apenas é fechado
    }
}
