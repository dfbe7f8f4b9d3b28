/*
 * Services-menu action whose click opens the prepaid card screen through
 * Servicos.telaCartoesDebito, using the Servicos instance given at construction.
 */
package unnamed;

import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.listas.ListButtonServicos;

public final class CartoesPrePagoClickListener extends ListButtonServicos.Listener {
   final Servicos servicos;

   public CartoesPrePagoClickListener(Servicos servicos) {
      super();
      this.servicos = servicos;
   }

   @Override
   public final void onClick() {
      this.servicos.telaCartoesDebito();
   }
}
