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
    ScannerResult parseResult(int requestCode, int resultCode, Intent data);

    /**
     * Resultado de uma leitura: o texto lido, ou erro quando ela foi cancelada.
     */
    class ScannerResult {
        private final boolean erro;
        private final String value;

        public ScannerResult(boolean erro, String value) {
            this.erro = erro;
            this.value = value;
        }

        public boolean isErro() {
            return erro;
        }

        public String getValue() {
            return value;
        }
    }
}
