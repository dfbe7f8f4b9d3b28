package br.com.lorvidor.rd.android.scanner;

/**
 * Marca a atividade de leitura do ZBar.
 */
public interface ZBarConstants {
}
