/*
 * Holder for RecyclerView rows that caches child views by id in a SparseArray and offers chainable
 * setters. Each setter finds its view through getView and does nothing when the id is not found,
 * so a layout lacking one of the views is tolerated. The row view itself is made clickable when
 * the holder is built.
 */
package com.VelveVia.yc.adapter.common;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.util.ViewUtils;

public class DefaultRecycleViewHolder extends RecyclerView.ViewHolder {

    public View mConvertView;
    private SparseArray<View> mViews;

    public DefaultRecycleViewHolder(View convertView) {
        super(convertView);
        this.mConvertView = convertView;
        this.mViews = new SparseArray();
        mConvertView.setClickable(true);
    }

    /**
     * Looks in the cache first and searches the row only on a miss; a view that is not found is
     * not cached, so later calls search again.
     */
    public <T extends View> T getView(int res){
        View localView = this.mViews.get(res);
        if (null == localView) {
            localView = ViewUtils.findChildView(this.mConvertView, res);
            if(localView != null){
                this.mViews.append(res, localView);
            }
        }
        return (null == localView) ? null : (T)localView;
    }

    public DefaultRecycleViewHolder setImageResource(int res, int drawable){
        ImageView iv = getView(res);
        if(iv!=null){
            iv.setImageResource(drawable);
        }
        return this;
    }

    public DefaultRecycleViewHolder setVisible(int res, int visibility){
        View v =getView(res);
        if(v!=null){
            v.setVisibility(visibility);
        }
        return this;
    }

    /**
     * Here text is a string resource id, not a number to show; the String and CharSequence
     * overloads show the given text itself.
     */
    public DefaultRecycleViewHolder setText(int res, int text){
        TextView tv = getView(res);
        if(tv!=null){
            tv.setText(text);
        }
        return this;
    }

    public DefaultRecycleViewHolder setText(int res, String text){
        TextView tv = getView(res);
        if(tv!=null){
            tv.setText(text);
        }
        return this;
    }

    public DefaultRecycleViewHolder setOnClickListener(int res, View.OnClickListener onClickListener){
        View v =getView(res);
        if(v!=null){
            v.setOnClickListener(onClickListener);
        }
        return this;
    }

    public DefaultRecycleViewHolder setBackground(int res, Drawable drawable){
        View v = getView(res);
        if(v != null){
            v.setBackground(drawable);
        }
        return this;
    }

    public DefaultRecycleViewHolder setText(int res, CharSequence text){
        TextView tv = getView(res);
        if(tv!=null){
            tv.setText(text);
        }
        return this;
    }

}
