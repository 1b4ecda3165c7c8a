/*
 * Page adapter for the looping banner. It either defers to CBPageAdapter to build pages or, in
 * custom mode, builds them through BannerHolder so each holder is given the full data list.
 * setViewPager must run before finishUpdate, because finishUpdate reads the stored pager to wrap
 * the current item at the edges.
 */
package com.VelveVia.yc.banner;

import android.view.View;
import android.view.ViewGroup;

import com.VelveVia.yc.R;
import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

import ui.HolderFactory;

public class EtcpCBPageAdapter<T> extends CBPageAdapter {

    /**
     * Set from the constructor's canLoop argument; when false, getView falls back to the base
     * implementation.
     */
    private boolean isCustomer = true;
    private CBLoopViewPager tempPager;

    public EtcpCBPageAdapter(HolderFactory holderCreator, List<T> datas, boolean canLoop) {
        super(holderCreator, datas);
        isCustomer = canLoop;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // The adapter's first and last positions are remapped to the pager's first and last items
        // without animation, which keeps the loop seamless. For example, with a count of 5,
        // sitting at position 4 jumps to getLastItem.
        int position = tempPager.getCurrentItem();
        if (position == 0) {
            position = tempPager.getFristItem();
        } else if (position == getCount() - 1) {
            position = tempPager.getLastItem();
        }

        // Exceptions from the jump are printed rather than thrown, so a failure here does not
        // break the update pass.
        try {
            if (position<getCount())
            {
                tempPager.setCurrentItem(position, false);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // forces every page to be recreated when the data set changes
        return POSITION_NONE;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        if (!isCustomer){
           return  super.getView(position,view,container);
        }
        BannerHolder holder;
        View cbView = view;
        if (cbView == null) {
            // A holder is created only for a new view and is stored under cb_item_tag, so a reused
            // view gets its original holder back.
            holder = (BannerHolder) holderCreator.create();
            cbView = holder.createView(container.getContext(), mDatas, position);
            cbView.setTag(R.id.cb_item_tag, holder);
        } else {
            holder = (BannerHolder) cbView.getTag(R.id.cb_item_tag);
        }
        // The position indexes mDatas directly, so it must be smaller than the list's size; an
        // empty or null list skips binding and returns an unbound view.
        if (mDatas != null && !mDatas.isEmpty())
            holder.bindView(container.getContext(), position, mDatas.get(position));
        return cbView;
    }

    public boolean isCustomer() {
        return isCustomer;
    }

    public void setCustomer(boolean customer) {
        isCustomer = customer;
    }

    @Override
    public void setViewPager(CBLoopViewPager viewPager) {
        super.setViewPager(viewPager);
        this.tempPager=viewPager;
    }

}
