/*
 * Picker contract: set the bounds, then set or read the current value.
 */
package br.com.lorvidor.lorvidor.picker;

public interface WpsNumberPicker {

    void setRange(int minValue, int maxValue);

    void setCurrent(int value);

    int getCurrent();

}
