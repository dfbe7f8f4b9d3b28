package br.com.lorvidor.rd.android.scanner;

/**
 * Parâmetros da leitura; cada um é o extra de mesmo nome lido por ZBarScannerActivity.
 */
public interface ScannerParameters {
    String SCAN_DIGITS = "SCAN_DIGITS";
    String SCAN_MODES = "SCAN_MODES";
    String CAMERA_SECUNDARIA = "CAMERA_SECUNDARIA";
    String MOSTRAR_LCD_BRANCO = "MOSTRAR_LCD_BRANCO";
    String MOSTRAR_LCD_BRANCO_2 = "MOSTRAR_LCD_BRANCO_2";
    String TEXTO_ESCANER = "TEXTO_ESCANER";
    String FAST_MODE = "FAST_MODE";
}
