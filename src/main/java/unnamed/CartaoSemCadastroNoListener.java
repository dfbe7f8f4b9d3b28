/*
 * Dialog click handler with an empty body, so pressing its button does nothing beyond the dialog's
 * own default dismissal.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogFragment;

public final class CartaoSemCadastroNoListener implements DialogInterface.OnClickListener {
      final CartaoCadastradoDialogFragment fragment;

      public CartaoSemCadastroNoListener(CartaoCadastradoDialogFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onClick(DialogInterface dialog, int which) {
      }
   }
