/*
 * Tells the fragment's listener through onDismissCartaoCadastradoDialog whenever the
 * card-registered dialog is dismissed, whether by a button, back press or outside touch.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogFragment;

public final class CartaoCadastradoDismissListener implements DialogInterface.OnDismissListener {
      final CartaoCadastradoDialogFragment fragment;

      public CartaoCadastradoDismissListener(CartaoCadastradoDialogFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onDismiss(DialogInterface dialog) {
         CartaoCadastradoDialogFragment.getListener(this.fragment).onDismissCartaoCadastradoDialog();
      }
   }
