/*
 * View-based item source for a wheel that builds item views by index, reusing a passed-in
 * convertView, and accepts data set observers.
 */
package com.VelveVia.yc.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	
	//获取子项个数
	int getItemsCount();
	
	//获取子项或空项
	View getItem(int index, View convertView, ViewGroup parent);
	/**
	 * Returns a view for an empty slot, given a view to reuse and the parent.
	 */
	View getEmptyItem(View convertView, ViewGroup parent);
	
	//注册数据观察者
	void registerDataSetObserver(DataSetObserver observer);
	//消除注册
	void unregisterDataSetObserver(DataSetObserver observer);

}
