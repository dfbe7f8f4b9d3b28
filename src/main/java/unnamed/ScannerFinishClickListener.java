package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.rd.android.scanner.ZBarScannerActivity;

/**
 * Lida com o clique no botão confirmar da caixa de mensagem.
 * 
 */
public final class ScannerFinishClickListener implements DialogInterface.OnClickListener {

    /**
     * Referência a classe pai.
     */
    final ZBarScannerActivity activity;

    /**
     * Construtor padrão.
     * 
     * @param activity Atividade do scanner.
     */
    public ScannerFinishClickListener(ZBarScannerActivity activity) {
        super();
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
