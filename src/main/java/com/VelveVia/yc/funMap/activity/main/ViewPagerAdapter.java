/*
 * Supplies the three main pages in a fixed order. Each page is created once and cached by
 * position, so every page carries the tab listener given to the constructor.
 */
package com.VelveVia.yc.funMap.activity.main;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.VelveVia.yc.funMap.fragment.BaseFragment;
import com.VelveVia.yc.funMap.fragment.home.HomeFragment;
import com.VelveVia.yc.funMap.fragment.mine.MineFragment;
import com.VelveVia.yc.funMap.fragment.nearby.NearFragment;

import java.util.HashMap;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private Class[] fragments = {HomeFragment.class, NearFragment.class, MineFragment.class};

    HashMap<Integer, BaseFragment> viewDatas;
    TabNavBottomListener tabNavBottomListener;

    public ViewPagerAdapter(FragmentManager fragmentManager, TabNavBottomListener listener) {
        super(fragmentManager);

        this.tabNavBottomListener = listener;

        viewDatas = new HashMap<>();
    }

    @Override
    public BaseFragment getItem(int position) {

        BaseFragment fragment = viewDatas.get(position);
        if (fragment == null) {
            // Called with the page class. The listener is set right after creation so the page can
            // report back to the host.
            fragment = BaseFragment.newInstance(fragments[position]);
            fragment.setTabNavBottomListener(tabNavBottomListener);

            viewDatas.put(position, fragment);
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Fragments the FragmentManager already holds, as after a state restore, come back here
        // without getItem being called, so they are cached again and given the listener.
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        if (viewDatas.get(position) != fragment) {
            fragment.setTabNavBottomListener(tabNavBottomListener);
            viewDatas.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    /**
     * Holds only the pages already created or restored.
     */
    public HashMap<Integer, BaseFragment> getFragmentForAll() {
        // Returns the live map, so changes made by the caller affect the adapter's cache.
        return viewDatas;
    }
}
