/*
 * Input filter for the picker's text field. Without displayed values it defers to the picker's
 * number filter. With them it accepts a text edit only if the resulting text is a prefix of a
 * displayed value.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import br.com.lorvidor.lorvidor.picker.NumberPicker;

public final class NumberPickerInputFilter implements InputFilter
{
	final NumberPicker picker;

	public NumberPickerInputFilter(NumberPicker picker)
	{
		this.picker = picker;
	}


	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest,
		int dstart, int dend)
	{
		CharSequence filtered;

		if (NumberPicker.getDisplayedValues(picker) == null)
			filtered = NumberPicker.getNumberInputFilter(picker).filter(source, start, end, dest, dstart, dend);
		else {
			filtered = String.valueOf(source.subSequence(start, end));
			// This rebuilds the field as it would read after the edit. The text before dstart, the
			// inserted text and the text after dend are joined. For example, with dest "J", dstart
			// and dend equal to 1 and an inserted "a", the result is "Ja".
			String result = "" + dest.subSequence(0, dstart) + filtered +
				dest.subSequence(dend, dest.length());

			// accept only text that is the start of one of the displayed values
			for (String str: NumberPicker.getDisplayedValues(picker)) {
				if (str.toLowerCase().startsWith(
					result.toLowerCase()))
					return filtered;
			}
			// No displayed value matched, so an empty string is returned and the edit is dropped.
			// With values "Jan" and "Fev", typing "x" after "J" gives "jx", which is rejected.
			filtered = "";
		}

		return filtered;
	}
}
