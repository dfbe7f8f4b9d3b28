/*
 * Character filter that accepts every character and returns each one unchanged.
 */
package unnamed;

public final class AcceptAllCharFilter implements CharFilter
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
		return true;
	}
}
