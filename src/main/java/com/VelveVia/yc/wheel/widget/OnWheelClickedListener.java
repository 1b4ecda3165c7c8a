/*
 * Callback interface receiving the wheel and the index of its clicked item.
 */
package com.VelveVia.yc.wheel.widget;

public interface OnWheelClickedListener {

    //点击子项
    void onItemClicked(WheelView wheel, int itemIndex);

}
