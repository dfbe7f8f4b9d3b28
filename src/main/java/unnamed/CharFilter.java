package unnamed;

public interface CharFilter {
    /**
     * Recebe o s&iacute;mbolo do usu&aacute;rio e retorna o s&iacute;mbolo
     * transformado (ou o mesmo).
     * 
     * @param ch S&iacute;mbolo que o usu&aacute;rio inseriu.
     * @return S&iacute;mbolo da m&aacute;scara como resultado da filtragem.
     */
    char transform(char ch);

    /**
     * Chamado para verificar a compatibilidade de caracteres.
     * 
     * @param ch O s&iacute;mbolo para verificar.
     * @return Se <code>ch</code> &eacute; usado na filtragem.
     */
    boolean accepts(char ch);
}
