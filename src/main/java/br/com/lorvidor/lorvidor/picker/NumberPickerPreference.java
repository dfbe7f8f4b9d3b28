/*
 * Dialog preference that stores an int under its key. The constructor reads the range and default
 * from XML. onBindDialogView pushes those values and the saved int into the dialog's picker.
 * onClick writes the picker's value back only when the positive button is pressed.
 */
package br.com.lorvidor.lorvidor.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;

import br.com.lorvidor.lorvidor.R;

public class NumberPickerPreference extends DialogPreference {

	private int startRange;

	private int endRange;

	private int defaultValue;

	private WpsNumberPicker picker;

	public NumberPickerPreference(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		// Without attributes, the range and default stay 0 and no dialog layout is assigned.
		if (attrs != null) {
			final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.numberpicker);

			startRange = array.getInteger(R.styleable.numberpicker_startRange, 0);
			endRange = array.getInteger(R.styleable.numberpicker_endRange, 200);
			defaultValue = array.getInteger(R.styleable.numberpicker_defaultValue, 0);

			array.recycle();

			setDialogLayoutResource(R.layout.number_picker_pref);
		}
	}

	public NumberPickerPreference(final Context context, final AttributeSet attrs) {
		this(context, attrs, android.R.attr.dialogPreferenceStyle);

	}

	public NumberPickerPreference(final Context context) {
		this(context, null);
	}

	@Override
	protected void onBindDialogView(final View view) {

		super.onBindDialogView(view);

		picker = (NumberPicker) view.findViewById(R.id.pref_num_picker);

		picker.setRange(startRange, endRange);
		// The stored value wins, and defaultValue applies only when the key is absent.
		picker.setCurrent(getSharedPreferences().getInt(getKey(), defaultValue));
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		switch (which) {

		case DialogInterface.BUTTON_POSITIVE:

			final int value = picker.getCurrent();

			// commit writes synchronously, and notifyChanged then lets the preference refresh what
			// it shows.
			getEditor().putInt(getKey(), value).commit();
			notifyChanged();
			break;
		}
	}

	/**
	 * Needs picker, which exists only after onBindDialogView. The fields are not updated, so the
	 * next bind brings back the XML range.
	 */
	public void setRange(final int startRange, final int endRange) {
		picker.setRange(startRange, endRange);
	}

}
