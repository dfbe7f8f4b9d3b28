/*
 * Collects reading parameters in a Bundle and passes them as extras to ZBarScannerActivity through
 * startActivityForResult. It then turns the returned intent into a ScannerResult. setParameter
 * calls must come before startScan to reach that scan.
 */
package br.com.lorvidor.rd.android.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Leitura pela câmera com o ZBar: abre ZBarScannerActivity com os parâmetros como extras.
 */
public class ZBarScanner implements ScannerInterface {
    private final Activity activity;
    private final Bundle parametros = new Bundle();

    public ZBarScanner(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setParameter(String key, Object value) {
        // int arrays and Booleans keep their type. Any other value, null included, is stored as
        // its String.valueOf text, so an Integer 5 becomes "5".
        if (value instanceof int[]) {
            parametros.putIntArray(key, (int[]) value);
        } else if (value instanceof Boolean) {
            parametros.putBoolean(key, (Boolean) value);
        } else {
            parametros.putString(key, String.valueOf(value));
        }
    }

    @Override
    public void startScan(int requestCode) {
        Intent intent = new Intent(activity, ZBarScannerActivity.class);
        intent.putExtras(parametros);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ScannerResult parseResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, or a missing intent, becomes an error with no value. An
        // OK intent without SCAN_RESULT still gives a non-error result whose value is null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            return new ScannerResult(false, data.getStringExtra("SCAN_RESULT"));
        }
        return new ScannerResult(true, null);
    }
}
