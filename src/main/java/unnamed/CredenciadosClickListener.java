/*
 * Services-menu action whose click asks Servicos.chamarTela to open the Credenciados screen, using
 * the Servicos instance given at construction.
 */
package unnamed;

import br.com.lorvidor.lorvidor.Credenciados;
import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.listas.ListButtonServicos;

public final class CredenciadosClickListener extends ListButtonServicos.Listener {
   final Servicos servicos;

   public CredenciadosClickListener(Servicos servicos) {
      super();
      this.servicos = servicos;
   }

   @Override
   public final void onClick() {
      this.servicos.chamarTela(Credenciados.class);
   }
}
