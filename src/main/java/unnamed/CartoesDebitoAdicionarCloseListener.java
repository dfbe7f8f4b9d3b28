package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarCartao;

/**
 * Lida com o clique no botão de fechar, terminando a activity.
 * 
 */
public final class CartoesDebitoAdicionarCloseListener implements View.OnClickListener {

    /**
     * Referência a classe pai.
     */
    final CartoesDebitoAdicionarCartao adicionarCartao;

    /**
     * Construtor padrão.
     * 
     * @param adicionarCartao referência.
     */
    public CartoesDebitoAdicionarCloseListener(CartoesDebitoAdicionarCartao adicionarCartao) {
        super();
        this.adicionarCartao = adicionarCartao;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // Fecha a activity
        adicionarCartao.finish();
    }

}
