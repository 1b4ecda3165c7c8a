/*
 * Shows a timed tip overlay on the home screen when the server enables one whose id differs from
 * the last id shown. refreshStateInfo requests account data through HomeApi, ends the
 * pull-to-refresh on either outcome, and passes the JSON to setData. setData compares the tip id
 * with the one stored under the preference key state_info_id, and on a new enabled tip stores the
 * id and calls setToastState. setToastState fills the image and texts, shows the overlay, and
 * schedules it to hide after DEFAULT_TIME.
 */
package com.VelveVia.yc.funMap.fragment.home.presenter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeStateInfo;
import com.VelveVia.yc.util.ViewUtils;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.storage.PreferenceTools;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class HomeStateInfoPresenter {

    private Context mContext;
    private LinearLayout mLlToast;
    private ImageView mIvToast;
    private TextView mTvToastTitle;
    private TextView mTvToastContent;
    private GradientDrawable gradientDrawable;

    /**
     * Milliseconds the overlay stays visible after setToastState.
     */
    private static final int DEFAULT_TIME = 5000;

    private HomeStateInfo mHomeStateInfo;

    public HomeStateInfoPresenter(Context context, LinearLayout llToast) {
        this.mContext = context;
        this.mLlToast = llToast;
        // The rounded background is built in code, from a resource fill color and a corner radius
        // of 6, which GradientDrawable takes in pixels.
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(mContext.getResources().getColor(R.color.c_e62f2f2f));//填充色
        gradientDrawable.setCornerRadius(6);

        mLlToast.setBackground(gradientDrawable);

        mIvToast = (ImageView) ViewUtils.findChildView(mLlToast, R.id.iv_toast);
        mTvToastTitle = (TextView) ViewUtils.findChildView(mLlToast, R.id.tv_toast_title);
        mTvToastContent = (TextView) ViewUtils.findChildView(mLlToast, R.id.tv_toast_content);
    }

    private void setData(String jsonString) {
        try {
            mHomeStateInfo = JSON.parseObject(jsonString, HomeStateInfo.class);
            // A failed parse, an unsuccessful response, or missing data or tips leaves the overlay
            // as it was.
            if (mHomeStateInfo != null && mHomeStateInfo.isSuccess()) {
                HomeStateInfo.DataEntity data = mHomeStateInfo.getData();
                if (data != null) {
                    HomeStateInfo.DataEntity.TipsEntity tips = data.getTips();
                    if (tips != null) {
                        int enableLayer = tips.getEnable_layer();
                        int id = tips.getId();
                        if (enableLayer == 1) {
                            // -1 is the value when nothing is stored, so any other tip id shows on
                            // first run. E.g. with 7 stored, id 8 is shown and saved, while a
                            // repeat of 7 hides the overlay.
                            int stateInfoId = PreferenceTools.getInt("state_info_id", -1);
                            if (stateInfoId != id) { //状态不一致
                                // The id is saved before display, so a later refresh with the same
                                // id hides the overlay even within its timer.
                                PreferenceTools.putInt("state_info_id", id);
                                setToastState(tips.getLayer_url(), tips.getLayer_title(), tips.getLayer_text());
                            } else {
                                hideToast();
                            }
                        } else {
                            hideToast();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideToast() {
        mLlToast.setVisibility(View.GONE);
    }

    public void refreshStateInfo(final PullToRefreshBase pullToRefreshScrollView) {
        HomeApi.queryUserAccount(mContext, new RequestCallback() {
            @Override
            public void onSuccess(String responseString) {
                // Both callbacks end the refresh on the shared view; a failed request leaves the
                // overlay unchanged.
                pullToRefreshScrollView.onRefreshComplete();
                setData(responseString);
            }

            @Override
            public void onFailure(int statusCode, Object data, Throwable error) {
                pullToRefreshScrollView.onRefreshComplete();
            }
        });
    }

    public void setToastState(final String imageUrl, final String title, final String content) {
        // Glide loads the image asynchronously, so the texts and visibility can appear before the
        // image does.
        Glide.with(mContext).load(imageUrl).into(mIvToast);
        mTvToastTitle.setText(title);
        mTvToastContent.setText(content);
        mLlToast.setVisibility(View.VISIBLE);
        // The hide is posted on the overlay view itself, so it runs on the UI thread after
        // DEFAULT_TIME.
        mLlToast.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLlToast.setVisibility(View.GONE);
            }
        }, DEFAULT_TIME);
    }
}
