package br.com.lorvidor.rd.android.scanner;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;

/**
 * Entrega os quadros num buffer reaproveitado, devolvido à câmera depois de cada leitura, sem
 * alocar um array novo por quadro.
 */
public class FasterCameraPreview extends CameraPreview implements Camera.PreviewCallback {

    public FasterCameraPreview(Context context, Camera.PreviewCallback previewCallback, Camera.AutoFocusCallback autoFocusCallback) {
        super(context, previewCallback, autoFocusCallback);
    }

    @Override
    protected void ligarCallback() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        camera.setPreviewCallbackWithBuffer(this);
        camera.addCallbackBuffer(new byte[size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8]);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        previewCallback.onPreviewFrame(data, camera);
        camera.addCallbackBuffer(data);
    }
}
