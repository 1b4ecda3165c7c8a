package com.VelveVia.yc.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.VelveVia.yc.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Array wheel adapter that highlights the current value.
 */
public class DateArrayAdapter extends ArrayWheelAdapter<String> {
	// Index of the item being configured
	int currentItem;

	// Index of the current value
	int currentValue;

	/**
	 * current is the item index to highlight. Text size is fixed at 16.
	 */
	public DateArrayAdapter(Context context, String[] items, int current) {
		super(context, items);
		this.currentValue = current;
		setTextSize(16);
	}

	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		// Only the item whose index equals currentValue gets the highlight color.
		if (currentItem == currentValue) {
			view.setTextColor(0xFF0000F0);
		}
		view.setTypeface(Typeface.SANS_SERIF);
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// Set before delegating. If the superclass calls configureTextView while building this
		// item, it sees this index.
		currentItem = index;
		return super.getItem(index, cachedView, parent);
	}

}
