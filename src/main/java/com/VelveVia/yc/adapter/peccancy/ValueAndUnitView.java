/*
 * Compound view made of a value TextView and a unit TextView. The unit is fixed once from an XML
 * attribute. setValue colors both texts according to whether the value parses to a positive
 * integer.
 */
package com.VelveVia.yc.adapter.peccancy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;

/**
 * 数值与单位 控件
 */

public class ValueAndUnitView extends LinearLayout {

    private TextView mTvValue;
    private TextView mTvUnit;

    public ValueAndUnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_value_and_unit, this);
        initViews();
        TypedArray a = getContext()
                .obtainStyledAttributes(attrs,
                        R.styleable.ValueAndUnitView);
        // Index 0 is the first attribute of the ValueAndUnitView styleable, read as the unit text.
        // The TypedArray is recycled right after that single read.
        String unit = a.getString(0);
        a.recycle();
        mTvUnit.setText(unit);
    }

    private void initViews() {
        mTvValue = (TextView) findViewById(R.id.tv_value);
        mTvUnit = (TextView) findViewById(R.id.tv_unit);
    }

    public void setValue(String value) {
        mTvValue.setText(value);

        // A value that is null or not an integer counts as 0. So "3" turns both texts red_expire,
        // while "0", "-1" or "abc" use color_3ea9f2. The text itself is always shown as given.
        int val = 0;
        try {
            val = Integer.parseInt(value);
        } catch (Exception e) {

        }
        if (val > 0) {
            mTvValue.setTextColor(getResources().getColor(R.color.red_expire));
            mTvUnit.setTextColor(getResources().getColor(R.color.red_expire));
        } else {
            mTvValue.setTextColor(getResources().getColor(R.color.color_3ea9f2));
            mTvUnit.setTextColor(getResources().getColor(R.color.color_3ea9f2));
        }
    }

}
