/*
 * Runs the action of a tapped services-list item and keeps the list disabled while it runs.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.listas.ListButtonServicos;

public final class ServicosItemClickListener implements AdapterView.OnItemClickListener {
      final Servicos servicos;

      public ServicosItemClickListener(Servicos servicos) {
         this.servicos = servicos;
      }

      @Override
      public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         ListButtonServicos item = (ListButtonServicos)parent.getItemAtPosition(position);
         // Disabling first blocks further taps while the item's action starts.
         this.servicos.adapter.setEnabled(false);
         item.getListener().onClick();
         // The item's reativar decides whether the list is re-enabled at once;
         // LotacaoClickListener returns false, so the list stays disabled after that action
         // starts.
         this.servicos.adapter.setEnabled(item.getListener().reativar());
      }
   }
