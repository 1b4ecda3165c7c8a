/*
 * Adapts an array to the wheel by turning each element into a one-line, centred TextView with 8 dp
 * of vertical padding. getItem fills either the TextView passed in or a new one, then applies
 * configureTextView, which subclasses may override to restyle items. Observers are kept in a list
 * for registering and unregistering.
 */
package com.VelveVia.yc.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter showing each item's toString() in a centred TextView.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    protected Context context;
    private T[] items;
    private int textSize = 24;
    private List<DataSetObserver> observers = new ArrayList<>();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(0xFF585858);
        view.setGravity(Gravity.CENTER);
        // The size is in sp and is read each time a view is configured, so setTextSize affects
        // only views built afterwards.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setLines(1);
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indices give null, which the wheel skips.
        if (index < 0 || index >= items.length) return null;
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 8);
        view.setPadding(0, pad, 0, pad);
        // String.valueOf renders a null element as the text "null".
        view.setText(String.valueOf(items[index]));
        configureTextView(view);
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
