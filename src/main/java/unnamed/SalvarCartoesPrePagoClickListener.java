package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CartoesDebito;
import br.com.lorvidor.lorvidor.utils.Util;

/**
 * Lida com o clique do botao adicionar na lista de cartoes de pre pago, salvando a lista antes de prosseguir.
 * 
 */
public final class SalvarCartoesPrePagoClickListener implements View.OnClickListener {

    /**
     * Referência a classe pai.
     */
    final CartoesDebito cartoesDebito;

    /**
     * Construtor padrão.
     * 
     * @param cartoesDebito Referência a classe pai.
     */
    public SalvarCartoesPrePagoClickListener(CartoesDebito cartoesDebito) {
        super();
        this.cartoesDebito = cartoesDebito;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        CartoesDebito.getAddButton(cartoesDebito).setEnabled(false);

        // Salva a lista de cartões, com persistência criptografada
        Util.saveCryptJsonVar(cartoesDebito, CartoesDebito.getCartoes(cartoesDebito), "CARTOESPREPAGO");

        // Prossegue com a adição do cartão
        cartoesDebito.loadCartoes();
    }

}
