/*
 * Pager adapter for three guide pages, each a GuideFragment built from a drawable; only the third
 * gets true as its flag.
 */
package com.VelveVia.client.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.VelveVia.yc.R;
import com.VelveVia.yc.fragment.GuideFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页适配器
 *
 */
public class GuideAdapter extends FragmentPagerAdapter {
    /**
     * The fragments are created once, when the adapter is built, and getItem returns these same
     * instances; a position outside 0..2 throws from List.get.
     */
    private List<Fragment> ltFragment=new ArrayList<Fragment>(){
        {
            add(GuideFragment.newInstance(R.drawable.guide_news_image_01,false));
            add(GuideFragment.newInstance(R.drawable.guide_news_image_02,false));
            add(GuideFragment.newInstance(R.drawable.guide_news_image_03,true));
        }
    };
    public GuideAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return ltFragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ltFragment.get(position);
    }
}
