/*
 * Character filter that accepts only characters for which Character.isDigit is true and returns
 * them unchanged.
 */
package unnamed;

public final class DigitCharFilter implements CharFilter
{
  public static CharFilter instance;

  @Override
  public final char transform(char ch)
  {
    return ch;
  }

  @Override
  public final boolean accepts(char ch)
  {
    return Character.isDigit(ch);
  }
}
