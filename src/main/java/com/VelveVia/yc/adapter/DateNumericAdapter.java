/*
 * Numeric wheel adapter that colors one entry opaque blue and sets a sans-serif face on all
 * entries. getItem records the index being drawn before delegating to the superclass.
 * configureTextView then compares that index with the index passed in as current, so the two calls
 * share the currentItem field.
 */
package com.VelveVia.yc.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.VelveVia.yc.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Numeric Wheel adapter that highlights the current value.
 */
public class DateNumericAdapter extends NumericWheelAdapter {
	// Index of the item being configured
	int currentItem;

	// Index of the current value
	int currentValue;

	public DateNumericAdapter(Context context, int minValue, int maxValue,
                              int current) {
		super(context, minValue, maxValue);
		this.currentValue = current;
		setTextSize(16);
	}


	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		// Compares indexes, not the numbers shown on the wheel.
		if (currentItem == currentValue) {
			view.setTextColor(0xFF0000F0);
		}
		view.setTypeface(Typeface.SANS_SERIF);

	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// Must be set before delegating, or configureTextView would compare against the previous
		// item's index.
		currentItem = index;
		return super.getItem(index, cachedView, parent);
	}

}
