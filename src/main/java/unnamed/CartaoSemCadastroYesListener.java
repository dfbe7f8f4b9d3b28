/*
 * Opens the CadastroCartao screen when the user agrees to register a card.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import br.com.lorvidor.lorvidor.CadastroCartao;
import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogFragment;

public final class CartaoSemCadastroYesListener implements DialogInterface.OnClickListener {
      final CartaoCadastradoDialogFragment fragment;

      public CartaoSemCadastroYesListener(CartaoCadastradoDialogFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onClick(DialogInterface dialog, int which) {
         Intent intent = new Intent(this.fragment.getActivity(), CadastroCartao.class);
         // Starting from the fragment rather than its activity routes the result back to the
         // fragment's onActivityResult, tagged with request code 23.
         this.fragment.startActivityForResult(intent, 23);
      }
   }
