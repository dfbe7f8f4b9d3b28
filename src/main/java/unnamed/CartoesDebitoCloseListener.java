package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CartoesDebito;

/**
 * Lida com o clique do botao fechar da activity de cartoes de debito.
 * 
 */
public final class CartoesDebitoCloseListener implements View.OnClickListener {

    /**
     * Referência a classe pai.
     */
    final CartoesDebito cartoesDebito;

    /**
     * Construtor padrão.
     * 
     * @param cartoesDebito Referência a classe pai.
     */
    public CartoesDebitoCloseListener(CartoesDebito cartoesDebito) {
        super();
        this.cartoesDebito = cartoesDebito;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // Fecha a activity
        cartoesDebito.finish();
    }

}
