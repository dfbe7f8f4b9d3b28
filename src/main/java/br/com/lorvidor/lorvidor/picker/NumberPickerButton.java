/*
 * Image button that stops a repeating increment or decrement on the linked picker when it is
 * released. Touch and trackball events stop it on ACTION_UP or ACTION_CANCEL, and keys stop it on
 * a DPAD_CENTER or ENTER key-up. All three paths go through stopRepeat, which uses the button's
 * view id to pick which action to cancel.
 */
package br.com.lorvidor.lorvidor.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageButton;

import br.com.lorvidor.lorvidor.R;

public class NumberPickerButton extends ImageButton {

	private NumberPicker numberPicker;

	public NumberPickerButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public NumberPickerButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public NumberPickerButton(final Context context) {
		super(context);
	}

	/**
	 * Must be called before any release on a button with the increment or decrement id, because
	 * stopRepeat uses this reference without a null check.
	 */
	public void setNumberPicker(final NumberPicker picker) {
		numberPicker = picker;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		stopOnRelease(event);
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(final MotionEvent event) {
		stopOnRelease(event);
		return super.onTrackballEvent(event);
	}

	/**
	 * Used for arrows and keys
	 */
	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
			stopRepeat();
		}
		return super.onKeyUp(keyCode, event);
	}

	private void stopOnRelease(final MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_UP)) {
			stopRepeat();
		}
	}

	private void stopRepeat() {
		// A button with any other id does nothing here.
		if (R.id.increment == getId()) {
			numberPicker.cancelIncrement();
		} else if (R.id.decrement == getId()) {
			numberPicker.cancelDecrement();
		}
	}
}
