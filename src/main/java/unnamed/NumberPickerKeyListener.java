/*
 * Key listener for the picker's numeric text field. It limits typing to the picker's digit
 * characters and rejects edits whose parsed value would be above picker.mEnd.
 */
package unnamed;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

import br.com.lorvidor.lorvidor.picker.NumberPicker;

public final class NumberPickerKeyListener extends NumberKeyListener
{
	final NumberPicker picker;

	public NumberPickerKeyListener(NumberPicker picker)
	{
		this.picker = picker;
	}


	@Override
	public final int getInputType()
	{
		return InputType.TYPE_CLASS_NUMBER;
	}

	@Override
	protected final char[] getAcceptedChars()
	{
		return NumberPicker.getDigitChars();
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
		Spanned dest, int dstart, int dend)
	{
		CharSequence sourceString = super.filter(source, start, end, dest, dstart,
			dend);
		// A null result from InputFilter.filter means the source is kept unchanged, so the
		// original slice is used to build the resulting text.
		if (sourceString == null)
			sourceString = source.subSequence(start, end);
		String result = ""
			+ dest.subSequence(0, dstart)
			+ sourceString
			+ dest.subSequence(dend,
				dest.length());

		// An empty result, such as after deleting every character, is accepted without parsing.
		if ("".equals(result))
			return result;
		else {
			int val = NumberPicker.parseValue(picker, result);

			// Example: with mEnd 59 and dest "6", typing "0" gives "60". That value is over 59, so
			// the edit is rejected. Typing "5" after "5" gives "55", which is kept.
			return (val > picker.mEnd) ? "" : sourceString;
		}
	}
}
