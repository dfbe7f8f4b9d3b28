package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.CadastroCartao;

/**
 * Lida com o clique no botao fechar e destroi a activity.
 * 
 */
public final class CadastroCartaoCloseListener implements View.OnClickListener {

    /**
     * Referência a classe pai.
     */
    final CadastroCartao cadastroCartao;

    /**
     * Construtor padrão.
     * 
     * @param cadastroCartao referência.
     */
    public CadastroCartaoCloseListener(CadastroCartao cadastroCartao) {
        super();
        this.cadastroCartao = cadastroCartao;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        cadastroCartao.finish();
    }

}
