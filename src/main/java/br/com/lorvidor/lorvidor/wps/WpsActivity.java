/*
 * Abstract screen base that adds nothing to WpsFragmentActivity beyond restating Constantes.
 */
package br.com.lorvidor.lorvidor.wps;

import br.com.lorvidor.lorvidor.utils.Constantes;

public abstract class WpsActivity extends WpsFragmentActivity implements Constantes {

}
