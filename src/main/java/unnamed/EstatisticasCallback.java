/*
 * Handles the result of an asynchronous statistics request from Servicos. Success opens the
 * Lotacao screen with the returned list, failure shows an error alert, and beforeReturn re-enables
 * the services list in either case.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import br.com.lorvidor.lorvidor.Lotacao;
import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;

import java.io.Serializable;
import java.util.List;

public final class EstatisticasCallback extends AsyncRequestHandler {
      final Servicos servicos;

      public EstatisticasCallback(Servicos servicos, Activity activity, AlertDialog dialog) {
         super(activity, true, dialog);
         this.servicos = servicos;
      }

      @Override
      public final void onSuccess(Object result) {
         List estatisticas = (List)result;
         Intent intent = new Intent(this.getActivity(), Lotacao.class);
         // The list travels in the Intent under EXTRA_ESTATISTICAS, so its runtime type must be
         // Serializable or this cast throws.
         intent.putExtra("EXTRA_ESTATISTICAS", (Serializable)estatisticas);
         this.servicos.startActivity(intent);
      }

      @Override
      public final void onError(String erro) {
         Dialogs.alertaErroAtivaBotao("Erro ao obter lota\u00e7\u00e3o!", erro, this.getActivity(), new View[]{null});
      }

      @Override
      public final void beforeReturn(boolean sucesso) {
         // Runs whatever sucesso is, matching the setEnabled(false) done in
         // ServicosItemClickListener.
         this.servicos.adapter.setEnabled(true);
      }
   }
