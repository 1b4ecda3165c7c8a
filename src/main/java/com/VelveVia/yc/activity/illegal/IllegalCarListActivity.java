/*
 * Shows the user's cars that are set up for violation lookup as a pull-to-refresh list, and lets
 * the user revoke a car's authorization. Each resume calls getReceiverStatus, which, for a
 * logged-in user, reads the account's violation-push setting into bShowViewSign and then calls
 * loadData. loadData wraps the list request in a MultiCallBack and passes it to getDefaultData,
 * which runs it through ParkingRecordFeedBackApi, hands the response to setDefaultData and
 * finishes with setViewSignVisibility. A pull-down refresh and a successful revoke also reload
 * through loadData. The adapter's cancel callback opens a confirmation dialog, and its positive
 * button calls cancelRetrieve.
 */
package com.VelveVia.yc.activity.illegal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.EtcpRecyclerViewActivity;
import com.VelveVia.yc.activity.PushSettingActivity;
import com.VelveVia.yc.adapter.peccancy.PeccancyCarAdapter;
import com.VelveVia.yc.api.ParkingRecordFeedBackApi;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.entity.peccancy.IllegalIndexEntity;
import com.VelveVia.yc.util.RequestUtil;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.callback.MultiCallBack;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/***
 * 查违章
 */
public class IllegalCarListActivity extends EtcpRecyclerViewActivity<IllegalIndexEntity, IllegalIndexEntity.DataBean.IllegalHistoryBean, PeccancyCarAdapter> {

    /**
     * Row that opens PushSettingActivity when tapped; onCreate hides it, and both branches of
     * setViewSignVisibility keep it hidden.
     */
    private DefaultOptionItemView mViewSign;
    /**
     * Set by getReceiverStatus to true whenever sendIllegal is not "1". optString returns an empty
     * string for a missing key, so a missing value also gives true: "1" gives false, while "0" or
     * absent gives true.
     */
    private boolean bShowViewSign = false;

    /*取消取回*/
    private void cancelRetrieve(IllegalIndexEntity.DataBean.IllegalHistoryBean carBean) {
        // The network check comes first, so when offline no progress dialog appears and no request
        // is sent.
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showWithIcon(getString(R.string.no_network), R.drawable.toast_error_icon);
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // authId names the authorization to revoke, and userId ties the request to the signed-in
        // account.
        params.put("authId", carBean.getAuthId());
        params.put("userId", UserManager.getUserId());

        showProgress();
        // The request carries the tag "validate". On failure the toast embeds the HTTP status code
        // through the request_error_msg format string.
        ETCPHttpUtils.requestWithTag(mContext, UrlConfig.CANCEL_CAR_AUTH, params, new RequestCallback() {
            @Override
            public void onFailure(int statusCode, Object rawData, Throwable e) {
                IllegalCarListActivity.this.dismissProgress();
                ToastUtil.showError(getString(R.string.request_error_msg, statusCode));
            }

            @Override
            public void onSuccess(String content) {
                dismissProgress();
                BaseEntity bean = new Gson().fromJson(content, new TypeToken<BaseEntity>() {
                }.getType());
                // Code 0 means the server accepted the revoke, and the whole list is fetched
                // again. Any other code shows the server's own message.
                if (bean.getCode() == 0) {
                    loadData(true);
                } else {
                    ToastUtil.showWithIcon(bean.getMessage(), R.drawable.toast_error_icon);
                }
            }
        }, "validate");
    }

    /*查询违章推送是否开启*/
    private void getReceiverStatus() {
        // A logged-out user gets no progress dialog and no list fetch, because loadData is reached
        // only through the callbacks below.
        if (!UserManager.isLoggedIn()) {
            return;
        }
        showProgress();
        RequestUtil.requestUserAccount(mContext, new RequestCallback() {
            @Override
            public void onFailure(int statusCode, Object rawData, Throwable e) {
                dismissProgress();
                // Even when the account request fails, the list is still loaded, and bShowViewSign
                // keeps its previous value.
                loadData(true);
            }

            @Override
            public void onSuccess(String content) {
                dismissProgress();
                // The list reloads only when the body is non-empty. JSON errors are caught and
                // logged, so a malformed body still leads to loadData.
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject object = new JSONObject(content);
                        if (object.optInt("code") == 0) {
                            JSONObject data = object.optJSONObject("data");
                            if (data != null) {
                                String value = data.optString("sendIllegal");
                                bShowViewSign = !"1".equals(value);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadData(true);
                }
            }
        });
    }

    /**
     * The MultiCallBack receives a Context and a RequestCallback from
     * ParkingRecordFeedBackApi.runWithCallback. When it executes, it sends only userId to
     * ILLEGAL_CAR_INDEX with that callback, so the response comes back through getDefaultData's
     * handlers.
     */
    private void loadData(boolean isRefresh) {

        getDefaultData(new MultiCallBack<Context, RequestCallback>() {
                    @Override
                    public void execute(Context context, RequestCallback callback) {
                        LinkedHashMap<String, String> params = new LinkedHashMap<>();
                        params.put("userId", UserManager.getUserId());
                        ETCPHttpUtils.request(UrlConfig.ILLEGAL_CAR_INDEX, params, callback);
                    }
                }
        );
    }

    private void setViewSignVisibility() {
        // mEntity stays null until a response has been parsed, so it is checked before the history
        // list is read. An empty or missing history list takes the else branch.
        if (mEntity != null && mEntity.getData().getIllegalHistory() != null && mEntity.getData().getIllegalHistory().size() > 0) {
            mViewSign.setVisibility(View.GONE);
        } else {
            mViewSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDefaultData(MultiCallBack callback) {

        // The progress dialog is skipped when the pull-to-refresh header is already spinning, so a
        // pull gesture shows just one indicator.
        if (!mEtcpPullToRefreshScrollView.isRefreshing()) {
            this.showProgress();
        }

        ParkingRecordFeedBackApi.runWithCallback(mContext, new RequestCallback() {
                    @Override
                    public void onFailure(int statusCode, Object rawData, Throwable throwable) {
                        // Once the activity is finishing, the callback returns without touching
                        // views or showing toasts.
                        if (isFinishing()) {
                            return;
                        }
                        // onRefreshComplete runs on both failure and success so the pull header
                        // never stays stuck in its refreshing state.
                        mEtcpPullToRefreshScrollView.onRefreshComplete();
                        dismissProgress();
                        ToastUtil.showError(getString(R.string.request_error_msg, statusCode));
                        setViewSignVisibility();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (isFinishing()) {
                            return;
                        }
                        mEtcpPullToRefreshScrollView.onRefreshComplete();
                        // A parse failure in setDefaultData shows the parse-error toast instead of
                        // crashing. The finally block dismisses the progress dialog whether or not
                        // parsing succeeded.
                        try {
                            setDefaultData(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showError(getString(R.string.parse_data_error));
                        } finally {
                            dismissProgress();
                        }
                        setViewSignVisibility();
                    }
                },
                callback);

    }

    @Override
    public List<IllegalIndexEntity.DataBean.IllegalHistoryBean> getEntityData() {
        // This reads mEntity directly, so it depends on a response having already been parsed into
        // it.
        return mEntity.getData().getIllegalHistory();
    }

    @Override
    public void initRefreshView() {
        if (mEtcpPullToRefreshScrollView != null) {
            // Only pulling from the top is enabled, so the list refreshes but has no pull-up
            // paging.
            mEtcpPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            mEtcpPullToRefreshScrollView.setOnRefreshListener(this);
        }
    }

    @Override
    public boolean isMandatoryCall() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化标题栏
        setTabTitle(R.string.violation);
        setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IllegalCarListActivity.this.finish();
            }
        });
        mViewSign = (DefaultOptionItemView) findViewById(R.id.view_sign);
        // The label reads "go enable". Tapping the row opens PushSettingActivity, where the push
        // setting is changed.
        mViewSign.setContent("去开启");
        mViewSign.getTvContent().setTextColor(getResources().getColor(R.color.color_4897fa));

        mViewSign.setVisibility(View.GONE);
        // An analytics event is logged each time the screen is created.
        ETCPClickUtil.logEvent(this, "illegal_click");

        mViewSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IllegalCarListActivity.this, PushSettingActivity.class));
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // A pull-down reloads only the list. The push setting is rechecked only on resume.
        loadData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including a return from PushSettingActivity, rechecks the push setting and
        // then reloads the list.
        getReceiverStatus();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The passed id is ignored and activity_peccancy_car_list is always inflated, so any
        // layout requested by the base class is replaced by this screen's layout.
        super.setContentView(R.layout.activity_peccancy_car_list);
    }

    @Override
    public PeccancyCarAdapter getAdapter() {
        // The adapter gets mDataEntities, the list the base class fills. The listener receives the
        // row's car bean for a revoke.
        return new PeccancyCarAdapter(IllegalCarListActivity.this, mDataEntities, new PeccancyCarAdapter.CancelCarListener() {
            @Override
            public void cancelCar(final IllegalIndexEntity.DataBean.IllegalHistoryBean carBean) {
                DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                builder.setMessage(getString(R.string.cancel_carverify));
                builder.setNegativeButton("不撤销", new DefaultDialogFragment.DialogButtonListener() {
                    @Override
                    public void onClick(View v, DialogFragment fragment) {
                        // dismissAllowingStateLoss closes the dialog without throwing if the
                        // activity state has already been saved.
                        fragment.dismissAllowingStateLoss();
                        ETCPClickUtil.logEvent(mContext, "illegal_revoke_cancel");
                    }
                });
                builder.setPositiveButton("撤销", new DefaultDialogFragment.DialogButtonListener() {
                    @Override
                    public void onClick(View v, DialogFragment fragment) {
                        fragment.dismissAllowingStateLoss();
                        // The dialog closes before the revoke request starts, so the progress
                        // dialog from cancelRetrieve is not shown under it.
                        cancelRetrieve(carBean);
                        ETCPClickUtil.logEvent(mContext, "illegal_revoke_sure");
                    }
                });
                DefaultDialogFragment dialog = builder.build();
                // With cancelable off, only the two buttons can close the dialog, so every close
                // is logged as confirm or cancel.
                dialog.setCancelable(false);
                dialog.showDialog(IllegalCarListActivity.this);
            }
        });
    }

}
