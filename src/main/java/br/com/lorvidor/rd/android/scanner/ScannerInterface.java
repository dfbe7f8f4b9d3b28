package br.com.lorvidor.rd.android.scanner;

import android.content.Intent;

/**
 * Leitor de códigos de barras usado pelas telas que escaneiam.
 */
public interface ScannerInterface {

    /**
     * Guarda um parâmetro da leitura (veja ScannerParameters).
     */
    void setParameter(String key, Object value);

    void startScan(int requestCode);

    /**
     * Resultado de onActivityResult de uma leitura iniciada por startScan.
     */
    ScannerInterface$ScannerResult parseResult(int requestCode, int resultCode, Intent data);
}
