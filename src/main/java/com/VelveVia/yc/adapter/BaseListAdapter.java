/*
 * Keeps the activity, its layout inflater and the item list for subclasses, and answers count,
 * item and id from that list.
 */
package com.VelveVia.yc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mList; subclasses build their rows in getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Activity mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;

    public BaseListAdapter(Activity context, List<T> list) {
        mContext = context;
        // A null list becomes an empty one so getCount returns 0; a given list is kept by
        // reference, not copied.
        mList = list != null ? list : new ArrayList<T>();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
