/*
 * Adapts a string array to the wheel, in a sans-serif face at text size 16, and colours the entry
 * at a chosen index opaque blue. getItem records the row index for configureTextView to compare.
 */
package com.VelveVia.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ColoredStringWheelAdapter extends com.VelveVia.yc.wheel.widget.adapters.ArrayWheelAdapter<String> {
	int currentValue;

	public ColoredStringWheelAdapter(Context context, String[] items, int current) {
		super(context, items);
		this.currentValue = current;
		setTextSize(16);
	}

	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		// currentItem is the index last given to getItem. Only the entry at index currentValue
		// gets blue text.
		if (currentItem == currentValue) {
			view.setTextColor(0xFF0000F0);
		}
		view.setTypeface(Typeface.SANS_SERIF);
	}

	int currentItem;

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// Saved before delegating, so configureTextView compares against the row being built.
		currentItem = index;
		return super.getItem(index, convertView, parent);
	}
}
