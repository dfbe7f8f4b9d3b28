package br.com.lorvidor.rd.android.scanner;

/**
 * Conferência do código lido.
 */
public class Util {

    /**
     * Dígito verificador módulo 10 (pesos 3 e 1 a partir da direita), o do último algarismo.
     */
    public static boolean validarCrc(String codigo) {
        if (!codigo.matches("\\d{2,}")) {
            return false;
        }
        int soma = 0;
        for (int i = codigo.length() - 2, peso = 3; i >= 0; i--, peso = 4 - peso) {
            soma += (codigo.charAt(i) - '0') * peso;
        }
        return (10 - soma % 10) % 10 == codigo.charAt(codigo.length() - 1) - '0';
    }
}
