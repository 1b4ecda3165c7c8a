/*
 * Drives a ViewFlipper that can show a traffic line. The constructor sets slide-up in/out
 * animations and inflates one standalone TextView. refreshWeather sends a HomeApi.queryCityParks
 * request, and on success setData parses the JSON with fastjson into HomeWeatherInfo. On a
 * successful response the TextView is detached, re-added only when the traffic simple text is
 * non-empty, and flipping runs only while the flipper has at least two children.
 */
package com.VelveVia.yc.funMap.fragment.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.entity.home.HomeWeatherInfo;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.RequestCallback;

/**
 * 主界面 - 天气/路况
 */
public class HomeWeatherViewPresenter {
    private ViewFlipper mViewFlipper;
    private TextView mTvWeatherTemperature;
    private ImageView mIvTempIcon;
    private TextView mTvTraffic;
    private Context mContext;
    /**
     * Holds the last parsed response; it is overwritten on every success callback, even when
     * isSuccess is false.
     */
    private HomeWeatherInfo mHomeWeatherInfo;

    public HomeWeatherViewPresenter(Context context, ViewFlipper viewFlipper) {
        this.mContext = context;
        this.mViewFlipper = viewFlipper;
        this.mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_up_in));
        this.mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_up_out));
        // Inflated with a null root, so the view has no parent until setData adds it; this same
        // instance is reused on every refresh.
        mTvTraffic = (TextView) LayoutInflater.from(mContext).inflate(R.layout.fragment_home_weather_traffic, null);
    }

    private void setData(String response) {
        try {

            mHomeWeatherInfo = JSON.parseObject(response, HomeWeatherInfo.class);
            if (mHomeWeatherInfo != null && mHomeWeatherInfo.isSuccess()) {
                // The view is detached before it can be re-added, because addView throws
                // IllegalStateException for a child that already has a parent; this also drops
                // stale traffic text when the new response has none.
                ViewGroup parent = (ViewGroup) mTvTraffic.getParent();
                if (parent != null) {
                    parent.removeView(mTvTraffic);
                }
                HomeWeatherInfo.DataEntity data = mHomeWeatherInfo.getData();
                if (data != null) {
                    HomeWeatherInfo.DataEntity.TrafficInfoEntity entity = data.getTrafficInfo();
                    if (entity != null) {
                        String simpleText = entity.getSimpleText();
                        if (!TextUtils.isEmpty(simpleText)) {
                            mTvTraffic.setText(simpleText);
                            mViewFlipper.addView(mTvTraffic);
                        }
                    }
                }
                // Flipping needs a second child to switch to; for example, with empty traffic text
                // and one remaining child the count is 1, so flipping stops.
                if (mViewFlipper.getChildCount() >= 2) {
                    mViewFlipper.startFlipping();
                } else {
                    mViewFlipper.stopFlipping();
                }
            }
        } catch (Exception ex) {
            // Any parse or view exception is only printed, and the flipper keeps whatever state it
            // had reached.
            ex.printStackTrace();
        }
    }

    public void refreshWeather() {
        HomeApi.queryCityParks(mContext, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                setData(data);
            }

            // Failures leave the flipper and the traffic view unchanged.
            @Override
            public void onFailure(int errorCode, Object msg, Throwable e) {
            }
        });
    }
}
