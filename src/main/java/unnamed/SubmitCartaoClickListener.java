package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarCartao;

/**
 * Lida com o clique no botão adicionar a um cartão de débito.
 * 
 */
public final class SubmitCartaoClickListener implements View.OnClickListener {

    /**
     * Referência a classe pai.
     */
    final CartoesDebitoAdicionarCartao adicionarCartao;

    /**
     * Construtor padrão.
     * 
     * @param adicionarCartao referência.
     */
    public SubmitCartaoClickListener(CartoesDebitoAdicionarCartao adicionarCartao) {
        super();
        this.adicionarCartao = adicionarCartao;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // Desativa o botão adicionar cartão
        CartoesDebitoAdicionarCartao.getBotaoAdicionar(adicionarCartao).setEnabled(false);

        // Prossegue com a execução
        adicionarCartao.validarCartao();
    }

}
