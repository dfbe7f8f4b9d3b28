package unnamed;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarCartao;

/**
 * Força o clique no botão de scaneamento.
 * 
 */
public final class ScanButtonClickRunnable implements Runnable {

    /**
     * Referência a classe pai.
     */
    final CartoesDebitoAdicionarCartao adicionarCartao;

    /**
     * Construtor padrão.
     * 
     * @param adicionarCartao Referência.
     */
    public ScanButtonClickRunnable(CartoesDebitoAdicionarCartao adicionarCartao) {
        super();
        this.adicionarCartao = adicionarCartao;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        CartoesDebitoAdicionarCartao.getScanButton(adicionarCartao).performClick();
    }

}
