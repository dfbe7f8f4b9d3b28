/*
 * Checks that scanning a ticket barcode leads to the ticket lookup for that number. quadro()
 * builds a camera frame carrying an ITF barcode, which is handed to the scanner through the shadow
 * camera's preview callback. The scanner's result is then routed back to PagamentoEscanear, which
 * must open PagamentoTicket showing the code.
 */
package br.com.lorvidor.lorvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import br.com.lorvidor.rd.android.scanner.ZBarScannerActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.ITFWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

public class EscanearTicketTest extends AppTeste {

    /** An interleaved 2 of 5 barcode drawn into the luminance plane of an NV21 preview frame. */
    private static byte[] quadro(String codigo, Camera.Size tamanho) {
        // NV21 holds a full-size luminance plane followed by a half-size chroma plane, so a
        // 640x480 frame needs 640*480*3/2 = 460800 bytes.
        byte[] quadro = new byte[tamanho.width * tamanho.height * 3 / 2];
        Arrays.fill(quadro, (byte) 255);
        // The barcode asks for three quarters of the frame width and a third of its height; ITF
        // encodes digits in pairs, so the code needs an even digit count, as the 12 digits used
        // here have.
        BitMatrix barras = new ITFWriter().encode(codigo, BarcodeFormat.ITF, tamanho.width * 3 / 4, tamanho.height / 3);
        // Offsets come from the matrix's actual size and centre it; a 480-wide barcode in a
        // 640-wide frame starts at x0 = 80.
        int x0 = (tamanho.width - barras.getWidth()) / 2, y0 = (tamanho.height - barras.getHeight()) / 2;
        for (int y = 0; y < barras.getHeight(); y++) {
            for (int x = 0; x < barras.getWidth(); x++) {
                if (barras.get(x, y)) {
                    // Row-major index into the luminance plane only; dark modules become 0 on the
                    // 255 background.
                    quadro[(y0 + y) * tamanho.width + x0 + x] = 0;
                }
            }
        }
        return quadro;
    }

    @Test
    public void escaneiaOCodigoDoTicketEConsultaOTicket() {
        // Granting the camera permission up front and registering camera 0 lets the scanner open a
        // camera without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Servicos servicos = servicos();
        tocarServico(servicos, "Pagamento de ticket");
        PagamentoEscanear escanear = abrir(servicos, PagamentoEscanear.class);
        // An interrupted permission request answers with empty arrays.
        escanear.onRequestPermissionsResult(1, new String[0], new int[0]);

        tocar(escanear, R.id.btEscanear);
        Intent pedido = shadowOf(escanear).getNextStartedActivity();
        assertEquals(ZBarScannerActivity.class.getName(), pedido.getComponent().getClassName());
        ZBarScannerActivity leitor = Robolectric.buildActivity(ZBarScannerActivity.class, pedido).setup().get();
        Camera camera = ZBarScannerActivity.getCamera(leitor);
        // The preview must be running for invokePreviewCallback to reach the scanner.
        assertTrue(shadowOf(camera).isPreviewing());

        shadowOf(camera).invokePreviewCallback(quadro("000000012345", camera.getParameters().getPreviewSize()));
        assertTrue(leitor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(leitor).getResultCode());
        // Hands the scanner's result code and intent back to the screen that started it, as the
        // system would.
        shadowOf(escanear).receiveResult(pedido, shadowOf(leitor).getResultCode(), shadowOf(leitor).getResultIntent());

        assertTrue(textos(abrir(escanear, PagamentoTicket.class)).contains("000000012345"));
    }
}
