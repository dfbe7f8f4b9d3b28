/*
 * Checks and starts the registration of a matricula for the garage chosen in the spinner. On click
 * it disables the add button and rejects an empty field. It then loads the stored Credenciado
 * list, decrypting "VAR_CREDENCIADOS" with CredenciadoListTypeToken supplying the generic type,
 * and stops with an error if the same matricula and garage pair is already there. Otherwise it
 * hands the typed text and the garage key to ValidarCredenciadoTask.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CredenciadoAdicionar;
import br.com.lorvidor.lorvidor.objetos.Credenciado;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.Util;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdicionarCredenciadoClickListener
    implements android.view.View.OnClickListener
{

    final CredenciadoAdicionar adicionarActivity;

    public AdicionarCredenciadoClickListener(CredenciadoAdicionar activity)
    {
        adicionarActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Disabled before any check so a second tap cannot start a parallel registration; the
        // empty-field path passes the button to alertaErroAtivaBotao so it can be used again.
        CredenciadoAdicionar.getBotaoAdicionar(adicionarActivity).setEnabled(false);
        String matricula = CredenciadoAdicionar.getCampoMatricula(adicionarActivity).getText().toString();
        if (matricula.length() == 0)
        {
            Dialogs.alertaErroAtivaBotao("N\u00famero da Matricula inv\u00e1lida!", "", adicionarActivity, new View[] {
                CredenciadoAdicionar.getBotaoAdicionar(adicionarActivity)
            });
            return;
        }
        // Null means nothing has been stored yet; it is replaced by an empty list so the duplicate
        // loop below simply finds no match.
        ArrayList credenciados = (ArrayList)Util.getJsonDecrypt(adicionarActivity, new CredenciadoListTypeToken(this), "VAR_CREDENCIADOS");
        if (credenciados == null)
        {
            credenciados = new ArrayList();
        }
        // The Garagem comes from the adapter at the spinner's current position and serves both the
        // duplicate check and the key sent to the task.
        Garagem garagem = CredenciadoAdicionar.getAdapterGaragens(adicionarActivity).getItem(CredenciadoAdicionar.getSpinnerGaragem(adicionarActivity).getSelectedItemPosition());
        // the same registration may not be added twice for one garage
        for (Iterator iterator = credenciados.iterator(); iterator.hasNext();)
        {
            if (((Credenciado)iterator.next()).equals(matricula, garagem))
            {
                Dialogs.alertaErroFinish("Usu\u00e1rio j\u00e1 cadastrado!", "Para recadastrar, primeiro clique em remover na lista de cadastros.", adicionarActivity);
                return;
            }
        }

        (new ValidarCredenciadoTask(this, matricula, garagem)).execute(new Object[] {
            CredenciadoAdicionar.getCampoMatricula(adicionarActivity).getText(), garagem.getKey()
        });
    }
}
