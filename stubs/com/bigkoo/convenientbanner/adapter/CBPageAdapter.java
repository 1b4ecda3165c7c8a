// Stand-in for ConvenientBanner 2.x, this app's fork with ui.HolderFactory/ui.ViewBinder (not served by any registry): pages built by ViewBinders from the factory; a looping adapter repeats the data many times.
package com.bigkoo.convenientbanner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

import ui.HolderFactory;
import ui.ViewBinder;

public class CBPageAdapter<T> extends PagerAdapter {
    private static final int MULTIPLE_COUNT = 300;
    protected HolderFactory holderCreator;
    protected List<T> mDatas;
    private boolean canLoop = true;
    private CBLoopViewPager viewPager;

    public CBPageAdapter(HolderFactory holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.mDatas = datas;
    }

    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public int toRealPosition(int position) {
        int n = getRealCount();
        return n == 0 ? 0 : position % n;
    }

    @Override
    public int getCount() {
        return canLoop ? getRealCount() * MULTIPLE_COUNT : getRealCount();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setViewPager(CBLoopViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(toRealPosition(position), null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (viewPager == null) return;
        int position = viewPager.getCurrentItem();
        if (position == 0) position = viewPager.getFristItem();
        else if (position == getCount() - 1) position = viewPager.getLastItem();
        if (position < getCount()) viewPager.setCurrentItem(position, false);
    }

    // The holder is kept beside its view, not in the view's tag (an image loader keeps its request there).
    private final java.util.Map<View, ViewBinder<T>> holders = new java.util.WeakHashMap<>();

    @SuppressWarnings("unchecked")
    public View getView(int position, View view, ViewGroup container) {
        ViewBinder<T> holder;
        if (view == null) {
            holder = (ViewBinder<T>) holderCreator.create();
            view = holder.createView(container.getContext());
            holders.put(view, holder);
        } else {
            holder = holders.get(view);
        }
        if (mDatas != null && !mDatas.isEmpty()) holder.bindView(container.getContext(), position, mDatas.get(position));
        return view;
    }
}
