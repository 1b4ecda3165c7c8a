/*
 * Base for ListView-style adapters that reuse row views through a holder kept in each row's tag.
 * getView inflates a row and its holder with createItemView and createViewHolder only when no
 * recycled view is given, otherwise it reads the holder back from the tag, then hands the item at
 * that position to bindItem. Subclasses supply those three hooks and share the item list through
 * mItems.
 */
package com.VelveVia.yc.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List适配器
 * 
 */
public abstract class BaseListAdapter<T, VH> extends BaseAdapter {
	protected Context mContext;
	protected List<T> mItems;
	protected LayoutInflater mInflater;

	public BaseListAdapter(Context context, List<T> items) {
		mContext = context;
		// A null list is replaced by an empty one, so getCount returns 0 instead of failing.
		mItems = items != null ? items : new ArrayList<T>();
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mItems != null ? mItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mItems != null ? mItems.get(position) : position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Creates the view of a list item.
	 */
	public abstract View createItemView(ViewGroup parent);

	/**
	 * Creates the holder stored as the item view's tag.
	 */
	public abstract VH createViewHolder(View view);

	/**
	 * Fills the holder's views with the item at the given position.
	 */
	public abstract void bindItem(int position, T item, VH holder);

	@SuppressWarnings("unchecked")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VH holder;
		if (convertView == null) {
			convertView = createItemView(parent);
			holder = createViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			// Relies on each recycled view having come from the branch above, the only place here
			// that sets its tag to a VH.
			holder = (VH) convertView.getTag();
		}
		T item = (T) getItem(position);
		bindItem(position, item, holder);
		return convertView;
	}

}
