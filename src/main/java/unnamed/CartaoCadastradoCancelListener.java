/*
 * Relays the card-registered dialog's negative button to the fragment's listener through
 * onCartaoCadastradoDialogNegativeClick, passing the fragment so the host can act on it.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogFragment;

public final class CartaoCadastradoCancelListener implements DialogInterface.OnClickListener {
      final CartaoCadastradoDialogFragment fragment;

      public CartaoCadastradoCancelListener(CartaoCadastradoDialogFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onClick(DialogInterface dialog, int which) {
         CartaoCadastradoDialogFragment.getListener(this.fragment).onCartaoCadastradoDialogNegativeClick(this.fragment);
      }
   }
