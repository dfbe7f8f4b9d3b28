package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.rd.android.scanner.IntentIntegrator;

/**
 * Lida com o clique no botão do diálogo e não executa nenhuma ação.
 * 
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Referência ao pai.
     */
    final IntentIntegrator integrator;

    /**
     * Construtor padrão.
     * 
     * @param integrator Referência a classe pai.
     */
    public NoOpDialogClickListener(IntentIntegrator integrator) {
        super();
        this.integrator = integrator;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nada faz
    }

}
