/*
 * Picker formatter that writes an int with zero padding to at least two digits, reusing one
 * buffer, Formatter and argument array across calls.
 */
package unnamed;

import br.com.lorvidor.lorvidor.picker.NumberPicker;

import java.util.Formatter;

public final class TwoDigitFormatter implements NumberPicker.Formatter
{
	final StringBuilder buffer;
	final Formatter formatter;
	final Object[] args;

	public TwoDigitFormatter()
	{
		buffer = new StringBuilder();
		formatter = new Formatter(buffer);
		args = new Object[1];
	}

	@Override
	public final String toString(int value)
	{
		args[0] = value;
		// The Formatter appends to the buffer, so it is cleared first. Otherwise each call's text
		// would follow the previous one. For example, 7 gives "07" and 123 gives "123".
		buffer.delete(0, buffer.length());
		formatter.format("%02d", args);
		return formatter.toString();
	}
}
