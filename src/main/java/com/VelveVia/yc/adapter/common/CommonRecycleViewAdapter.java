/*
 * Subclass hooks getView, getViewHolder and bindView build and fill item rows, while the base
 * class handles the empty case. When an empty view has been set and the list is empty, the count
 * becomes 1, and that single row gets its own view type, wraps the empty view and is never bound.
 */
package com.VelveVia.yc.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over a list of items: subclasses make the item view and its holder and bind an
 * item. With no items and an empty view set, that view is shown as the only row.
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the empty row; subclasses that override getItemViewType must not return it for
     * items.
     */
    private static final int TYPE_EMPTY = -1000;

    protected Context mContext;
    protected List<T> mItems;
    private View mEmptyView;

    public CommonRecycleViewAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items != null ? items : new ArrayList<T>();
    }

    public abstract View getView(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder getViewHolder(View view);

    public abstract void bindView(RecyclerView.ViewHolder holder, T item, int position);

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    public void setEmptyView(int layoutId, RecyclerView parent) {
        setEmptyView(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    private boolean showsEmpty() {
        return mEmptyView != null && mItems.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? TYPE_EMPTY : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            // A view can have only one parent, so the empty view is detached from any earlier row
            // before it is wrapped again.
            if (mEmptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            return new RecyclerView.ViewHolder(mEmptyView) {
            };
        }
        return getViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty row has no item, so position 0 must not be looked up in the empty list.
        if (holder.getItemViewType() != TYPE_EMPTY) {
            bindView(holder, mItems.get(position), position);
        }
    }
}
