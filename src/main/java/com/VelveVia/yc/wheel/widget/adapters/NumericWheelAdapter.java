/*
 * Builds one string for each whole number from minValue to maxValue inclusive: 1 to 12 gives "1"
 * to "12", and a max below min gives an empty wheel.
 */
package com.VelveVia.yc.wheel.widget.adapters;

import android.content.Context;

/**
 * Wheel of the whole numbers from minValue to maxValue inclusive.
 */
public class NumericWheelAdapter extends ArrayWheelAdapter<String> {

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context, range(minValue, maxValue));
    }

    private static String[] range(int min, int max) {
        String[] values = new String[Math.max(0, max - min + 1)];
        for (int i = 0; i < values.length; i++) values[i] = String.valueOf(min + i);
        return values;
    }
}
