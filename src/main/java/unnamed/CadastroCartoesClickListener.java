/*
 * Services-menu action whose click opens the card registration screen through
 * Servicos.telaCadastroCartao, using the Servicos instance given at construction.
 */
package unnamed;

import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.listas.ListButtonServicos;

public final class CadastroCartoesClickListener extends ListButtonServicos.Listener {
   final Servicos servicos;

   public CadastroCartoesClickListener(Servicos servicos) {
      super();
      this.servicos = servicos;
   }

   @Override
   public final void onClick() {
      this.servicos.telaCadastroCartao();
   }
}
