/*
 * Adds three things to the shared recycler adapter base: a layout-id hook for inflating rows, a
 * holder of type DefaultRecycleViewHolder, and removal of a single row. Subclasses give
 * getLayoutId and the typed bindView, and the untyped bindView casts the holder and forwards to
 * it.
 */
package com.VelveVia.yc.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class DefaultRecycleViewAdapter<T> extends CommonRecycleViewAdapter<T>{

    public DefaultRecycleViewAdapter(Context context, List<T> items){
        super(context,items);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, T item, int position) {
        // The cast holds for holders made by getViewHolder below.
        bindView((DefaultRecycleViewHolder) holder,item,position);
    }

    @Override
    public View getView(ViewGroup parent, int viewType) {
        int id = getLayoutId(viewType);
        // attachToRoot is false so the parent's layout params apply but RecyclerView adds the view
        // itself.
        return LayoutInflater.from(mContext).inflate(id,parent,false);
    }

    public void removeItem(int position){
        try {
            if(mItems.size() > 0 && position < mItems.size()){
                mItems.remove(position);
                notifyItemRemoved(position);
                // Rows from position on have moved up one place, so they are marked changed to be
                // bound again with their new positions.
                notifyItemRangeChanged(position,mItems.size());
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View convertView) {
        return new DefaultRecycleViewHolder(convertView);
    }

    public abstract int getLayoutId(int viewType);

    public abstract void bindView(DefaultRecycleViewHolder holder, T data, int position);
}
