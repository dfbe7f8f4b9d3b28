/*
 * Repeating step for a held picker button that moves the current value by one and schedules itself
 * again through the picker's repeat handler.
 */
package unnamed;

import br.com.lorvidor.lorvidor.picker.NumberPicker;

public final class NumberPickerRepeatRunnable implements Runnable
{
	final NumberPicker picker;

	public NumberPickerRepeatRunnable(NumberPicker picker)
	{
		this.picker = picker;
	}

	@Override
	public final void run()
	{
		if (NumberPicker.isIncrementing(picker)) {
			picker.changeCurrent(picker.mCurrent + 1);
			// It posts itself again after the repeat delay while incrementing. When neither
			// incrementing nor decrementing is set, nothing is posted and the repetition stops.
			NumberPicker.getRepeatHandler(picker).postDelayed(this, NumberPicker.getRepeatDelay(picker));
		}
		else if (NumberPicker.isDecrementing(picker)) {
			picker.changeCurrent(picker.mCurrent - 1);
			NumberPicker.getRepeatHandler(picker).postDelayed(this, NumberPicker.getRepeatDelay(picker));
		}
	}
}
