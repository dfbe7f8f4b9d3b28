package unnamed;

import br.com.lorvidor.rd.android.scanner.ZBarScannerActivity;

/**
 * Limpa a imagem do scanner na thread da IU.
 * 
 */
final class ScannerRefreshRunnable implements Runnable {

    /**
     * Referência a classe de atualização.
     */
    final ScannerRefreshTask task;

    /**
     * Construtor padrão.
     * 
     * @param task Tarefa de atualização.
     */
    ScannerRefreshRunnable(ScannerRefreshTask task) {
        super();
        this.task = task;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        ZBarScannerActivity.getBoundsViewOf(task.activity).setImageBitmap(null);

        ZBarScannerActivity.cancelRetryOf(task.activity);
    }

}
