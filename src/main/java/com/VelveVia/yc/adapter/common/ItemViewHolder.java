/*
 * Row holder for SimpleListAdapter that caches child views by id and sets their content through
 * chainable methods. Unlike DefaultRecycleViewHolder its setters do not check for a missing view;
 * setText, setSpannedText and setOnClickListener forward to their numbered variants.
 */
package com.VelveVia.yc.adapter.common;

import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.VelveVia.yc.util.ViewUtils;

public class ItemViewHolder {

	private View mConvertView;
	private SparseArray<View> mViews;

	public ItemViewHolder(View convertView) {
		this.mConvertView = convertView;
		this.mViews = new SparseArray();
	}

	/**
	 * Finds the child view once and caches it.
	 */
	public <T extends View> T getView(int viewId) {
		View view = this.mViews.get(viewId);
		if (view == null) {
			view = ViewUtils.findChildView(this.mConvertView, viewId);
			// The result is stored even when null, and since a null entry reads as a miss, such an
			// id is searched again on each call.
			this.mViews.append(viewId, view);
		}
		return (T) view;
	}

	public ItemViewHolder setImageResource2(int viewId, int resourceId) {
		((ImageView) getView(viewId)).setImageResource(resourceId);
		return this;
	}

	public ItemViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
		getView(viewId).setOnClickListener(listener);
		return this;
	}

	public ItemViewHolder setVisible(int viewId, int visibility) {
		// The view for viewId must exist in the row, since these setters use it without a null
		// check.
		this.getView(viewId).setVisibility(visibility);
		return this;
	}

	public ItemViewHolder setText2(int viewId, String value) {
		((TextView) getView(viewId)).setText(value);
		return this;
	}

	public ItemViewHolder setText3(int viewId, CharSequence value) {
		((TextView) getView(viewId)).setText(value);
		return this;
	}

	public ItemViewHolder setEnabled2(int viewId, boolean flag) {
		getView(viewId).setEnabled(flag);
		return this;
	}

	public ItemViewHolder setText(int viewId, String value) {
		return setText2(viewId, value);
	}

	public ItemViewHolder setSpannedText(int viewId, Spanned value) {
		return setText3(viewId, value);
	}

	public ItemViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
		return setOnClickListener2(viewId, listener);
	}

}
