/*
 * Services-menu action whose click opens the ticket scanning screen through
 * Servicos.telaPagamentoEscanear, using the Servicos instance given at construction.
 */
package unnamed;

import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.listas.ListButtonServicos;

public final class PagamentoDeTicketClickListener extends ListButtonServicos.Listener {
   final Servicos servicos;

   public PagamentoDeTicketClickListener(Servicos servicos) {
      super();
      this.servicos = servicos;
   }

   @Override
   public final void onClick() {
      this.servicos.telaPagamentoEscanear();
   }
}
