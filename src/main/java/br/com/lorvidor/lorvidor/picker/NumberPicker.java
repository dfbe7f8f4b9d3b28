/*
 * Number entry made of increment and decrement buttons around a numeric text field. mCurrent is
 * the value: setCurrent clamps into mStart..mEnd, while changeCurrent, used by clicks and by
 * getCurrent, wraps to the opposite end. A long press records the direction and posts the repeat
 * runnable on mHandler, and cancelIncrement and cancelDecrement clear those flags. Static
 * accessors give the helper filter, key listener and runnable classes, which receive this picker,
 * its internal state.
 */
package br.com.lorvidor.lorvidor.picker;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import br.com.lorvidor.lorvidor.R;

import unnamed.NumberPickerInputFilter;
import unnamed.NumberPickerKeyListener;
import unnamed.NumberPickerRepeatRunnable;

/**
 * Seletor numérico de botões mais/menos e campo de texto (layout number_picker). Segurar um botão
 * repete o passo; o valor dá a volta entre o início e o fim da faixa.
 */
public class NumberPicker extends LinearLayout implements WpsNumberPicker, View.OnClickListener, View.OnLongClickListener {

	public interface Formatter {
		String toString(int value);
	}

	/**
	 * The characters accepted as input, handed out through getDigitChars.
	 */
	private static final char[] DIGIT_CHARACTERS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

	private final Handler mHandler = new Handler();
	private final Runnable mRunnable = new NumberPickerRepeatRunnable(this);
	private final EditText mText;
	/**
	 * Built but not installed on mText; the text field gets a different filter, and this one is
	 * reached through getNumberInputFilter.
	 */
	private final InputFilter mNumberInputFilter = new NumberPickerKeyListener(this);
	private final NumberPickerButton mIncrementButton;
	private final NumberPickerButton mDecrementButton;
	/**
	 * Sem valores exibidos, o campo mostra o número.
	 */
	private String[] mDisplayedValues;
	private int mStart = 0;
	/**
	 * Public and defaulting to 200, so the range is 0..200 until setRange is called.
	 */
	public int mEnd = 200;
	public int mCurrent;
	/**
	 * Interval handed out through getRepeatDelay.
	 */
	private final long mSpeed = 300;
	private boolean mIncrement;
	private boolean mDecrement;

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.number_picker, this, true);
		mIncrementButton = (NumberPickerButton) findViewById(R.id.increment);
		mDecrementButton = (NumberPickerButton) findViewById(R.id.decrement);
		// Both buttons share this picker as click and long-click handler and get a reference back
		// to it.
		for (NumberPickerButton button : new NumberPickerButton[] {mIncrementButton, mDecrementButton}) {
			button.setOnClickListener(this);
			button.setOnLongClickListener(this);
			button.setNumberPicker(this);
		}
		mText = (EditText) findViewById(R.id.timepicker_input);
		mText.setFilters(new InputFilter[] {new NumberPickerInputFilter(this)});
		mText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		// Shows the initial value, 0, in the field.
		updateView();
	}

	@Override
	public void setRange(int start, int end) {
		mStart = start;
		mEnd = end;
		// Changing the range resets the value to the new start, even if the old value fits.
		mCurrent = start;
		updateView();
	}

	@Override
	public void setCurrent(int current) {
		// Clamps rather than wraps: with 0..200, 250 becomes 200 and -5 becomes 0.
		mCurrent = Math.max(mStart, Math.min(mEnd, current));
		updateView();
	}

	@Override
	public int getCurrent() {
		// Typed text is parsed and applied before returning, so uncommitted edits count; an empty
		// field keeps the last value.
		String text = mText.getText().toString();
		if (text.length() > 0) {
			// Goes through wrapping, so typing 250 with range 0..200 yields 0, not 200.
			changeCurrent(parseValue(this, text));
		}
		return mCurrent;
	}

	/**
	 * Vai para o valor dado, dando a volta nas pontas da faixa.
	 */
	public void changeCurrent(int current) {
		// Overshoot by any amount jumps to the other end: with 0..200, 201 becomes 0 and -1
		// becomes 200.
		if (current > mEnd) {
			current = mStart;
		} else if (current < mStart) {
			current = mEnd;
		}
		mCurrent = current;
		updateView();
	}

	@Override
	public void onClick(View v) {
		// Any view other than the increment button steps down.
		changeCurrent(v == mIncrementButton ? mCurrent + 1 : mCurrent - 1);
	}

	@Override
	public boolean onLongClick(View v) {
		// Exactly one direction flag is set per long press.
		mIncrement = v == mIncrementButton;
		mDecrement = !mIncrement;
		mHandler.post(mRunnable);
		// Returning true consumes the long press, so no single click follows it.
		return true;
	}

	public void cancelIncrement() {
		mIncrement = false;
	}

	public void cancelDecrement() {
		mDecrement = false;
	}

	private void updateView() {
		// Always shows the number itself; mDisplayedValues is not consulted here.
		mText.setText(String.valueOf(mCurrent));
		// Cursor goes to the end so further typing appends.
		mText.setSelection(mText.getText().length());
	}

	public static char[] getDigitChars() {
		return DIGIT_CHARACTERS;
	}

	public static String[] getDisplayedValues(NumberPicker p) {
		return p.mDisplayedValues;
	}

	public static InputFilter getNumberInputFilter(NumberPicker p) {
		return p.mNumberInputFilter;
	}

	public static long getRepeatDelay(NumberPicker p) {
		return p.mSpeed;
	}

	public static Handler getRepeatHandler(NumberPicker p) {
		return p.mHandler;
	}

	public static boolean isIncrementing(NumberPicker p) {
		return p.mIncrement;
	}

	public static boolean isDecrementing(NumberPicker p) {
		return p.mDecrement;
	}

	/**
	 * Valor de um texto digitado; o início da faixa quando não é um número.
	 */
	public static int parseValue(NumberPicker p, String str) {
		try {
			// Non-numeric text and values outside int range both throw NumberFormatException, so
			// both fall back to mStart.
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			return p.mStart;
		}
	}
}
