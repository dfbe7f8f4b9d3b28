/*
 * Adapts the framework NumberPicker to WpsNumberPicker by mapping setRange, setCurrent and
 * getCurrent onto min, max and value. Every constructor first recolors the selection divider
 * through reflection. The constructors that receive an attribute set then apply the numberpicker
 * attributes for range and default value.
 */
package br.com.lorvidor.lorvidor.picker;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import br.com.lorvidor.lorvidor.R;

import java.lang.reflect.Field;

/**
 * The framework NumberPicker this extends exists from API 11.
 */
@TargetApi(11)
public class WpsNumberPickerImpl extends android.widget.NumberPicker implements WpsNumberPicker {

    /**
     * There is no attribute set, so only the tint is applied.
     */
    public WpsNumberPickerImpl(final Context context) {
        super(context);
        tintSelectionDivider(context);
    }

    public WpsNumberPickerImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        tintSelectionDivider(context);
        applyAttributes(context, attrs);
    }

    public WpsNumberPickerImpl(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        tintSelectionDivider(context);
        applyAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WpsNumberPickerImpl(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        tintSelectionDivider(context);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.numberpicker);
        // Each default is the picker's current setting, so a missing attribute leaves that setting
        // as it was.
        final int startRange = array.getInt(R.styleable.numberpicker_startRange, getMinValue());
        final int endRange = array.getInt(R.styleable.numberpicker_endRange, getMaxValue());
        final int defaultValue = array.getInt(R.styleable.numberpicker_defaultValue, getValue());
        array.recycle();
        this.setMinValue(startRange);
        this.setMaxValue(endRange);
        // Set after the bounds so the value is checked against the new range.
        this.setValue(defaultValue);
    }

    private void tintSelectionDivider(final Context context) {
        try {
            // Reads a private framework field by name. If the field is missing or inaccessible,
            // the catch leaves the default divider in place.
            final Field selectionDivider = android.widget.NumberPicker.class
                    .getDeclaredField("mSelectionDivider");
            selectionDivider.setAccessible(true);
            final int accentColor = ContextCompat.getColor(context, R.color.dialog_accent);
            selectionDivider.set(this, new ColorDrawable(accentColor));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // too bad no tint
        }
    }

    @Override
    public void setCurrent(final int value) {
        this.setValue(value);
    }

    @Override
    public void setRange(final int minValue, final int maxValue) {
        // The minimum goes first, in the same order as applyAttributes.
        setMinValue(minValue);
        setMaxValue(maxValue);
    }

    @Override
    public int getCurrent() {
        return getValue();
    }

}
