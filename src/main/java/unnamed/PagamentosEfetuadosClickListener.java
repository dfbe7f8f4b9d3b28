/*
 * Services-menu action whose click opens the payment history screen through
 * Servicos.telaPagamentosEfetuados, using the Servicos instance given at construction.
 */
package unnamed;

import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.listas.ListButtonServicos;

public final class PagamentosEfetuadosClickListener extends ListButtonServicos.Listener {
   final Servicos servicos;

   public PagamentosEfetuadosClickListener(Servicos servicos) {
      super();
      this.servicos = servicos;
   }

   @Override
   public final void onClick() {
      this.servicos.telaPagamentosEfetuados();
   }
}
