package unnamed;

import br.com.lorvidor.rd.android.scanner.ZBarScannerActivity;

/**
 * Runnable que ocupa-se de efetuar a chamada para auto focagem.
 * 
 */
public final class AutoFocusRunnable implements Runnable {

    /**
     * Referência ao pai.
     */
    final ZBarScannerActivity activity;

    /**
     * Criador da classe.
     * 
     * @param activity Referência à atividade do scanner.
     */
    public AutoFocusRunnable(ZBarScannerActivity activity) {
        super();
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        if (ZBarScannerActivity.getCamera(activity) != null) {
            try {
                ZBarScannerActivity.getCamera(activity).autoFocus(activity.autoFocusCallback);

            } catch (Exception e) {
            }
        }
    }

}
