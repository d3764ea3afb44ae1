package com.github.gzuliyujiang.wheelview.widget;

/*
 * Stand-in for AndroidPicker's NumberWheelView (com.github.gzuliyujiang:WheelView, not served):
 * a wheel of whole numbers from min to max by step, built on the platform's NumberPicker.
 * Only the members the app calls.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberWheelView extends NumberPicker {

    private int min = 0;
    private int step = 1;

    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int min, int max, int step) {
        this.min = min;
        this.step = Math.max(1, step);
        int count = (max - min) / this.step + 1;
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(min + i * this.step);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(values);
    }

    /** Selects the item equal to value (a number or its text); other values are ignored. */
    public void setDefaultValue(Object value) {
        int number;
        try {
            number = Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return;
        }
        int index = (number - min) / step;
        if (index >= getMinValue() && index <= getMaxValue()) {
            setValue(index);
        }
    }

    /** The selected number, as an Integer. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return (T) Integer.valueOf(min + getValue() * step);
    }
}
