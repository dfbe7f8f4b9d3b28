package unnamed;

import android.hardware.Camera;

import br.com.lorvidor.rd.android.scanner.ZBarScannerActivity;

/**
 * Handler de callback para auto focagem da imagem.
 * 
 */
public final class AutoFocusCallbackHandler implements Camera.AutoFocusCallback {

    /**
     * Referência a classe pai.
     */
    final ZBarScannerActivity activity;

    /**
     * Construtor padrão.
     * 
     * @param activity Referência à atividade do scanner.
     */
    public AutoFocusCallbackHandler(ZBarScannerActivity activity) {
        super();
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.hardware.Camera.AutoFocusCallback#onAutoFocus(boolean, android.hardware.Camera)
     */
    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        // Repete a focagem após um segundo.
        ZBarScannerActivity.getHandler(activity).postDelayed(ZBarScannerActivity.getFocusRunnable(activity), 1000L);
    }

}
