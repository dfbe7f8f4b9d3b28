/*
 * Asks for confirmation before removing a saved card from the list. A click opens an alert dialog
 * naming the masked card, whose confirm, cancel and dismiss listeners each receive this listener
 * and through it the model, button and position.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.view.View;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.listas.ListButtonCartoes;
import br.com.lorvidor.lorvidor.listas.ListModelCartoes;

public final class CartaoRemoveClickListener implements View.OnClickListener {
   final ListModelCartoes model;
   final ListButtonCartoes button;
   final int position;

   public CartaoRemoveClickListener(ListModelCartoes model, ListButtonCartoes button, int position) {
      this.model = model;
      this.button = button;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // The model's flag gates the dialog: it is set true before showing, and while it stays true
      // further clicks do nothing, so only one dialog opens at a time.
      if(!ListModelCartoes.isPodeClicar(this.model)) {
         ListModelCartoes.setPodeClicar(this.model, true);
         AlertDialog dialog = new AlertDialog.Builder(ListModelCartoes.getActivity(this.model), R.style.WpsAlertDialogStyle).create();
         dialog.setTitle("Remover Cart\u00e3o");
         dialog.setMessage("Deseja remover o cart\u00e3o " + this.button.getCartaoMascarado() + "?");
         // -1 and -2 are AlertDialog's positive and negative button ids.
         dialog.setButton(-1, "Sim", new CardRemoveConfirmListener(this));
         dialog.setButton(-2, "Cancelar", new CardDialogCancelListener(this));
         dialog.setOnDismissListener(new CardDialogDismissListener(this));
         dialog.show();
      }
   }
}
