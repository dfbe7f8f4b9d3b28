package unnamed;

import br.com.lorvidor.rd.android.scanner.ZBarScannerActivity;

import java.util.TimerTask;

/**
 * Lida com a atualizacao de imagem do scanner na interface do usuario a partir da thread de background.
 * 
 */
public final class ScannerRefreshTask extends TimerTask {

    /**
     * Referência a classe pai.
     */
    final ZBarScannerActivity activity;

    /**
     * Construtor padrão.
     * 
     * @param activity Referência a classe pai.
     */
    public ScannerRefreshTask(ZBarScannerActivity activity) {
        super();
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see java.util.TimerTask#run()
     */
    @Override
    public final void run() {
        /*
         * Fica dentro de uma runnable para executar na thread da IU
         */
        activity.runOnUiThread(new ScannerRefreshRunnable(this));
    }

}
