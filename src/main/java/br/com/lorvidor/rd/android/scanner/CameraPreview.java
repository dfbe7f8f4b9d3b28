package br.com.lorvidor.rd.android.scanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Mostra a imagem da câmera e entrega os quadros ao callback de leitura, com foco automático.
 */
public abstract class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    protected final Camera.PreviewCallback previewCallback;
    private final Camera.AutoFocusCallback autoFocusCallback;
    protected Camera camera;

    protected CameraPreview(Context context, Camera.PreviewCallback previewCallback, Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
        getHolder().addCallback(this);
    }

    /**
     * Troca a câmera; com uma câmera, a imagem começa logo.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
        if (camera != null) {
            iniciar();
        }
    }

    /**
     * Liga os quadros da câmera ao callback de leitura.
     */
    protected abstract void ligarCallback();

    private void iniciar() {
        try {
            camera.setPreviewDisplay(getHolder());
        } catch (Exception e) {
            // sem superfície ainda; surfaceCreated chama de novo
        }
        ligarCallback();
        camera.startPreview();
        camera.autoFocus(autoFocusCallback);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            iniciar();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
