/*
 * Starts barcode scanning from the PagamentoEscanear screen once camera permission is held. The
 * scanner button is disabled on every click. Without permission the click only requests it, and no
 * scan starts. With permission the screen's scanner is configured for the expected barcode and
 * started.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import br.com.lorvidor.rd.android.scanner.ScannerInterface;
import br.com.lorvidor.rd.android.scanner.ScannerParameters;
import br.com.lorvidor.lorvidor.PagamentoEscanear;

import net.sourceforge.zbar.Symbol;

public final class ScannerButtonListener implements View.OnClickListener {

    final PagamentoEscanear pagamentoEscanear;

    public ScannerButtonListener(PagamentoEscanear pagamentoEscanear) {
        this.pagamentoEscanear = pagamentoEscanear;
    }

    @Override
    public final void onClick(View view) {

        PagamentoEscanear.botaoScanner(this.pagamentoEscanear).setEnabled(false);
        if (ContextCompat.checkSelfPermission(pagamentoEscanear, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Android passes request code 1 back with the permission result, so whatever handles
            // that result must check for 1.
            ActivityCompat.requestPermissions(this.pagamentoEscanear, new String[]{
                    Manifest.permission.CAMERA
            }, 1);
        } else {

            ScannerInterface scanner = this.pagamentoEscanear.getScanner();
            // Limits reading to twelve-digit Interleaved 2 of 5 symbols, which matches the
            // twelve-digit tickets the payment task extracts.
            scanner.setParameter(ScannerParameters.SCAN_DIGITS, new int[]{12});
            scanner.setParameter(ScannerParameters.SCAN_MODES, new int[]{Symbol.I25});
            scanner.setParameter(ScannerParameters.CAMERA_SECUNDARIA, false);
            scanner.setParameter(ScannerParameters.MOSTRAR_LCD_BRANCO, false);
            scanner.setParameter(ScannerParameters.MOSTRAR_LCD_BRANCO_2, false);
            // Shows a prompt asking the user to point the camera at the code.
            scanner.setParameter(ScannerParameters.TEXTO_ESCANER, "Aponte a câmera para o código");
            scanner.setParameter(ScannerParameters.FAST_MODE, false);
            scanner.startScan(23719);
        }
    }
}
