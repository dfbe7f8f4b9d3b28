package unnamed;

import br.com.lorvidor.lorvidor.utils.EditTextMask;

/**
 * M&aacute;scara (integral) utilizada para formatar caracteres em campos de texto.
 * 
 */
public final class MaskCharFilter implements CharFilter {

    final EditTextMask mask;

    /**
     * Marcador de posi&ccedil;&atilde;o na m&aacute;scara.
     */
    public char placeholder;

    /**
     * Constr&oacute;i uma m&aacute;scara (integral) para um {@link EditTextMask}.
     * 
     * @param mask Modelo da m&aacute;scara
     * @param placeholder Marcador de posi&ccedil;&atilde;o para usar na m&aacute;scara
     */
    public MaskCharFilter(EditTextMask mask, char placeholder) {
        this.mask = mask;
        this.placeholder = placeholder;
    }

    /**
     * Not implemented.
     * 
     * @param ch N&atilde;o usado
     */
    @Override
    public final char transform(char ch) {
        throw new RuntimeException();
    }

    /**
     * @return Sempre <code>true</code>.
     */
    @Override
    public final boolean accepts(char ch) {
        return true;
    }

}
