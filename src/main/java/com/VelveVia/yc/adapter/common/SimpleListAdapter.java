/*
 * Adapts BaseListAdapter to rows built from the one layout given by getLayoutId, with an
 * ItemViewHolder as the tag holder; subclasses only give the layout and bindItem.
 */
package com.VelveVia.yc.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List适配器
 * 
 */
public abstract class SimpleListAdapter<T> extends BaseListAdapter<T, ItemViewHolder> {

	public SimpleListAdapter(Context context, List<T> items) {
		super(context, items);
	}

	/**
	 * The layout resource id the ListItem will use
	 */
	public abstract int getLayoutId();

	@Override
	public View createItemView(ViewGroup parent) {
		int id = getLayoutId();
		// attachToRoot is false because the ListView attaches the returned row itself.
		return LayoutInflater.from(mContext).inflate(id, parent, false);
	}

	@Override
	public ItemViewHolder createViewHolder(View view) {
		return new ItemViewHolder(view);
	}

}
