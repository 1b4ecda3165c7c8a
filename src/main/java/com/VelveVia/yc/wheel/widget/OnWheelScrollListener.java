/*
 * Callback pair reporting when a wheel starts and when it finishes scrolling.
 */
package com.VelveVia.yc.wheel.widget;

public interface OnWheelScrollListener {
	
	//开始滚动 
	void onScrollingStarted(WheelView wheel);
	
	//结束滚动
	void onScrollingFinished(WheelView wheel);
	
}
