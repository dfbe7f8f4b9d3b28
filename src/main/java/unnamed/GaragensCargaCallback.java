/*
 * Handles the garage list from an asynchronous request started from Servicos, choosing the next
 * step by the list's size and managing the progress dialog itself.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

import java.util.List;

public final class GaragensCargaCallback extends AsyncRequestHandler {
      final Servicos servicos;

      public GaragensCargaCallback(Servicos servicos, Activity activity) {
         super(activity, true);
         this.servicos = servicos;
      }

      @Override
      public final void onSuccess(Object result) {
         List garagens = (List)result;
         // Zero garages shows a long toast, one garage goes straight to carregarTelaLotacao, and
         // two or more show a selection dialog.
         if(garagens.size() == 0) {
            Toast.makeText(this.getActivity(), "Servi\u00e7o indispon\u00edvel no momento!", 1).show();
            this.getProgressDialog().dismiss();
         } else if(garagens.size() == 1) {
            // The progress dialog is handed on here still open rather than dismissed, unlike the
            // other two branches.
            this.servicos.carregarTelaLotacao(((Garagem)garagens.get(0)).getKey(), this.getProgressDialog());
         } else {
            this.servicos.criarDialogSelecionarGaragem(garagens);
            this.getProgressDialog().dismiss();
         }
      }

      @Override
      public final void onError(String erro) {
         // The error alert is shown before the progress dialog is dismissed.
         Dialogs.alertaErroAtivaBotao("Erro ao obter lota\u00e7\u00e3o!", erro, this.getActivity(), new View[]{null});
         this.getProgressDialog().dismiss();
      }

      @Override
      public final void beforeReturn(boolean sucesso) {
         // Runs whatever sucesso is, re-enabling the services list that ServicosItemClickListener
         // disabled.
         this.servicos.adapter.setEnabled(true);
      }

      @Override
      public final boolean shouldCloseDialog(AlertDialog dialog) {
         return false;
      }
   }
