package unnamed;

/**
 * {@link CharFilter} que aceita s&oacute; letras, e converte para mai&uacute;scula.
 */
public final class UpperCaseLetterFilter implements CharFilter {

    /**
     * Filtro para aceitar qualquer caracter alfab&eacute;tico (mas s&oacute; em mai&uacute;scula).
     */
    public static CharFilter instance;

    @Override
    public final char transform(char ch) {
        return Character.toUpperCase(ch);
    }

    @Override
    public final boolean accepts(char ch) {
        return Character.isLetter(ch);
    }

}
