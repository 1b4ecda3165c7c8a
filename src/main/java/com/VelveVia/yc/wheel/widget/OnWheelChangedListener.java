/*
 * Callback interface notified with a wheel's old and new values whenever it changes.
 */
package com.VelveVia.yc.wheel.widget;

public interface OnWheelChangedListener {
	
	//滚轮改变
	void onChanged(WheelView wheel, int oldValue, int newValue);
	
}
