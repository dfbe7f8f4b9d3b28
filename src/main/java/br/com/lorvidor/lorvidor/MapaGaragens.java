/*
 * Declares an empty class with no fields or methods.
 */
package br.com.lorvidor.lorvidor;

public class MapaGaragens {
}
