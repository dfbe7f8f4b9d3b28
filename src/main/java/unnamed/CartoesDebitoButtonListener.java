package unnamed;

import br.com.lorvidor.lorvidor.CartoesDebito;
import br.com.lorvidor.lorvidor.listas.BotoesListCartoesPrePagoListener;
import br.com.lorvidor.lorvidor.objetos.CartaoDebito;

/**
 * Lida com o clique no botao da lista de cartoes de debito.
 * 
 */
public final class CartoesDebitoButtonListener implements BotoesListCartoesPrePagoListener {

    /**
     * Referência a classe pai.
     */
    final CartoesDebito cartoesDebito;

    /**
     * Construtor padrão.
     * 
     * @param cartoesDebito Referência a classe pai.
     */
    public CartoesDebitoButtonListener(CartoesDebito cartoesDebito) {
        super();
        this.cartoesDebito = cartoesDebito;
    }

    /* (non-Javadoc)
     * @see br.com.lorvidor.lorvidor.listas.BotoesListCartoesPrePagoListener#onAdicionar(br.com.lorvidor.lorvidor.objetos.CartaoDebito)
     */
    @Override
    public final void onAdicionar(CartaoDebito cartaoDebito) {
        /*
         * Consulta os valores para recarga do cartão
         */
        CartoesDebito.setAsyncTask(cartoesDebito, new ConsultarValoresRecargaTask(this, cartaoDebito).execute());
    }

    /* (non-Javadoc)
     * @see br.com.lorvidor.lorvidor.listas.BotoesListCartoesPrePagoListener#onConsultar(br.com.lorvidor.lorvidor.objetos.CartaoDebito)
     */
    @Override
    public final void onConsultar(CartaoDebito cartaoDebito) {
        // Consulta o saldo do cartão e exibe em popup
        CartoesDebito.setAsyncTask(cartoesDebito, new ConsultarSaldoTask(this, cartaoDebito).execute());
    }

}
