/*
 * Drives the home parking card pager and the account authorization prompt. refreshHomeCardView
 * loads parking info for a logged-in user. setData turns each parking fee record into a
 * HomeCardWrapperEntity with a numeric card type, and notifyDataSetChanged redraws the pager and
 * page indicator over the shared mCardWrapperInfosEntities list. Other entry points replace that
 * list with a single card: setNoDataCard and initCardInfo give a message card, and
 * showOtherFeeEntity gives a caller-supplied fee card with two fixed pay ways. The authorization
 * prompt is fetched by requestAuthWindow and shown only while no ad is showing and only if it has
 * not been shown yet; the user's choice is posted back through addAuthInfo, with a progress dialog
 * around the request.
 */
package com.VelveVia.yc.funMap.fragment.home.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.banner.EtcpViewPager;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.ScaleDefaultDialogFragment;
import com.VelveVia.yc.entity.home.HomeAuthWindowEntity;
import com.VelveVia.yc.funMap.fragment.home.adapter.HomeCardViewAdapter;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardWrapperEntity;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.util.StylePhrase;
import com.lorrodex.base.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeCardViewPresenter {

    private Context mContext;
    private LinearLayout mLlHomeCardView;
    private LinePageIndicator mHomeLpiCardView;
    private EtcpViewPager mHomeEvpCardView;
    private HomeCardViewAdapter mHomeCardViewAdapter;
    /**
     * Backs the pager adapter; every update clears and refills it in place, then calls
     * notifyDataSetChanged.
     */
    private List<HomeCardWrapperEntity> mCardWrapperInfosEntities = new ArrayList<>();
    private HomeAuthWindowEntity mHomeAuthWindowEntity;
    private HomeCardEntity mHomeCardEntity;
    /**
     * This field and mBadDebtText are copied into each card built by setData, so set them through
     * setBadOrderId and setBadDebtText before a refresh for them to show.
     */
    private String mBadOrderId = "";
    private String mBadDebtText = "";
    /**
     * Set by setAdShow; while it is true the authorization dialog is held back.
     */
    private boolean mIsAdShow = false;
    private Dialog progressDialog;
    /**
     * Set before the dialog is built and cleared only if building it fails, so the prompt appears
     * at most once per presenter.
     */
    private boolean isAuthDialogShown = false; // 授权弹窗是否已展示

    public HomeCardViewPresenter(Context context, LinearLayout linearLayout) {
        this.mContext = context;
        this.mLlHomeCardView = linearLayout;
        mHomeLpiCardView = (LinePageIndicator) ViewUtils.findChildView(mLlHomeCardView, R.id.lpi_home_card_view);
        mHomeEvpCardView = (EtcpViewPager) ViewUtils.findChildView(mLlHomeCardView, R.id.vp_home_card_view);
        mHomeCardViewAdapter = new HomeCardViewAdapter(mContext, mCardWrapperInfosEntities);
        mHomeEvpCardView.setAdapter(mHomeCardViewAdapter);
        // The indicator follows the pager, so its page count tracks the adapter after each
        // notifyDataSetChanged.
        mHomeLpiCardView.setViewPager(mHomeEvpCardView);
    }

    /**
     * Called from the dialog buttons with "1" for agree (right button) or "0" for disagree (left
     * button).
     */
    private void addAuthInfo(String isConfirm, String authVersion) {
        showProgress();
        HomeApi.submitOpinionType1(mContext, isConfirm, authVersion, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    dismissProgress();
                    BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                    // The server's message is shown whatever the result of the request; a parse
                    // failure skips the toast, but the progress dialog has already been dismissed.
                    ToastUtil.showError(baseEntity.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int msgCode, Object rspObject, Throwable error) {
                dismissProgress();
                // The failure code is formatted into the request_error_msg string.
                ToastUtil.showError(mContext.getString(R.string.request_error_msg, msgCode));
            }
        });
    }

    private void setData(String json, String badOrderId, String badDebtText) {
        try {
            // Any exception below, including a parse error or a null field read with equals, drops
            // to the catch and replaces all cards with the no-data card.
            mHomeCardEntity = JSON.parseObject(json, HomeCardEntity.class);
            // A response that is not successful, or that lacks data or fee infos, leaves the
            // current cards untouched.
            if (mHomeCardEntity != null && mHomeCardEntity.isSuccess()) {
                HomeCardEntity.DataEntity dataEntity = mHomeCardEntity.getData();
                if (dataEntity != null) {
                    // The adapter gets the whole data entity before the card list is rebuilt.
                    mHomeCardViewAdapter.setDataEntity(dataEntity);
                    List<HomeCardEntity.DataEntity.ParkingFeeInfosEntity> parkingFeeInfosEntities = dataEntity.getParkingFeeInfos();
                    if (parkingFeeInfosEntities != null) {
                        mCardWrapperInfosEntities.clear();
                        boolean isPass = false;
                        for (HomeCardEntity.DataEntity.ParkingFeeInfosEntity parkingFeeInfosEntity : parkingFeeInfosEntities) {
                            // Tracked across all records: one record that supports exit pass is
                            // enough to trigger the exit-pass query after the loop.
                            boolean showPass = "1".equalsIgnoreCase(parkingFeeInfosEntity.getIsSupportExitPass());
                            if (showPass) {
                                isPass = true;
                            }
                            HomeCardWrapperEntity wrapperEntity = new HomeCardWrapperEntity();
                            wrapperEntity.setParkingFeeInfosEntity(parkingFeeInfosEntity);
                            wrapperEntity.setBadOrderId(badOrderId);
                            wrapperEntity.setBadDebtText(badDebtText);
                            // Types are checked in order: isLongRent "1" gives 5. Otherwise,
                            // isOnlinePay other than "1" gives 8. Otherwise, payStatus 0 gives 2,
                            // payStatus 1 gives 9 with exit pass or 3 without, payStatus 2 gives
                            // 4, and any other value gives 3. Example: isLongRent "0", isOnlinePay
                            // "1", payStatus 1 and isSupportExitPass "1" give type 9.
                            if (parkingFeeInfosEntity.getIsLongRent().equals("1")) {
                                //长租用户
                                wrapperEntity.setType(5);
                            } else {
                                String isOnlinePay = parkingFeeInfosEntity.getIsOnlinePay();
                                if (!isOnlinePay.equalsIgnoreCase("1")) {
                                    wrapperEntity.setType(8);
                                } else {
                                    int payStatus = parkingFeeInfosEntity.getPayStatus();
                                    switch (payStatus) {
                                        case 0:
                                            wrapperEntity.setType(2);
                                            break;
                                        case 1:
                                            if (showPass) {
                                                //支持放行二维码
                                                wrapperEntity.setType(9);
                                            } else {
                                                wrapperEntity.setType(3);
                                            }
                                            break;
                                        case 2:
                                            wrapperEntity.setType(4);
                                            break;
                                        default:
                                            wrapperEntity.setType(3);
                                            break;
                                    }
                                }
                            }
                            mCardWrapperInfosEntities.add(wrapperEntity);
                        }
                        if (isPass) {
                            // Called once, with empty strings, after all cards are built.
                            mHomeCardViewAdapter.queryParkingExitPassByUser("", "", "");
                        }
                        notifyDataSetChanged();
                        // An empty fee list hides the whole card area instead of showing the
                        // no-data card.
                        if (mCardWrapperInfosEntities.size() > 0) {
                            mLlHomeCardView.setVisibility(View.VISIBLE);
                        } else {
                            mLlHomeCardView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            setNoDataCard();
        }
    }

    private void showAuthDialog() {
        // These checks run on every call, so a prompt held back while an ad was up can appear on a
        // later setAdShow(false).
        if (!mIsAdShow && mContext != null && mHomeAuthWindowEntity != null && !isAuthDialogShown) {
            try {
                if (mHomeAuthWindowEntity.isSuccess()) {
                    final HomeAuthWindowEntity.DataEntity dataEntity = mHomeAuthWindowEntity.getData();
                    String authWindow = dataEntity.getAuthWindow();
                    // A null data entity or a null authWindow throws and is caught, so nothing is
                    // shown.
                    if (!authWindow.equalsIgnoreCase("0")) {//authWindow=0 =》不需要弹窗
                        showDialog(dataEntity.getOfficial(), dataEntity.getLink(), dataEntity.getAuthVersion());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param richText       富文本内容
     * @param url         跳转的url
     * @param authVersion 协议版本号
     */
    private void showDialog(String richText, final String url, final String authVersion) {
        try {
            // Flagged before building, so later calls to showAuthDialog return early.
            isAuthDialogShown = true;
            StylePhrase phrase = StylePhrase.of(richText);
            // The brace-marked parts of the rich text get the color literal and a click handler
            // that opens the given url.
            phrase.getBraceBuilder()
                    .setTextColor(0xFF1A82E2)
                    .setClickableSpan(new ClickableSpan() {

                        @Override
                        public void onClick(@NonNull View widget) {
                            UriUtils.openUrl(mContext, -1, url, "账户授权");
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Keeps the link color but removes the default underline.
                            ds.setUnderlineText(false);
                        }
                    });
            ScaleDefaultDialogFragment.Builder builder = new ScaleDefaultDialogFragment.Builder();
            builder.setTitle("授权通知");
            builder.setMessage("");
            builder.setLeftButton("不同意", new ScaleDefaultDialogFragment.OnDialogClickListener() {
                @Override
                public void onClick(View view, DialogFragment dialogFragment) {
                    // Either button dismisses the dialog before sending the choice, so the
                    // progress dialog from addAuthInfo appears on its own.
                    dialogFragment.dismissAllowingStateLoss();
                    //不同意 授权
                    String confirm = "0";
                    addAuthInfo(confirm, authVersion);
                }
            });
            builder.setRightButton("同意", new ScaleDefaultDialogFragment.OnDialogClickListener() {
                @Override
                public void onClick(View view, DialogFragment dialogFragment) {
                    dialogFragment.dismissAllowingStateLoss();
                    //同意 授权
                    String confirm = "1";
                    addAuthInfo(confirm, authVersion);
                }
            });
            ScaleDefaultDialogFragment dialogFragment = builder.buildWithSpecialText(phrase.build());
            // Not cancelable, so the user has to pick one of the two buttons to close it.
            dialogFragment.setCancelable(false);
            dialogFragment.showDialog(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the flag lets a later showAuthDialog try again.
            isAuthDialogShown = false;
        }
    }

    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces every card with one message card of the given type and shows the card area even if
     * it was hidden.
     */
    public void initCardInfo(int type, String text) {
        mCardWrapperInfosEntities.clear();
        HomeCardWrapperEntity wrapperEntity = new HomeCardWrapperEntity();
        wrapperEntity.setType(type);
        wrapperEntity.setDescription(text);
        mCardWrapperInfosEntities.add(wrapperEntity);
        notifyDataSetChanged();
        mLlHomeCardView.setVisibility(View.VISIBLE);
    }

    public void notifyDataSetChanged() {
        mHomeCardViewAdapter.notifyDataSetChanged();
        mHomeLpiCardView.notifyDataSetChanged();
        // With zero or one card the indicator is made invisible but keeps its space in the layout;
        // with two or more it is shown.
        if (mCardWrapperInfosEntities.size() <= 1) {
            mHomeLpiCardView.setVisibility(View.INVISIBLE);
        } else {
            mHomeLpiCardView.setVisibility(View.VISIBLE);
        }
    }

    public void refreshHomeCardView(final PullToRefreshBase pullToRefreshScrollView) {
        String userId = UserManager.getUserId();
        // Without a logged-in user, no request is made and the card area is hidden.
        if (!TextUtils.isEmpty(userId)) {
            HomeApi.queryHomeParkingInfo(mContext, new RequestCallback() {
                @Override
                public void onSuccess(String data) {
                    System.out.println("----->refreshHomeCardView: " + data);
                    // The adapter is reset before the new data goes in, and the refresh completes
                    // before setData, so the spinner stops even when parsing fails.
                    mHomeCardViewAdapter.reset();
                    pullToRefreshScrollView.onRefreshComplete();
                    setData(data, mBadOrderId, mBadDebtText);
                }

                @Override
                public void onFailure(int msgCode, Object rspObject, Throwable error) {
                    // A failed request shows the no-data card.
                    setNoDataCard();
                    pullToRefreshScrollView.onRefreshComplete();
                }
            });
        } else {
            mLlHomeCardView.setVisibility(View.GONE);
        }
    }

    public void requestAuthWindow() {
        HomeApi.queryOpinionsType1(mContext, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    // A parse failure clears the cached response, so the next setAdShow requests
                    // it again.
                    mHomeAuthWindowEntity = JSON.parseObject(data, HomeAuthWindowEntity.class);
                    showAuthDialog();
                } catch (Exception e) {
                    mHomeAuthWindowEntity = null;
                }
            }

            @Override
            public void onFailure(int msgCode, Object rspObject, Throwable error) {
                // On failure, the cached response stays as it was.
                ToastUtil.showError(mContext.getString(R.string.request_error_msg, msgCode));
            }
        });
    }

    public void setAdShow(boolean adShow) {
        this.mIsAdShow = adShow;
        // A cached response is reused; otherwise it is requested, and showAuthDialog runs when the
        // response arrives.
        if (mHomeAuthWindowEntity != null) {
            showAuthDialog();
        } else {
            requestAuthWindow();
        }
    }

    public void setBadDebtText(String badDebtText) {
        this.mBadDebtText = badDebtText;
    }

    public void setBadOrderId(String badOrderId) {
        this.mBadOrderId = badOrderId;
    }

    /**
     * cmb 支付状态
     */
    public void setCmbPayStatus(int payStatus) {
        mHomeCardViewAdapter.setCmbPayStatus(payStatus);
    }

    /**
     * ffan 支付状态
     */
    public void setFFanPayStatus(int payStatus) {
        mHomeCardViewAdapter.setFFanPayStatus(payStatus);
    }

    public void setNoDataCard() {
        // Type 6 with the no-data text; setData also lands here on any exception.
        initCardInfo(6, mContext.getString(R.string.home_card_view_no_data));
    }

    /**
     * 微信支付状态
     */
    public void setWxPayStatus(int payStatus) {
        mHomeCardViewAdapter.setWxPayStatus(payStatus);
    }

    /**
     * 展示指定的卡片信息 支付方式为微信和支付宝
     */
    public void showOtherFeeEntity(HomeCardWrapperEntity homeCardViewAdapterEntityWrapper) {
        // The adapter is reset and its data entity replaced by one that holds only the two pay
        // ways below.
        mHomeCardViewAdapter.reset();
        if (mCardWrapperInfosEntities == null) {
            return;
        }
        mCardWrapperInfosEntities.clear();
        HomeCardEntity.DataEntity dataEntity = new HomeCardEntity.DataEntity();
        List<HomeCardEntity.DataEntity.TrdPayWaysEntity> trdPayList = new ArrayList<>();
        HomeCardEntity.DataEntity.TrdPayWaysEntity wxEntity = new HomeCardEntity.DataEntity.TrdPayWaysEntity();
        // Two pay-way entries with codes 2 and 17, each with a list image and a button image.
        wxEntity.setPayway(2);
        wxEntity.setName("微信");
        wxEntity.setImage("https://files.example/app/wx_pay.png");
        wxEntity.setButtonImage("https://files.example/app/wx-pay.png");
        trdPayList.add(wxEntity);
        HomeCardEntity.DataEntity.TrdPayWaysEntity aliEntity = new HomeCardEntity.DataEntity.TrdPayWaysEntity();
        aliEntity.setPayway(17);
        aliEntity.setName("支付宝");
        aliEntity.setImage("https://files.example/app/ali_pay.png");
        aliEntity.setButtonImage("https://files.example/app/ali-pay.png");
        trdPayList.add(aliEntity);
        dataEntity.setTrdPayWays(trdPayList);
        mHomeCardViewAdapter.setDataEntity(dataEntity);
        // The caller's wrapper becomes the only card, with its type and fields as given.
        mCardWrapperInfosEntities.add(homeCardViewAdapterEntityWrapper);
        mLlHomeCardView.setVisibility(View.VISIBLE);
        notifyDataSetChanged();
    }

    public void showProgress() {
        try {
            // The loading dialog is created once and reused on later calls.
            if (progressDialog == null) {
                progressDialog = DialogUtils.createLoadingDialogWithText(mContext, "请求中");
            }
            progressDialog.show();
        } catch (Exception e) {
            // A failure to show the dialog is only logged.
            e.printStackTrace();
        }
    }
}
