package unnamed;

import android.widget.AutoCompleteTextView;

import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarCartao;
import br.com.lorvidor.lorvidor.objetos.Garagem;

/**
 * Classe que lida com a validação do auto validador, caso o usuário digite uma garagem inteira.
 * 
 */
public final class GaragemValidator implements AutoCompleteTextView.Validator {

    /**
     * Referência a classe pai.
     */
    final CartoesDebitoAdicionarCartao adicionarCartao;

    /**
     * Construtor padrão.
     * 
     * @param adicionarCartao Referência ao pai.
     */
    public GaragemValidator(CartoesDebitoAdicionarCartao adicionarCartao) {
        super();
        this.adicionarCartao = adicionarCartao;
    }

    /* (non-Javadoc)
     * @see android.widget.AutoCompleteTextView.Validator#isValid(java.lang.CharSequence)
     */
    @Override
    public final boolean isValid(CharSequence text) {
        // Percorre a lista de garagens e seleciona a que tiver o nome digitado
        for (Garagem garagem : CartoesDebitoAdicionarCartao.getExtras().getGaragens()) {
            if (garagem.getNome().equals(text.toString())) {
                // Seta garagem no spinner
                CartoesDebitoAdicionarCartao.getGaragemSpinner(adicionarCartao).setSelection(CartoesDebitoAdicionarCartao.getGaragemAdapter(adicionarCartao).getPosition(garagem));
            }
        }

        return true;
    }

    /* (non-Javadoc)
     * @see android.widget.AutoCompleteTextView.Validator#fixText(java.lang.CharSequence)
     */
    @Override
    public final CharSequence fixText(CharSequence invalidText) {
        return null;
    }

}
