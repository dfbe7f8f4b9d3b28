/*
 * Services-menu action that starts loading the occupancy screen through
 * Servicos.carregarTelaLotacao.
 */
package unnamed;

import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.listas.ListButtonServicos;

public final class LotacaoClickListener extends ListButtonServicos.Listener {
   final Servicos servicos;

   public LotacaoClickListener(Servicos servicos) {
      super();
      this.servicos = servicos;
   }

   @Override
   public final void onClick() {
      this.servicos.carregarTelaLotacao();
   }

   @Override
   public final boolean reativar() {
      return false;
   }
}
