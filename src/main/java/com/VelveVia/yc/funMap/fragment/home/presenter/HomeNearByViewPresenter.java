/*
 * Drives the home screen's nearby-parking card: a TabLayout bound to a ViewPager of parking
 * entries, a suggestion image, count labels and a spinning refresh icon. refreshNearByView starts
 * the icon and sends the current latitude and longitude through AbsGateway. On a response it stops
 * the icon and hands the payload to setData, which refills the shared mParkingsEntities list that
 * the adapter was built on. Tab selection reads that same list by position to swap the suggestion
 * image. Clicks on the image or the count labels open ParkingMapActivity at the location last
 * passed to setBDLocation, so they do nothing until a non-null location has been set.
 */
package com.VelveVia.yc.funMap.fragment.home.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.parking.ParkingMapActivity;
import com.VelveVia.yc.funMap.fragment.home.adapter.HomeNearByAdapter;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeNearByEntity;
import com.VelveVia.yc.funMap.fragment.nearby.map.ETCPLocation;
import com.VelveVia.yc.funMap.okhttp.HttpResult;
import com.VelveVia.yc.funMap.okhttp.ResultCallback;
import com.VelveVia.yc.funMap.okhttp.gateway.AbsGateway;
import com.VelveVia.yc.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.SpannableTextBuilder;
import com.lorrodex.base.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 首页附近停车场
 */

public class HomeNearByViewPresenter implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    private Context mContext;

    private LinearLayout mLlNearBy;

    private ImageView mIvSuggestionImage;
    private LinearLayout mLlNearByContent;
    private LinearLayout mLlNoData;
    private TabLayout mTlNearBy;
    private ViewPager mVpNearBy;
    private TextView mTvNoNearByParking;

    private TextView mTvNearByRefresh;
    private ImageView mIvRefresh;

    private TextView mTvNearByCountTitle;
    private TextView mTvNearByCount;

    /**
     * Shared by reference with HomeNearByAdapter. setData mutates it in place (clear, then addAll)
     * rather than replacing it, so the adapter sees the new entries after notifyDataSetChanged.
     */
    private List<HomeNearByEntity.DataEntity.ParkingsEntity> mParkingsEntities = new ArrayList<>();
    private HomeNearByAdapter mHomeNearByAdapter;
    /**
     * The entry for the most recently selected tab; it is assigned only in onTabSelected.
     */
    private HomeNearByEntity.DataEntity.ParkingsEntity mCurrentParkingsEntity;


    private HomeNearByEntity mHomeNearByEntity;
    /**
     * The last location given to setBDLocation. It is null until then, and while it is null,
     * clicks do not open the map.
     */
    private ETCPLocation mBDLocation;

    /**
     * Loaded lazily on the first startAnimation call and reused afterwards.
     */
    private Animation mAnimation;

    /**
     * Set by setData: true when the response listed at least one parking entry, false otherwise.
     */
    private boolean hasNearbyParking;

    public HomeNearByViewPresenter(Context context, LinearLayout llNearBy) {
        this.mContext = context;
        this.mLlNearBy = llNearBy;
        // The child views must be found here, because every other method uses them without
        // checking for null.
        initData();
    }

    private void initData() {
        mIvSuggestionImage = (ImageView) ViewUtils.findChildView(mLlNearBy, R.id.iv_suggestion_image);
        mIvSuggestionImage.setOnClickListener(this);

        mLlNearByContent = (LinearLayout) ViewUtils.findChildView(mLlNearBy, R.id.ll_near_by_content);
        mLlNoData = (LinearLayout) ViewUtils.findChildView(mLlNearBy, R.id.ll_no_data);
        mTlNearBy = (TabLayout) ViewUtils.findChildView(mLlNearBy, R.id.tl_home_nearby);
        mVpNearBy = (ViewPager) ViewUtils.findChildView(mLlNearBy, R.id.vp_home_nearby);
        mTvNoNearByParking = (TextView) ViewUtils.findChildView(mLlNearBy, R.id.no_near_by_parking);
        mTvNearByRefresh = (TextView) ViewUtils.findChildView(mLlNearBy, R.id.tv_nearby_refresh);
        mIvRefresh = (ImageView) ViewUtils.findChildView(mLlNearBy, R.id.iv_refresh);

        mTvNearByCountTitle = (TextView) ViewUtils.findChildView(mLlNearBy, R.id.tv_nearby_parking);
        mTvNearByCountTitle.setOnClickListener(this);
        mTvNearByCount = (TextView) ViewUtils.findChildView(mLlNearBy, R.id.tv_nearby_count);
        mTvNearByCount.setOnClickListener(this);

        mHomeNearByAdapter = new HomeNearByAdapter(mContext, mParkingsEntities);
        mVpNearBy.setAdapter(mHomeNearByAdapter);
        // The adapter wraps the still-empty shared list. setupWithViewPager builds tabs from the
        // adapter's pages, and the selection listener is added afterwards.
        mTlNearBy.setupWithViewPager(mVpNearBy);
        mTlNearBy.addOnTabSelectedListener(this);
    }

    private void setData(HomeNearByEntity.DataEntity data) {
        if (data != null) {
            // Any non-null payload hides the no-data layout, even when its parking list is empty.
            setStatus(true);
            int total = data.getParkingTotalfound();
            // Both labels take their count from parkingTotalfound, not from the size of the
            // parking list.
            mTvNearByCount.setText(mContext.getString(R.string.home_nearby_count_text, total));
            mTvNearByCountTitle.setText(formatTitle(total));
            List<HomeNearByEntity.DataEntity.ParkingsEntity> parkingsEntities = data.getParkings();
            if (parkingsEntities != null && parkingsEntities.size() > 0) {
                hasNearbyParking = true;
                mTvNoNearByParking.setVisibility(View.GONE);
                // Clearing and then adding keeps the adapter's list instance. Page 0 is then
                // selected, so the first entry shows after each refresh.
                mParkingsEntities.clear();
                mParkingsEntities.addAll(parkingsEntities);
                mHomeNearByAdapter.notifyDataSetChanged();
                mVpNearBy.setCurrentItem(0);
            } else {
                // With no entries, the previous list stays in the pager. The suggestion image
                // switches to the response's default image, but only if one is given.
                hasNearbyParking = false;
                String defaultImage = data.getDefaultImage();
                if (!TextUtils.isEmpty(defaultImage)) {
                    Glide.with(mContext)
                            .load(defaultImage)
                            .placeholder(R.drawable.home_nearby_place_holder_bg)
                            .dontAnimate()
                            .into(mIvSuggestionImage);
                }
                mTvNoNearByParking.setVisibility(View.VISIBLE);
            }
        } else {
            // A null payload only shows a toast, and the views keep their previous state.
            ToastUtil.showToast("data is null");
        }
    }

    public void refreshNearByView(final PullToRefreshBase pullToRefreshScrollView) {
        // The icon starts spinning before the request and is stopped in both callbacks.
        startAnimation();
        LinkedHashMap<String, String> parameter = new LinkedHashMap<>();
        // Coordinates are turned into strings by concatenation, because the parameter map holds
        // strings.
        parameter.put("lat", "" + EtcpBaseApplication.getLatitude());
        parameter.put("lon", "" + EtcpBaseApplication.getLongitude());
        AbsGateway.getInstance().requestHttpNetworkByGet(UrlConfig.HOME_NEARBY_URL,
                parameter, new ResultCallback<HttpResult<HomeNearByEntity.DataEntity>>() {
                    @Override
                    public void onFailure(Exception e) {
                        stopAnimation();
                        // A failed request shows the no-data layout.
                        setStatus(false);
                        pullToRefreshScrollView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(HttpResult<HomeNearByEntity.DataEntity> pResult) {
                        stopAnimation();
                        pullToRefreshScrollView.onRefreshComplete();
                        // A missing payload reaches setData's null branch.
                        setData(pResult.getData());
                    }
                });
    }

    private void startToParkingMapActivity(double latitude, double longitude, String address) {
        mContext.startActivity(ParkingMapActivity.getIntent(mContext, latitude, longitude, address, false));
    }

    public void setBDLocation(ETCPLocation bDLocation) {
        this.mBDLocation = bDLocation;
        // A null location is ignored entirely and leaves the previous one stored. Otherwise the
        // location is stored for clicks, used to relabel the refresh text when it has an address,
        // and passed on to the adapter.
        if (this.mBDLocation != null) {
            final String address = bDLocation.getAddress();
            if (!TextUtils.isEmpty(address)) {
                setNearByText(address + "附近");
            }
            if (mHomeNearByAdapter != null) {
                mHomeNearByAdapter.setBDLocation(mBDLocation);
            }
        }
    }

    public void setNearByText(final String str) {
        if (!TextUtils.isEmpty(str)) {
            // The text is set through post, so the change runs on the view's UI thread. Empty
            // strings are ignored and keep the current text.
            mTvNearByRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mTvNearByRefresh.setText(str);
                }
            });
        }
    }

    public void setStatus(boolean hasStatus) {
        // true hides the no-data layout; false shows it.
        mLlNoData.setVisibility(hasStatus ? View.GONE : View.VISIBLE);
    }

    public void startAnimation() {
        if (mAnimation == null) {
            mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);
        }

        if (mIvRefresh != null) {
            // The start is posted to the icon's queue, so it runs on the UI thread even when
            // called from a network callback.
            mIvRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mIvRefresh.startAnimation(mAnimation);
                }
            });
        }
    }

    public void stopAnimation() {
        if (mIvRefresh != null) {
            // Clearing is delayed by 1000 ms, so the icon keeps spinning for a second after the
            // response, however fast that arrives.
            mIvRefresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIvRefresh.clearAnimation();
                }
            }, 1000);
        }
    }

    /**
     * Builds the count title as a spannable with a fixed text color, sized by the R.dimen.dip_18
     * dimension, which getDimension converts to pixels and the cast truncates. If building throws,
     * it falls back to a separate plain format string with the same total.
     */
    private CharSequence formatTitle(int total) {
        String s = mContext.getString(R.string.home_nearby_count_title_text, total);
        try {
            SpannableTextBuilder builder = SpannableTextBuilder.from(s);
            builder.setTextColor(0xff1a82e2);
            int textSize = (int) mContext.getResources().getDimension(R.dimen.dip_18);
            builder.setTextSize(textSize);
            return builder.build();
        } catch (Exception e) {
            return mContext.getString(R.string.home_nearby_count_title_text_normal, total);
        }
    }

    @Override
    public void onClick(View v) {
        // All three views share one handler; without a stored location the tap is ignored.
        switch (v.getId()) {
            case R.id.iv_suggestion_image:
            case R.id.tv_nearby_count:
            case R.id.tv_nearby_parking:
                if (mBDLocation != null) {
                    startToParkingMapActivity(mBDLocation.getLatitude(), mBDLocation.getLongitude(), mBDLocation.getAddress());
                }
                break;
        }
    }

    /**
     * Uses reflection to reach the LinearLayout held in the mTabStrip field of the TabLayout, then
     * gives every tab equal width (width 0, weight 1) with the requested margins. getDeclaredField
     * searches only the runtime class, so a TabLayout subclass that does not declare the field
     * also takes the early return.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // The tab strip field is missing on some TabLayout versions
        if (tabStrip == null) {
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Dip values become pixels through the system display metrics; e.g. 10 dip at density 2.0
        // gives 20 px, and the cast truncates any fraction.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

        if (llTab != null) {
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                // Padding is cleared, so the margins alone set the spacing between tabs.
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Positions beyond the current list are ignored. This covers tab callbacks that arrive
        // while the list is empty or shorter than the tab count.
        if (position < mParkingsEntities.size()) {
            mCurrentParkingsEntity = mParkingsEntities.get(position);
            String suggestionImage = mCurrentParkingsEntity.getSuggestionImage();
            String suggestionTagDesc = mCurrentParkingsEntity.getSuggestionTagDesc();
            // The description reads tab_<position>~<tag description>; e.g. position 2 with tag "A"
            // gives "tab_2~A", and a null tag becomes "null" through string concatenation.
            tab.setContentDescription("tab_" + position + "~" + suggestionTagDesc);
            // An empty image URL leaves the previously shown suggestion image in place.
            if (!TextUtils.isEmpty(suggestionImage)) {
                Glide.with(mContext)
                        .load(suggestionImage)
                        .placeholder(R.drawable.home_nearby_place_holder_bg)
                        .dontAnimate()
                        .into(mIvSuggestionImage);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Only a new selection changes the image; reselecting the current tab does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
