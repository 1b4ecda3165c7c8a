/*
 * Inflates the province layout and attaches it as this LinearLayout's own children. It adds no
 * behaviour and keeps no reference to the inflated views.
 */
package com.VelveVia.yc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.VelveVia.yc.databinding.ViewProvinceBinding;

/**
 * One province cell (short name above full name), built from view_province.
 */
public class ProvinceView extends LinearLayout {

    public ProvinceView(Context context) {
        this(context, null);
    }

    public ProvinceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewProvinceBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
