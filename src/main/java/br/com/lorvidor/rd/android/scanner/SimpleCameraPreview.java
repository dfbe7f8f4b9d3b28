/*
 * Hands each camera preview frame straight to the reading callback, using the plain per-frame
 * delivery rather than a reused buffer.
 */
package br.com.lorvidor.rd.android.scanner;

import android.content.Context;
import android.hardware.Camera;

/**
 * Entrega cada quadro da câmera ao callback.
 */
public class SimpleCameraPreview extends CameraPreview {

    public SimpleCameraPreview(Context context, Camera.PreviewCallback previewCallback, Camera.AutoFocusCallback autoFocusCallback) {
        super(context, previewCallback, autoFocusCallback);
    }

    @Override
    protected void ligarCallback() {
        // CameraPreview calls this before startPreview, so frames reach the callback from the
        // first one on.
        camera.setPreviewCallback(previewCallback);
    }
}
