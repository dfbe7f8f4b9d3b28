/*
 * Notifies the fragment's listener through onEditNumeroCartaoDialog on every focus change of the
 * card number field.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.dialog.AdicionarCartaoDialogFragment;

public final class CartaoFocusChangeListener implements View.OnFocusChangeListener {
      final AdicionarCartaoDialogFragment fragment;

      public CartaoFocusChangeListener(AdicionarCartaoDialogFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onFocusChange(View view, boolean hasFocus) {
         // hasFocus is not checked, so gaining and losing focus both trigger the callback.
         AdicionarCartaoDialogFragment.getListener(this.fragment).onEditNumeroCartaoDialog(this.fragment);
      }
   }
