/*
 * Opens the occupancy screen for the garage picked in a selection dialog.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.objetos.Garagem;

import java.util.List;

public final class GaragemSelectListener implements DialogInterface.OnClickListener {
      final Servicos servicos;
      final List garagens;

      public GaragemSelectListener(Servicos servicos, List garagens) {
         this.servicos = servicos;
         this.garagens = garagens;
      }

      @Override
      public final void onClick(DialogInterface dialog, int which) {
         // which is the index of the tapped item, so garagens must keep the order in which the
         // items were shown; null passes no progress dialog on.
         this.servicos.carregarTelaLotacao(((Garagem)this.garagens.get(which)).getKey(), null);
      }
   }
