package br.com.lorvidor.rd.android.scanner;

/**
 * Resultado de uma leitura: o texto lido, ou erro quando ela foi cancelada.
 */
public class ScannerInterface$ScannerResult {
    private final boolean erro;
    private final String value;

    public ScannerInterface$ScannerResult(boolean erro, String value) {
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
