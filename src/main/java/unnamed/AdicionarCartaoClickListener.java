package unnamed;

import android.support.v4.app.DialogFragment;
import android.view.View;

import br.com.lorvidor.lorvidor.CadastroCartao;
import br.com.lorvidor.lorvidor.dialog.AdicionarCartaoDialogFragment;

/**
 * Lida com o clique no botão adicionar cartão.
 * 
 */
public final class AdicionarCartaoClickListener implements View.OnClickListener {

    /**
     * Referência a classe pai.
     */
    final CadastroCartao cadastroCartao;

    /**
     * Construtor padrão.
     * 
     * @param cadastroCartao Referência pai.
     */
    public AdicionarCartaoClickListener(CadastroCartao cadastroCartao) {
        super();
        this.cadastroCartao = cadastroCartao;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        CadastroCartao.getAddButton(cadastroCartao).setEnabled(false);

        // Instancia um novo diálogo para adicionar cartão
        DialogFragment dialogFragment = AdicionarCartaoDialogFragment.getNovaInstancia(CadastroCartao.getMes(), CadastroCartao.getAno());

        // Exibe no contexto atual
        dialogFragment.show(cadastroCartao.getSupportFragmentManager(), "Adicionar Cartão");
    }

}
