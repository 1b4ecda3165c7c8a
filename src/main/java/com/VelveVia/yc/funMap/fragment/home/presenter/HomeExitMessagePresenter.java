/*
 * Shows an exit-message notification row on the home screen and opens an order detail web page
 * when it is tapped. refreshNotificationView is the entry point: for a signed-in user it queries
 * HomeApi, ends the pull-to-refresh on either outcome, and passes the response JSON to setData.
 * setData parses that JSON, fills the amount and message views, and stores the synId. The stored
 * mSynId is the state shared with the click path: gotoOrderDetail reads it to build the detail
 * URL, and setData makes the row visible only when it is non-empty.
 */
package com.VelveVia.yc.funMap.fragment.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeExitMessageEntity;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.network.okhttp.request.OKHttpRequest;
import com.lorrodex.base.util.ETCPUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.LinkedHashMap;
import java.util.Map;

public class HomeExitMessagePresenter {

    private Context mContext;
    private LinearLayout mLlNotification;
    private TextView mTvAmount;

    private TextView mTvMessage;
    private TextView mTvDetail;

    private HomeExitMessageEntity mHomeExitMessageEntity;

    /**
     * Starts empty, so a tap before any successful response still builds a URL, with an empty
     * synId parameter.
     */
    private String mSynId = "";

    public HomeExitMessagePresenter(Context context, LinearLayout llNotification) {
        this.mContext = context;
        this.mLlNotification = llNotification;

        mTvAmount = (TextView) ViewUtils.findChildView(mLlNotification, R.id.tv_money);

        mTvMessage = (TextView) ViewUtils.findChildView(mLlNotification, R.id.tv_message);
        mTvDetail = (TextView) ViewUtils.findChildView(mLlNotification, R.id.tv_detail);

        // The whole row is the click target, and each tap uses whatever mSynId holds at that
        // moment.
        mLlNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoOrderDetail();
            }
        });

    }

    private void gotoOrderDetail() {
        String userId = UserManager.getUserId();
        String token = UserManager.getToken();
        // A LinkedHashMap keeps the parameters in insertion order (userId, token, version, synId)
        // for buildUrl.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", userId);
        map.put("token", token);
        map.put("version", ETCPUtils.getVersionName());
        map.put("synId", mSynId);
        String url = OKHttpRequest.buildUrl(UrlConfig.ORDER_DETAIL_URL, map);
        UriUtils.openWebPage(mContext, -1, url, "订单详情");
    }

    private void setData(String jsonString) {
        try {
            mHomeExitMessageEntity = JSON.parseObject(jsonString, HomeExitMessageEntity.class);
            // Only a parsed response whose success flag is set changes the views; anything else
            // leaves the text and visibility as they were.
            if (mHomeExitMessageEntity != null && mHomeExitMessageEntity.isSuccess()) {
                HomeExitMessageEntity.DataEntity data = mHomeExitMessageEntity.getData();
                if (data != null) {
                    mSynId = data.getSynId();
                    // The amount is followed directly by its unit, with no separator between them.
                    mTvAmount.setText(data.getAmount() + data.getAmountUnit());
                    mTvMessage.setText(data.getMessage());
                    // An empty or null synId would give a detail page with nothing to look up, so
                    // the row is hidden in that case.
                    if (!TextUtils.isEmpty(mSynId)) {
                        mLlNotification.setVisibility(View.VISIBLE);
                    } else {
                        mLlNotification.setVisibility(View.GONE);
                    }
                } else {
                    mLlNotification.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshNotificationView(final PullToRefreshBase pullToRefreshScrollView) {
        String userId = UserManager.getUserId();
        // Without a user id no request is made and the row is hidden.
        if (!TextUtils.isEmpty(userId)) {
            HomeApi.queryExitMessage(mContext, new RequestCallback() {
                @Override
                public void onSuccess(String responseString) {
                    // Both callbacks end the refresh on the shared pull-to-refresh view, so it
                    // stops whatever the outcome; a failure changes nothing else here.
                    pullToRefreshScrollView.onRefreshComplete();
                    setData(responseString);
                }

                @Override
                public void onFailure(int statusCode, Object data, Throwable error) {
                    pullToRefreshScrollView.onRefreshComplete();
                }
            });
        } else {
            mLlNotification.setVisibility(View.GONE);
        }
    }
}
