/*
 * Numeric wheel adapter that draws every row in a sans-serif face at text size 16 and colours the
 * row matching a chosen value opaque blue. getItem records which row is being built, and
 * configureTextView reads that record.
 */
package com.VelveVia.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ColoredNumericWheelAdapter extends com.VelveVia.yc.wheel.widget.adapters.NumericWheelAdapter {

	int currentValue;

	public ColoredNumericWheelAdapter(Context context, int minValue, int maxValue, int current) {
		super(context, minValue, maxValue);
		this.currentValue = current;
		setTextSize(16);
	}

	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		// currentItem holds the index last passed to getItem. Only a row whose index equals
		// currentValue is recoloured.
		if (currentItem == currentValue) {
			view.setTextColor(0xFF0000F0);
		}
		view.setTypeface(Typeface.SANS_SERIF);
	}

	int currentItem;

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// Stored before delegating, so configureTextView sees the index of the row now being
		// built.
		currentItem = index;
		return super.getItem(index, convertView, parent);
	}
}
