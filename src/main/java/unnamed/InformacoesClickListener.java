/*
 * Services-menu action whose click opens the information screen through Servicos.telaInformacoes,
 * using the Servicos instance given at construction.
 */
package unnamed;

import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.listas.ListButtonServicos;

public final class InformacoesClickListener extends ListButtonServicos.Listener {
   final Servicos servicos;

   public InformacoesClickListener(Servicos servicos) {
      super();
      this.servicos = servicos;
   }

   @Override
   public final void onClick() {
      this.servicos.telaInformacoes();
   }
}
