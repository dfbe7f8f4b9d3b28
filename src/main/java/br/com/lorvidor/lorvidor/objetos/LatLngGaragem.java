package br.com.lorvidor.lorvidor.objetos;

/**
 * Posição de uma garagem (lista "latLngGaragensList" do Web Service).
 */
public class LatLngGaragem {
}
