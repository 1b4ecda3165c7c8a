/*
 * Builds one pager page per parking record, picks a layout from the record's type and binds the
 * plate, in-lot lock, pay-way, coupon, exit-pass QR code and pay button onto it. Every card shares
 * the page-wide data in mDataEntity and one pay-way selection, which bindView checks against the
 * offered ways on each bind and which later drives the pay request. A pay click runs through an
 * optional bad-debt dialog and a service-fee consent step to requestPay. requestPay either
 * finishes at once or hands server parameters to one of the payment SDK paths, whose outcome comes
 * back through the set*PayStatus methods or SDK callbacks. Lock changes, reports and finished
 * payments broadcast HOME_CARD_REFRESH through ObserverManager so the owner reloads the data.
 * mContext is cast to FragmentActivity or Activity for every dialog and payment call, so it must
 * be an activity.
 */
package com.VelveVia.yc.funMap.fragment.home.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrodex.base.callback.MultiCallBack;
import com.lorrodex.base.callback.SingleCallBack;
import cmbapi.CMBApiFactory;
import cmbapi.CMBRequest;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.CarManagerActivity;
import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.pay.MachineAbnormalActivity;
import com.VelveVia.yc.activity.pay.PayBadDebtOrderActivity;
import com.VelveVia.yc.activity.pay.PayMachineFinishedActivity;
import com.VelveVia.yc.activity.pay.PayStatusInfos;
import com.VelveVia.yc.adapter.common.ItemViewHolder;
import com.VelveVia.yc.alipay.AlipayUtilsNew;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.AuthDialogFragment;
import com.VelveVia.yc.dialog.CouponDialogFragment;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.dialog.ParkingCouponDialogFragment;
import com.VelveVia.yc.dialog.PayInfoDialogFragment;
import com.VelveVia.yc.dialog.PayStatusDialogFragment;
import com.VelveVia.yc.dialog.PaymentDialogFragment;
import com.VelveVia.yc.dialog.ReportErrorDialogFragment;
import com.VelveVia.yc.entity.WxPrePayBaseEntity;
import com.VelveVia.yc.entity.home.CMBPayEntity;
import com.VelveVia.yc.entity.home.FFanPayEntity;
import com.VelveVia.yc.entity.home.HomeAuthWindowEntity;
import com.VelveVia.yc.entity.home.HomeExitPass;
import com.VelveVia.yc.entity.home.PayInfoEntity;
import com.VelveVia.yc.entity.order.OrderPayInfo;
import com.VelveVia.yc.entity.order.PayParam;
import com.VelveVia.yc.funMap.activity.home.HomeCardQrCodeActivity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardDisplayEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardWrapperEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.PaymentEntity;
import com.VelveVia.yc.funMap.okhttp.HttpResult;
import com.VelveVia.yc.funMap.okhttp.ResultCallbackMain;
import com.VelveVia.yc.util.AnimatorUtils;
import com.VelveVia.yc.util.HtmlUtils;
import com.VelveVia.yc.util.MathEtcp;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.ZXingUtils;
import com.VelveVia.yc.wxapi.MicroPayUtil;
import com.VelveVia.yc.wxapi.WXPayEntryActivity;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.storage.PreferenceManager;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.MD5Utils;
import com.lorrodex.base.util.StringUtil;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.ViewHelper;
import com.lorrodex.base.util.SpannableTextBuilder;
import com.galvalio.pay.libsdk.entity.PayRequest;
import com.galvalio.pay.libsdk.sdk.GalvaLioPayApiFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 主页车牌，支付数据适配器
 */
public class HomeCardViewAdapter extends PagerAdapter {

    /**
     * Used for inflating, resources, toasts and starting activities, and cast to FragmentActivity
     * or Activity for dialogs and payment SDK calls, so an application context would fail at the
     * first click.
     */
    private Context mContext;
    /**
     * Page-wide data shared by all cards: guide text and id, money unit, and the self and
     * third-party pay-way lists. setDataEntity swaps null for an empty instance so the getters in
     * bindView can be called without checks.
     */
    private HomeCardEntity.DataEntity mDataEntity = new HomeCardEntity.DataEntity();
    /**
     * One wrapper per page; its index is the pager position. A non-null list from the constructor
     * is kept as the same object, so changes the caller makes to it appear on the next
     * notifyDataSetChanged.
     */
    private List<HomeCardWrapperEntity> mDataList = new ArrayList<>();

    /**
     * Ids of the chosen pay ways as strings, shared by every card. bindView drops ids that are no
     * longer offered and falls back to the first third-party way when nothing valid is left.
     * requestWithHoldingPay sends its contents, in iteration order, as the payWays of the request.
     */
    private Set<String> mSelectPaymentSet = new LinkedHashSet<>();
    /**
     * Pay-way entities that match the selection, rebuilt on every bindView from the shared inputs.
     * requestTrdPay and showPayStatusDialog search it for the first selected third-party way.
     */
    private List<PaymentEntity> mSelectPaymentEntity = new LinkedList<>();
    /**
     * One animation instance, loaded in the constructor, runs on every QR refresh icon that is
     * currently spinning.
     */
    private Animation mRefreshAnimation;

    /**
     * Created once from mContext and reused by newView for every page.
     */
    private LayoutInflater mLayoutInflater;
    //当前 payInfo 结果字符串
    private String mCurrentStr;
    //停车缴费 SYNID
    private String mSynId;

    /**
     * The card of the latest requestPay. The pay-status callbacks, the retry dialogs and
     * gotoPaySuccessActivity read it after the request has returned.
     */
    private HomeCardWrapperEntity mHomeCardWrapperEntity;

    /**
     * Exit passes keyed by parking record synId. It stays null only until the first
     * setExitPassMap, which replaces null with an empty map, so later per-card queries can merge
     * into it.
     */
    private HashMap<String, HomeExitPass.DataEntity> mExitPassMap;

    /**
     * Page-wide QR loading flag. While it is true, every type 9 card shows the spinning refresh
     * icon and no click handler. Only queryParkingExitPassByUser clears it, and reset sets it
     * again. Each wrapper also has its own refresh flag for single-card queries.
     */
    private boolean isRefreshLoading = true;
    /**
     * Lets the guide toast fade in only once per adapter, although the toast is bound again on
     * every rebuild.
     */
    private boolean isAlreadyShowToast = false;

    // 定义进度条
    private Dialog progressDialog;

    /**
     * A null list leaves the empty ArrayList in place, so getCount returns 0 rather than failing.
     */
    public HomeCardViewAdapter(Context context, List<HomeCardWrapperEntity> dataList) {
        mContext = context;
        if (null != dataList) {
            mDataList = dataList;
        }
        mLayoutInflater = LayoutInflater.from(mContext);
        // The refresh animation is loaded once here and shared by all QR cards.
        mRefreshAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);
        System.out.println("---->1HomeCardViewAdapter");
    }

    /**
     * Each entry of mDataList becomes one page. Changes to the list show only after
     * notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        System.out.println("---->1getCount: " + mDataList.size());
        return mDataList.size();
    }

    public HomeCardEntity.DataEntity getDataEntity() {
        return mDataEntity;
    }

    /**
     * A null argument becomes an empty entity, so mDataEntity is never null after this call.
     */
    public void setDataEntity(HomeCardEntity.DataEntity dataEntity) {
        if (null == dataEntity) {
            dataEntity = new HomeCardEntity.DataEntity();
        }
        mDataEntity = dataEntity;
    }

    /**
     * Returns null before any map has been set, and also when no pass has arrived for this synId.
     * Type 9 cards treat both cases the same way and show the placeholder.
     */
    public HomeExitPass.DataEntity getExitPassEntity(String synId) {
        if (null != mExitPassMap) {
            return mExitPassMap.get(synId);
        }
        return null;
    }

    /**
     * Replaces the whole map instead of merging; merging happens in queryParkingExitPassBySynId. A
     * null argument becomes an empty map.
     */
    public void setExitPassMap(HashMap<String, HomeExitPass.DataEntity> exitPassMap) {
        if (null == exitPassMap) {
            exitPassMap = new HashMap<>();
        }
        mExitPassMap = exitPassMap;
    }

    /**
     * Before new home data is applied: the old exit passes are dropped and the QR cards show the
     * loading state until the next pass query returns.
     */
    public void reset() {
        isRefreshLoading = true;
        // Passing null stores an empty map, not null, so getExitPassEntity returns null for every
        // synId until the next query result arrives.
        setExitPassMap(null);
    }

    /**
     * instantiateItem always passes a null convertView, so each page gets a new view and holder;
     * the tag branch is used only by other callers that hand back a view built here.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = newView(position, parent);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Any exception while binding is printed and swallowed, so a record with missing fields
        // still yields its inflated page with whatever had been bound before the exception.
        try {
            bindView(position, holder);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return convertView;
    }

    /**
     * Maps the record type to a layout: 2 and 4 to the in-time/timeout card, 3 to payment success,
     * 9 to payment success with a QR code, 5 to long rent and 8 to not supported. Every other
     * type, including 6 and 7, uses the no-data layout. The layouts have different view sets,
     * which is why bindView checks each looked-up view for null.
     */
    private View newView(int position, ViewGroup parent) {
        //根据 type 创建对应视图
        int type = mDataList.get(position).getType();
        int viewId = R.layout.fragment_home_card_view_item_no_data;
        switch (type) {
            case 2:
            case 4:
                viewId = R.layout.fragment_home_card_view_item_in_time_out;
                break;
            case 3:
                viewId = R.layout.fragment_home_card_view_item_pay_success;
                break;
            case 9:
                viewId = R.layout.fragment_home_card_view_item_pay_success_qr_code;
                break;
            case 5: //长包车
                viewId = R.layout.fragment_home_card_view_item_long_rent;
                break;
            case 8: //不支持
                viewId = R.layout.fragment_home_card_view_item_no_support;
                break;
        }

        return mLayoutInflater.inflate(viewId, parent, false);
    }

    /**
     * Works out the shared pay-way selection first and then binds each section that the inflated
     * layout contains. Finally it binds the type-specific part. Click handlers capture this card's
     * wrapper and record, and most of them end in notifyDataSetChanged. Because getItemPosition
     * returns POSITION_NONE, that call rebuilds every page and runs this method again.
     */
    private void bindView(int position, final ItemViewHolder holder) {
        final HomeCardWrapperEntity wrapperEntity = mDataList.get(position);
        final HomeCardEntity.DataEntity.ParkingFeeInfosEntity dataEntity
                = wrapperEntity.getParkingFeeInfosEntity();
        String guideText = mDataEntity.getGuideText();
        final String guideId = mDataEntity.getGuideId();

        // payWaySet collects every offered pay-way id; payWayList keeps only the offered ways that
        // are currently selected, in offer order.
        Set<String> payWaySet = new HashSet<>();
        List<PaymentEntity> payWayList = new LinkedList<>();
        List<HomeCardEntity.DataEntity.SelfPayWaysEntity> selfPayWays = mDataEntity.getSelfPayWays();
        if (null != selfPayWays) {
            // Self-pay ways are keyed by their payway number turned into a string.
            for (HomeCardEntity.DataEntity.SelfPayWaysEntity waysEntity : selfPayWays) {
                String payWay = String.valueOf(waysEntity.getPayway());
                payWaySet.add(payWay);
                if (mSelectPaymentSet.contains(payWay)) {
                    payWayList.add(PaymentEntity.convertSelfPayWaysEntity(waysEntity));
                }
            }
        }

        PaymentEntity withholdEntity = null;
        // getTrdPayWays is read without a null check. The first third-party entry is kept as the
        // default selection for when no valid choice remains.
        List<HomeCardEntity.DataEntity.TrdPayWaysEntity> trdPayWays = mDataEntity.getTrdPayWays();
        int trdPayWaySize = trdPayWays.size();
        if (trdPayWaySize > 0) {
            withholdEntity = PaymentEntity.convertTrdPayWaysEntity(trdPayWays.get(0));
            for (int i = 0; i < trdPayWaySize; i++) {
                HomeCardEntity.DataEntity.TrdPayWaysEntity waysEntity = trdPayWays.get(i);
                String payWay;
                // A third-party way that uses withholding is keyed by its withhold payway number,
                // otherwise by its plain payway number. The same entry can therefore appear in the
                // selection under either id.
                if (waysEntity.isUseWithhold()) {
                    payWay = String.valueOf(waysEntity.getWithholdPayway());
                } else {
                    payWay = String.valueOf(waysEntity.getPayway());
                }
                payWaySet.add(payWay);
                if (mSelectPaymentSet.contains(payWay)) {
                    payWayList.add(PaymentEntity.convertTrdPayWaysEntity(waysEntity));
                }
            }
        }

        // Nothing selected is still offered, so the selection is reset to the first third-party
        // way. Example: the selection {"9"} against offered self way "1" and third-party way "7"
        // gives an empty list, then the selection becomes that entry's getPayWayString(). With no
        // third-party ways, both the selection and the list stay empty.
        if (payWayList.size() <= 0) {
            mSelectPaymentSet.clear();
            if (null != withholdEntity) {
                payWayList.add(withholdEntity);
                mSelectPaymentSet.add(withholdEntity.getPayWayString());
            }
        } else {
            // Drops ids that are no longer offered while keeping the ones that matched. For
            // example, {"7","9"} becomes {"7"} when only "1" and "7" are offered.
            mSelectPaymentSet.retainAll(payWaySet);
            if (mSelectPaymentSet.size() <= 0) {
                payWayList.clear();
                if (null != withholdEntity) {
                    payWayList.add(withholdEntity);
                    mSelectPaymentSet.add(withholdEntity.getPayWayString());
                }
            }
        }

        // All cards derive this list from the same mDataEntity and selection, so it is the same
        // whichever card was bound last.
        mSelectPaymentEntity = payWayList;

        // The lock row exists only in some layouts. The status read below is the record's current
        // lock state, and the status stored on the wrapper is the state a click will ask the
        // server to set.
        final LinearLayout llLock = (LinearLayout) holder.getView(R.id.ll_card_view_lock);
        if (null != llLock) {
            final ImageView ivLockIcon = (ImageView) holder.getView(R.id.iv_lock_icon);
            final TextView tvLockText = (TextView) holder.getView(R.id.tv_lock_text);
            final ProgressBar pbLoading = (ProgressBar) holder.getView(R.id.pb_loading);
            final ImageView ivLock = (ImageView) holder.getView(R.id.iv_lock);

            // "-1000" hides the lock row completely; the other branches still run and store a
            // target status.
            String tempCarLockStatus = dataEntity.getCarLockStatus();
            llLock.setVisibility(tempCarLockStatus.equals("-1000") ? View.GONE : View.VISIBLE);

            // Decision order: a locked car takes priority, then a lot without in-lot locking, then
            // a user without the lock service, and only then the plain unlocked state. A target of
            // "-1" means a click opens the car manager instead of sending a request.
            int lockIconRes;
            int lockRes;
            String carLockStatus;
            String lockText = "";
            // Locked car ("1"): the target becomes "0", so a click unlocks.
            if (tempCarLockStatus.equalsIgnoreCase("1")) {//当前车辆已上锁
                carLockStatus = "0";//则解锁
                lockIconRes = R.drawable.home_card_icon_lock_state_close;
                lockRes = R.drawable.home_card_icon_lock_open;
                lockText = "当前车辆已上锁";
            } else {
                // Lot without in-lot locking ("0"): there is no button image (lockRes -1), so the
                // button is invisible and cannot be tapped.
                String parkLockStatus = dataEntity.getParkLockStatus();
                if (parkLockStatus.equalsIgnoreCase("0")) {//0:当前停车场尚未开通场内锁车
                    carLockStatus = "-1";
                    lockIconRes = R.drawable.home_card_icon_lock_no_support;
                    lockRes = -1;
                    lockText = "当前车场尚未开通场内锁车";
                } else {
                    String userLockStatus = dataEntity.getUserLockStatus();
                    // The user has not turned on the lock service: a button is shown and leads to
                    // the car manager through the "-1" target.
                    if (userLockStatus.equalsIgnoreCase("0")) {//0:未开启场内锁车服务
                        carLockStatus = "-1";
                        lockIconRes = R.drawable.home_card_icon_lock_state_server_close;
                        lockRes = R.drawable.home_card_icon_lock_start_server;
                        lockText = "请开启场内锁车服务";
                    } else {
                        // Unlocked car ("0"): the target becomes "1", so a click locks. Any other
                        // car status hides the row and gets neither icon nor button.
                        if (tempCarLockStatus.equalsIgnoreCase("0")) {//当前车辆未上锁
                            carLockStatus = "1";//则上锁
                            lockIconRes = R.drawable.home_card_icon_lock_state_open;
                            lockRes = R.drawable.home_card_icon_lock_close;
                            lockText = "当前车辆未上锁";
                        } else {
                            carLockStatus = "-1";
                            llLock.setVisibility(View.GONE);
                            lockIconRes = -1;
                            lockRes = -1;
                        }
                    }
                }
            }

            // A value of -1 hides the view with INVISIBLE rather than GONE, so the row keeps its
            // layout.
            if (lockIconRes != -1) {
                ivLockIcon.setImageResource(lockIconRes);
            } else {
                ivLockIcon.setVisibility(View.INVISIBLE);
            }

            tvLockText.setText(lockText);

            if (lockRes != -1) {
                ivLock.setImageResource(lockRes);
            } else {
                ivLock.setVisibility(View.INVISIBLE);
            }

            // The target is stored on the wrapper and read back inside the click, so the handler
            // always uses the value from the latest bind.
            wrapperEntity.setCarLockStatus(carLockStatus);
            ivLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // "-1" only opens the car manager; "1" and "0" are tracked under separate
                    // event names and then sent to the server.
                    final String carLockStatus = wrapperEntity.getCarLockStatus();
                    if (carLockStatus.equalsIgnoreCase("-1")) {
                        ViewHelper.trackClick(v, "lock_server_open");
                        CarManagerActivity.gotoCarManagerActivity(mContext);
                        return;
                    } else if (carLockStatus.equalsIgnoreCase("1")) {
                        ViewHelper.trackClick(v, "lock_status_close");
                    } else if (carLockStatus.equalsIgnoreCase("0")) {
                        ViewHelper.trackClick(v, "lock_status_open");
                    }

                    // The spinner takes the button's place until the request returns; both
                    // branches of the callback swap them back.
                    ivLock.setVisibility(View.INVISIBLE);
                    pbLoading.setVisibility(View.VISIBLE);

                    String parkingRecordSynid = dataEntity.getParkingRecordSynid();
                    String carId = dataEntity.getCarId();
                    // Without a car id no request is sent, and the button is restored at once.
                    if (StringUtil.isEmpty(carId)) {
                        pbLoading.setVisibility(View.INVISIBLE);
                        ivLock.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The captured target status is sent. Example: an unlocked car sends "1"; on
                    // success the record becomes "1", and the rebuild then offers "0" to unlock.
                    setCarLockStatus(parkingRecordSynid, carId, carLockStatus, new RequestCallback() {
                        @Override
                        public void onFailure(int code, Object error, Throwable e) {
                            pbLoading.setVisibility(View.INVISIBLE);
                            ivLock.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(mContext.getString(R.string.request_error_msg, code));
                        }

                        @Override
                        public void onSuccess(String response) {
                            pbLoading.setVisibility(View.INVISIBLE);
                            ivLock.setVisibility(View.VISIBLE);
                            try {
                                BaseEntity baseEntity = JSON.parseObject(response, BaseEntity.class);
                                if (baseEntity.isSuccess()) {
                                    // Only a success response updates the local record; a failed
                                    // one just shows the server message.
                                    dataEntity.setCarLockStatus(carLockStatus);
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtil.showMessage(baseEntity.getMessage());
                                }
                                // Sent for every parsed response, successful or not, so the owner
                                // reloads the home data. A parse exception skips it.
                                ObserverManager.getInstance().notifyObservers(LogicActions.HOME_CARD_REFRESH, "", 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }

        // Built from the selection computed above; it supplies the pay icon, the short pay text
        // and the pay-button label.
        HomeCardDisplayEntity displayEntity = getDisplayEntity(payWayList);

        LinearLayout header = (LinearLayout) holder.getView(R.id.ll_card_view_header);
        if (null != header) {
            holder.setText2(R.id.tv_car_number, dataEntity.getPlateNumber());
            holder.setText2(R.id.tv_parking_name, dataEntity.getParkingName());
            holder.setText2(R.id.tv_parking_time, dataEntity.getParkingTime());
        }

        // The guide toast is hidden when its guide id was already dismissed or when there is no
        // guide text. PreferenceTools stores the dismissed id under HOME_CARD_GUIDE_ID.
        final LinearLayout llToast = (LinearLayout) holder.getView(R.id.ll_toast);
        if (null != llToast) {
            String toastGuideId = PreferenceTools.getString("HOME_CARD_GUIDE_ID", "");
            if (toastGuideId.equalsIgnoreCase(guideId) || TextUtils.isEmpty(guideText)) {
                llToast.setVisibility(View.INVISIBLE);
            } else {
                TextView tvToast = (TextView) holder.getView(R.id.tv_toast);
                if (null != tvToast) {
                    tvToast.setText(guideText);
                }
                llToast.setVisibility(View.VISIBLE);
                // Fades in only on the first visible bind; later rebuilds show it without
                // animation.
                if (!isAlreadyShowToast) {
                    isAlreadyShowToast = true;
                    AnimatorUtils.alpha(llToast, 500L, 0.0F, 1.0F).start();
                }
            }
        }

        // The icon and text come from the first selected way. The text keeps only the part before
        // the first "、" and cuts it to four characters plus "...". Example: "ABCDEF、XY" shows
        // "ABCD...".
        LinearLayout llPaymentMethod = (LinearLayout) holder.getView(R.id.ll_payment_method);
        if (null != llPaymentMethod) {
            String imgUrl = displayEntity.getImgUrl();
            ImageView ivImageUrl = (ImageView) holder.getView(R.id.iv_default_pay_icon);
            if (!TextUtils.isEmpty(imgUrl)) {
                ivImageUrl.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(imgUrl).dontAnimate().into(ivImageUrl);
            } else {
                ivImageUrl.setVisibility(View.GONE);
            }

            String payText = displayEntity.getPayText();
            String[] split = payText.split("、");
            if (split.length >= 1) {
                payText = split[0];
            }
            if (payText.length() > 4) {
                payText = payText.substring(0, 4) + "...";
            }
            holder.setText2(R.id.tv_default_pay_way, payText);
            // Opening the pay-way picker stores the guide id, so the toast stays hidden on later
            // binds as well.
            llPaymentMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != llToast) {
                        updateGuideId(guideId);
                        llToast.setVisibility(View.INVISIBLE);
                        notifyDataSetChanged();
                    }
                    // The picker gets the current selection; the set it returns replaces the
                    // shared selection, and the rebuild checks it again against the offered ways.
                    PaymentDialogFragment fragment = PaymentDialogFragment.newInstance(mDataEntity, wrapperEntity, mSelectPaymentSet);
                    fragment.setMultiCallBack(new MultiCallBack<View, Set<String>>() {
                        @Override
                        public void execute(View targetView, Set<String> bean) {
                            mSelectPaymentSet = bean;
                            notifyDataSetChanged();
                        }
                    });
                    fragment.showDialog((FragmentActivity) mContext);
                }
            });
        }

        // Uses the count form: "N张" when coupons exist but no default is chosen, otherwise the
        // default coupon amount or "无可用券".
        LinearLayout llCoupon = (LinearLayout) holder.getView(R.id.ll_select_coupon);
        if (null != llCoupon) {
            Pair<String, Boolean> couponPair = getCouponData(wrapperEntity, true);
            String couponText = couponPair.first;
            boolean isEnable = couponPair.second;

            setCouponStatus(isEnable, holder);

            holder.setText2(R.id.tv_coupon_amount, couponText);

            llCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The coupon dialog returns an updated fee record, which replaces the
                    // wrapper's record; a null result keeps the old one and does not rebuild.
                    CouponDialogFragment fragment = CouponDialogFragment.newInstance(wrapperEntity);
                    fragment.setMultiCallBack(new MultiCallBack<View, HomeCardEntity.DataEntity.ParkingFeeInfosEntity>() {
                        @Override
                        public void execute(View targetView, HomeCardEntity.DataEntity.ParkingFeeInfosEntity bean) {
                            if (null != bean) {
                                wrapperEntity.setParkingFeeInfosEntity(bean);
                                notifyDataSetChanged();
                            }
                        }
                    });
                    fragment.showDialog((FragmentActivity) mContext);
                }
            });
        }

        // Text and enabled state come straight from the record. The dialog opened by the row
        // returns nothing, so the card is not refreshed here.
        LinearLayout llParkingCoupon = (LinearLayout) holder.getView(R.id.ll_parking_coupon);
        if (null != llParkingCoupon) {

            String hadParkCouponText = dataEntity.getHadParkCouponText();
            holder.setText2(R.id.tv_parking_coupon, hadParkCouponText);
            boolean hadParkCoupon = dataEntity.hadParkCoupon();

            setParkingCouponStatus(hadParkCoupon, holder);

            llParkingCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ParkingCouponDialogFragment fragment = ParkingCouponDialogFragment.newInstance(wrapperEntity);
                    fragment.showDialog((FragmentActivity) mContext);
                }
            });
        }

        // Only layouts with a report link get this handler; showReportDialog decides between an
        // unlock prompt and the report choices.
        TextView tvReport = (TextView) holder.getView(R.id.tv_report);
        if (null != tvReport) {
            tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReportDialog(dataEntity);
                }
            });
        }

        // Only "1" counts as exit-pass support, compared without case.
        String isSupportExitPass = dataEntity.getIsSupportExitPass();
        boolean isSupport = "1".equalsIgnoreCase(isSupportExitPass);
        int type = wrapperEntity.getType();

        switch (type) {
            case 3://支付成功
                holder.setText2(R.id.tv_description, dataEntity.getPayStatusText());
                break;
            case 9://支付成功 + 二维码
                holder.setText2(R.id.tv_description, dataEntity.getPayStatusText());

                final RelativeLayout rlRefresh = (RelativeLayout) holder.getView(R.id.rl_qr_code_refresh);
                final ImageView ivRefresh = (ImageView) holder.getView(R.id.iv_qr_code_refresh);
                final TextView tvRefresh = (TextView) holder.getView(R.id.tv_qr_code_refresh);
                final ImageView ivQrCode = (ImageView) holder.getView(R.id.iv_qr_code);
                final ImageView ivScale = (ImageView) holder.getView(R.id.iv_qr_code_scale);

                final String synId = dataEntity.getParkingRecordSynid();
                final String plateNumber = dataEntity.getPlateNumber();
                final String carId = dataEntity.getCarId();

                // The page-wide query has not returned yet: spin, hide the zoom icon and refresh
                // text, and remove any click on the refresh area.
                if (isRefreshLoading) {
                    ivRefresh.startAnimation(mRefreshAnimation);
                    ivScale.setVisibility(View.INVISIBLE);
                    tvRefresh.setVisibility(View.INVISIBLE);
                    rlRefresh.setOnClickListener(null);
                } else {
                    // With a pass for this record, the refresh area is removed and the code is
                    // drawn. Without one, a placeholder and the refresh area are shown.
                    HomeExitPass.DataEntity exitPassEntity = getExitPassEntity(synId);
                    if (null != exitPassEntity) {
                        final String exitPass = exitPassEntity.getExitPass();
                        ivRefresh.clearAnimation();
                        rlRefresh.setVisibility(View.GONE);
                        ivScale.setVisibility(View.VISIBLE);
                        // Posted so the view has been laid out; before layout its width and height
                        // are zero, and the bitmap is sized from them.
                        ivQrCode.post(new Runnable() {
                            @Override
                            public void run() {
                                ivQrCode.setImageBitmap(ZXingUtils.Companion.createQrCode(exitPass, ivQrCode.getWidth(), ivQrCode.getHeight()));
                            }
                        });

                        ivQrCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startQrCodeActivity(dataEntity, exitPass);
                            }
                        });
                    } else {
                        rlRefresh.setVisibility(View.VISIBLE);
                        ivScale.setVisibility(View.INVISIBLE);
                        ivQrCode.setImageResource(R.drawable.home_card_qr_placeholder);
                    }

                    // Per-card state: spinning while this card's own query runs, otherwise a
                    // tappable refresh that queries only this record.
                    if (wrapperEntity.isRefreshLoading()) {
                        ivRefresh.startAnimation(mRefreshAnimation);
                        tvRefresh.setVisibility(View.INVISIBLE);
                        rlRefresh.setOnClickListener(null);
                    } else {
                        ivRefresh.clearAnimation();
                        tvRefresh.setVisibility(View.VISIBLE);
                        rlRefresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Guards against a second tap while a query is running. The flag
                                // is cleared in queryParkingExitPassBySynId's callback, which runs
                                // even after a failure.
                                if (!wrapperEntity.isRefreshLoading()) {
                                    wrapperEntity.setRefreshLoading(true);
                                    ivRefresh.startAnimation(mRefreshAnimation);
                                    tvRefresh.setVisibility(View.INVISIBLE);
                                    queryParkingExitPassBySynId(synId, plateNumber, carId, wrapperEntity);
                                }
                            }
                        });
                    }
                }

                break;
            // Only the long-rent end date is bound; the layout supplies the rest.
            case 5://长包车
                holder.setText2(R.id.iv_long_rent_date, dataEntity.getLongRentEndTime());
                break;
            // Types 6 and 7 use the no-data layout and get nothing beyond the shared sections.
            case 6:
            case 7:
                break;
            // Fee cards: amounts and the pay button, plus the exit QR link only for type 4 records
            // that support exit passes.
            case 2:
            case 4:
                setPayData(displayEntity, holder, wrapperEntity);

                TextView tvQrCode = (TextView) holder.getView(R.id.tv_qr_code);
                View viewSplit = holder.getView(R.id.view_split);
                if (type == 4 && isSupport) {
                    tvQrCode.setVisibility(View.VISIBLE);
                    viewSplit.setVisibility(View.VISIBLE);
                    tvQrCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getQrCode(dataEntity);
                        }
                    });
                } else {
                    tvQrCode.setVisibility(View.GONE);
                    viewSplit.setVisibility(View.GONE);
                }
                break;
            case 8://不支持
                break;
            // Any type not handled above shows the status icon and the wrapper's description text.
            default:
                holder.setVisible(R.id.iv_status, View.VISIBLE);
                if (type == 7) {
                    holder.setVisible(R.id.iv_status, View.VISIBLE);
                }
                holder.setText2(R.id.tv_status_description, wrapperEntity.getDescription());
                break;
        }
    }

    /**
     * Opens the QR screen with this record's synId, plate, car id and the pass text to encode.
     */
    private void startQrCodeActivity(HomeCardEntity.DataEntity.ParkingFeeInfosEntity parkingFeeInfosEntity, String exitPass) {
        mContext.startActivity(HomeCardQrCodeActivity.getIntent(mContext,
                parkingFeeInfosEntity.getParkingRecordSynid(),
                parkingFeeInfosEntity.getPlateNumber(),
                parkingFeeInfosEntity.getCarId(),
                exitPass));
    }

    /**
     * Disabling also removes the coupon icon with GONE, while the texts stay in place in their
     * disabled state.
     */
    private void setCouponStatus(boolean isEnabled, ItemViewHolder holder) {
        holder.setEnabled2(R.id.ll_select_coupon, isEnabled);
        holder.setEnabled2(R.id.tv_coupon_text, isEnabled);
        holder.setVisible(R.id.iv_coupon_icon, isEnabled ? View.VISIBLE : View.GONE);
        holder.setEnabled2(R.id.tv_coupon_amount, isEnabled);
    }

    private void setParkingCouponStatus(boolean isEnabled, ItemViewHolder holder) {
        holder.setEnabled2(R.id.ll_parking_coupon, isEnabled);
        holder.setEnabled2(R.id.tv_parking_coupon_text, isEnabled);
        holder.setEnabled2(R.id.tv_parking_coupon, isEnabled);
    }

    /**
     * tarStatus is the state to set: "1" locks and "0" unlocks, as sent by the lock button and by
     * the unlock prompt in showReportDialog.
     */
    private void setCarLockStatus(String parkingRecordSynid, String carId, String tarStatus, RequestCallback callback) {
        HomeApi.setCarLockStatus(mContext, parkingRecordSynid, carId, tarStatus, callback);
    }

    /**
     * Binds the pay label and icon, the amounts, the fee-detail link and the pay button of a type
     * 2 or 4 card.
     */
    private void setPayData(HomeCardDisplayEntity displayEntity,
                            final ItemViewHolder holder, final HomeCardWrapperEntity homeCardWrapperEntity) {
        holder.setText2(R.id.tv_pay_order, displayEntity.getDisplayText());
        String image = displayEntity.getButtonImage();
        final ImageView iconView = (ImageView) holder.getView(R.id.iv_pay_order);
        if (!TextUtils.isEmpty(image)) {
            iconView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(image).dontAnimate().into(iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }

        String moneyUnit = mDataEntity.getMoneyUnit();
        final HomeCardEntity.DataEntity.ParkingFeeInfosEntity dataEntity = homeCardWrapperEntity.getParkingFeeInfosEntity();
        String actualNeed = dataEntity.getActualNeedPayAmount();
        String need = dataEntity.getNeedPayAmount();

        // Both amounts are parsed from strings. When the original amount is larger, it is shown
        // struck through beside the payable amount. Example: need "10.00" and actual "8.00" shows
        // a struck 10.00; equal amounts hide it.
        double dActualNeed = StringUtil.parseDouble(actualNeed);
        double dNeed = StringUtil.parseDouble(need);
        final TextView tvAllCouponMoney = (TextView) holder.getView(R.id.tv_all_coupon_money);
        // The strike flag is OR-ed into the existing paint flags, so flags already set on the text
        // are kept.
        tvAllCouponMoney.getPaint().setFlags(tvAllCouponMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (dNeed > dActualNeed) {
            tvAllCouponMoney.setVisibility(View.VISIBLE);
            tvAllCouponMoney.setText(mContext.getString(R.string.common_money_virtual, StringUtil.formatMoneyText(need), moneyUnit));
        } else {
            tvAllCouponMoney.setVisibility(View.GONE);
        }

        String payStatusText = dataEntity.getPayStatusText();
        // The rounded payable amount is also stored on the wrapper as alsoPay; the same rounded
        // value is formatted into the need-pay text.
        homeCardWrapperEntity.setAlsoPay("" + MathEtcp.round(dActualNeed));
        holder.setText3(R.id.tv_need_pay, formatMoney(mContext.getString(R.string.home_need_pay_money_text,
                payStatusText, StringUtil.formatMoneyValue(MathEtcp.round(dActualNeed)))));

        // Shows the fee breakdown for this card together with the page data.
        holder.setOnClickListener2(R.id.tv_pay_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PayInfoDialogFragment fragment = PayInfoDialogFragment.newInstance(mDataEntity, homeCardWrapperEntity);
                    fragment.showDialog((FragmentActivity) mContext);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        final LinearLayout llPayOrder = (LinearLayout) holder.getView(R.id.ll_pay_order);
        // The button is enabled only while no payment for this card is in flight. The click marks
        // it in flight, and a pay response, a failure or an unknown pay status clears that again.
        llPayOrder.setEnabled(homeCardWrapperEntity.isPayFinish());
        llPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    v.setEnabled(false);
                    homeCardWrapperEntity.setPayFinish(false);
                    String badOrderId = homeCardWrapperEntity.getBadOrderId();
                    String badDebtText = homeCardWrapperEntity.getBadDebtText();
                    // An unpaid bad-debt order is handled first. Its dialog replaces the payment,
                    // so the button is enabled again at once, and an empty text falls back to the
                    // home_bad_order string.
                    if (!TextUtils.isEmpty(badOrderId)) {
                        if (TextUtils.isEmpty(badDebtText)) {
                            badDebtText = mContext.getString(R.string.home_bad_order);
                        }
                        String finalBadDebtText = badDebtText;
                        v.setEnabled(true);
                        homeCardWrapperEntity.setPayFinish(true);
                        showBadOrderDialog(finalBadDebtText, badOrderId);
                    } else if (!dataEntity.getServiceFeeSwitch().equalsIgnoreCase("0")) {
                        v.setEnabled(true);
                        homeCardWrapperEntity.setPayFinish(true);
                        requestAuthWindowByParking(homeCardWrapperEntity);
                    } else {
                        // Only this path leaves the button disabled; requestPay's callbacks enable
                        // it again.
                        requestPayOrder(homeCardWrapperEntity);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    v.setEnabled(true);
                    homeCardWrapperEntity.setPayFinish(true);
                }
            }
        });
    }

    /**
     * Colours and sizes the whole string, using a fixed ARGB colour and the dip_30 dimension
     * converted to pixels.
     */
    @NonNull
    private CharSequence formatMoney(String text) {
        SpannableTextBuilder stb = SpannableTextBuilder.create(text);
        stb.setTextColor(0xFF333333);
        int textSize = (int) mContext.getResources().getDimension(R.dimen.dip_30);
        stb.setTextSize(textSize);

        return stb.build();
    }

    /**
     * The double form formats the amount with formatMoneyValue; the String form below uses
     * formatMoneyText. Both fill the same home_card_coupon_text template with the unit.
     */
    private String getFormatText(double money, String unit) {
        return mContext.getString(R.string.home_card_coupon_text, StringUtil.formatMoneyValue(money), unit);
    }

    private String getFormatText(String money, String unit) {
        return mContext.getString(R.string.home_card_coupon_text, StringUtil.formatMoneyText(money), unit);
    }

    /**
     * isReutrnCount picks the count form ("N张" or "无可用券") over the amount form, which uses "0.00"
     * when no coupon applies. The row is enabled only when a default coupon code exists or the
     * coupon count is above "0".
     */
    private Pair<String, Boolean> getCouponData(HomeCardWrapperEntity wrapperEntity, boolean isReutrnCount) {//1 可用
        boolean enabled = false;
        HomeCardEntity.DataEntity.ParkingFeeInfosEntity dataEntity = wrapperEntity.getParkingFeeInfosEntity();

        String moneyUnit = mDataEntity.getMoneyUnit();
        String irCanUseCoupon = dataEntity.getIsCanUseCoupon();
        String couponText = "无可用券";
        // Only "1" allows coupons; any other value, including null, keeps the row disabled.
        if ("1".equalsIgnoreCase(irCanUseCoupon)) {
            String defaultCouponCode = dataEntity.getDefaultCouponCode();
            String defaultCouponNum = dataEntity.getDefaultCouponAmount();

            // No default coupon chosen: the row depends on how many coupons the user holds.
            if (TextUtils.isEmpty(defaultCouponCode)) {
                String num = dataEntity.getCouponNum();
                // The count is compared as a string: "3" and "12" are greater than "0", while "0"
                // and an empty value are not.
                if (!TextUtils.isEmpty(num) && num.compareTo("0") > 0) {
                    enabled = true;
                    if (isReutrnCount) {
                        couponText = num + "张";
                    } else {
                        couponText = getFormatText("0.00", moneyUnit);
                    }
                } else {
                    if (!isReutrnCount) {
                        couponText = getFormatText("0.00", moneyUnit);
                    }
                }
            } else {
                // A chosen default coupon always enables the row and shows its amount, whatever
                // the count form asks for.
                enabled = true;
                couponText = getFormatText(defaultCouponNum, moneyUnit);
            }
        } else {
            if (!isReutrnCount) {
                couponText = getFormatText("0.00", moneyUnit);
            }
        }

        return Pair.create(couponText, enabled);
    }

    /**
     * Joins the names of the selected ways with "、" and derives the pay label from whether any of
     * them withholds. Example: ways A and B give "A、B".
     */
    private HomeCardDisplayEntity getDisplayEntity(List<PaymentEntity> payWayList) {
        HomeCardDisplayEntity displayEntity = new HomeCardDisplayEntity();
        StringBuilder builder = new StringBuilder();
        int size = payWayList.size();
        String imgUrl = "";
        String buttonImage = "";
        boolean isWithhold = false;
        for (int i = 0; i < size; i++) {
            PaymentEntity entity = payWayList.get(i);
            // Icon and button image come only from the first selected way.
            if (i == 0) {
                imgUrl = entity.getImage();
                buttonImage = entity.getButtonImage();
            }

            builder.append(entity.getName());
            builder.append("、");

            if (entity.isUseWithhold()) {
                isWithhold = true;
            }
        }
        // Removes the trailing separator; an empty list leaves an empty text.
        int length = builder.length();
        String displayText;
        if (length >= 1) {
            displayText = builder.substring(0, length - 1);
        } else {
            displayText = builder.toString();
        }

        displayEntity.setImgUrl(imgUrl);
        displayEntity.setButtonImage(buttonImage);
        displayEntity.setDisplayText(displayText);
        displayEntity.setPayText(displayText);
        // The pay text keeps the joined names, while the display text becomes the button label:
        // "免密支付" if any selected way withholds, otherwise "立即支付".
        displayEntity.setDisplayText(isWithhold ? "免密支付" : "立即支付");
        displayEntity.setUserWithhold(isWithhold);
        return displayEntity;
    }

    /**
     * instantiateItem returns the page view itself as the key object, so identity with the view is
     * the test.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        System.out.println("---->1isViewFromObject");
        return view.equals(object);
    }

    /**
     * Reporting every page as changed makes notifyDataSetChanged destroy and rebuild all pages.
     * Every state change in this class reaches the screen that way.
     */
    @Override
    public int getItemPosition(Object object){
        return POSITION_NONE;
    }

    /**
     * Removes the page view returned by instantiateItem.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        System.out.println("---->1destroyItem");
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull View container, int position) {
        System.out.println("---->1instantiateItem2");
        return super.instantiateItem(container, position);
    }

    /**
     * Builds and binds a fresh page and adds it to the pager; the view doubles as the key object.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        System.out.println("---->1instantiateItem");
        View view = getView(position, null, container);
        container.addView(view);
        return view;
    }

    /**
     * Asks whether the user still has to accept the service-fee notice. An authWindow of "0" pays
     * right away; any other value shows the notice with the official text and auth version. A
     * request failure only shows a toast with the code.
     */
    public void requestAuthWindowByParking(final HomeCardWrapperEntity wrapperEntity) {
        showProgress();
        HomeApi.requestAuthWindow(mContext, new RequestCallback() {
            @Override
            public void onFailure(int code, Object error, Throwable e) {
                dismissProgress();
                ToastUtil.showToast(mContext.getString(R.string.request_error_msg, code));
            }

            @Override
            public void onSuccess(String response) {
                try {
                    dismissProgress();
                    HomeAuthWindowEntity windowEntity = JSON.parseObject(response, HomeAuthWindowEntity.class);
                    if (windowEntity.isSuccess()) {
                        HomeAuthWindowEntity.DataEntity dataEntity = windowEntity.getData();
                        String authWindow = dataEntity.getAuthWindow();
                        // The server's notice text and its version are passed on, so the consent
                        // sent by addAuthInfo refers to that version.
                        if (!authWindow.equalsIgnoreCase("0")) {
                            String url = dataEntity.getOfficial();
                            final String authVersion = dataEntity.getAuthVersion();
                            showServiceFeeDialog(url, authVersion, wrapperEntity);
                        } else {
                            requestPayOrder(wrapperEntity);
                        }
                    } else {
                        ToastUtil.showToast(windowEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Page-wide query. Its result replaces the pass map and ends the page-wide loading state, also
     * after a failure, which yields an empty map. QR cards then show either their code or the
     * placeholder with refresh.
     */
    public void queryParkingExitPassByUser(String parkingRecordSynid, String plateNumber, String carId) {
        queryParkingExitPass(parkingRecordSynid, plateNumber, carId, new SingleCallBack<HashMap<String, HomeExitPass.DataEntity>>() {
            @Override
            public void execute(HashMap<String, HomeExitPass.DataEntity> exitPassMap) {
                isRefreshLoading = false;
                setExitPassMap(exitPassMap);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Single-card refresh. The result is merged into the existing map, so passes already held for
     * other cards stay. The card's own loading flag is then cleared.
     */
    public void queryParkingExitPassBySynId(String parkingRecordSynid, String plateNumber, String carId, final HomeCardWrapperEntity wrapperEntity) {
        queryParkingExitPass(parkingRecordSynid, plateNumber, carId, new SingleCallBack<HashMap<String, HomeExitPass.DataEntity>>() {
            @Override
            public void execute(HashMap<String, HomeExitPass.DataEntity> exitPassMap) {
                // The map can be null only if no map was ever set; otherwise later entries
                // overwrite earlier ones with the same synId.
                if (null == mExitPassMap) {
                    setExitPassMap(exitPassMap);
                } else {
                    mExitPassMap.putAll(exitPassMap);
                }
                wrapperEntity.setRefreshLoading(false);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Every path ends in the callback: a request failure, a parse failure or a non-success
     * response all deliver an empty map, so callers can always leave their loading state.
     */
    private void queryParkingExitPass(String parkingRecordSynid, String plateNumber, String carId, final SingleCallBack<HashMap<String, HomeExitPass.DataEntity>> callBack) {
        HomeApi.queryParkingExitPass(mContext, parkingRecordSynid, plateNumber, carId, new RequestCallback() {
            @Override
            public void onFailure(int code, Object error, Throwable e) {
                callBack.execute(new HashMap<String, HomeExitPass.DataEntity>());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    HomeExitPass exitPass = JSON.parseObject(response, HomeExitPass.class);
                    HashMap<String, HomeExitPass.DataEntity> exitPassMap = new HashMap<>();
                    if (exitPass.isSuccess()) {
                        List<HomeExitPass.DataEntity> exitPassData = exitPass.getData();
                        // Entries are keyed by their synId; if two entries share one, the later
                        // entry wins.
                        for (HomeExitPass.DataEntity dataEntity : exitPassData) {
                            String synId = dataEntity.getSynId();
                            exitPassMap.put(synId, dataEntity);
                        }
                    }

                    callBack.execute(exitPassMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.execute(new HashMap<String, HomeExitPass.DataEntity>());
                }
            }
        });
    }

    /**
     * Shows the non-cancelable service-fee notice, rendered from HTML; links in it open through
     * UriUtils. Declining only shows a payment-failed toast, and agreeing records consent and then
     * pays.
     */
    public void showServiceFeeDialog(String url, final String authVersion, final HomeCardWrapperEntity wrapperEntity) {
        try {
            CharSequence sequence = HtmlUtils.fromHtml(url, new MultiCallBack<String, View>() {
                @Override
                public void execute(String uri, View view) {
                    UriUtils.openUri(mContext, -1, uri, "");
                }
            });

            AuthDialogFragment.Builder builder = new AuthDialogFragment.Builder();
            builder.setTitle("服务费收取公告");
            builder.setMessage(url);
            builder.setGravity(3);

            builder.setLeftButton("不同意", new AuthDialogFragment.ButtonClickListener() {
                @Override
                public void onClick(View view, DialogFragment fragment) {
                    fragment.dismissAllowingStateLoss();
                    ToastUtil.showToast("支付失败");
                }
            });
            // Agreeing sends auth id "1" with the notice version; addAuthInfo starts the payment
            // only if the server accepts it.
            builder.setRightButton("同意", new AuthDialogFragment.ButtonClickListener() {
                @Override
                public void onClick(View view, DialogFragment fragment) {
                    fragment.dismissAllowingStateLoss();
                    addAuthInfo("1", authVersion, wrapperEntity);
                }
            });

            AuthDialogFragment dialogFragment = builder.build(sequence);
            dialogFragment.setCancelable(false);
            dialogFragment.showDialog((FragmentActivity) mContext);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the dismissed guide id; bindView hides the guide toast while the stored id equals the
     * current guide id.
     */
    public void updateGuideId(String guideId) {
        PreferenceTools.putString("HOME_CARD_GUIDE_ID", guideId);
    }

    /**
     * One-off exit-pass lookup for type 4 cards. The result is not cached in mExitPassMap; a pass
     * for this synId opens the QR screen, otherwise a toast says QR codes are not supported.
     */
    private void getQrCode(final HomeCardEntity.DataEntity.ParkingFeeInfosEntity dataEntity) {
        final String synId = dataEntity.getParkingRecordSynid();
        String plateNumber = dataEntity.getPlateNumber();
        String carId = dataEntity.getCarId();

        showProgress("请求中");
        HomeApi.queryParkingExitPass(mContext, synId, plateNumber, carId, new RequestCallback() {
            @Override
            public void onFailure(int code, Object error, Throwable e) {
                dismissProgress();
                ToastUtil.showToast(mContext.getString(R.string.request_error_msg, code));
            }

            @Override
            public void onSuccess(String response) {
                try {
                    dismissProgress();
                    HomeExitPass exitPass = JSON.parseObject(response, HomeExitPass.class);
                    if (exitPass.isSuccess()) {
                        List<HomeExitPass.DataEntity> exitPassList = exitPass.getData();
                        HomeExitPass.DataEntity matchedEntity = null;
                        for (HomeExitPass.DataEntity passEntity : exitPassList) {
                            // Several passes may come back, so the one for this record is picked
                            // by synId without case.
                            if (synId.equalsIgnoreCase(passEntity.getSynId())) {
                                matchedEntity = passEntity;
                                break;
                            }
                        }
                        if (null != matchedEntity) {
                            String exitPassText = matchedEntity.getExitPass();
                            if (!TextUtils.isEmpty(exitPassText)) {
                                startQrCodeActivity(dataEntity, exitPassText);
                            } else {
                                ToastUtil.showToast("暂不支持二维码");
                            }
                        } else {
                            ToastUtil.showToast("暂不支持二维码");
                        }
                    } else {
                        ToastUtil.showToast(exitPass.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Records the user's consent under the given auth id and version, then starts the payment with
     * the current selection. A failure or rejection only shows a message.
     */
    private void addAuthInfo(String authId, String authVersion, final HomeCardWrapperEntity wrapperEntity) {
        showProgress();
        HomeApi.addAuthInfo(mContext, authId, authVersion, new RequestCallback() {
            @Override
            public void onFailure(int code, Object error, Throwable e) {
                dismissProgress();
                ToastUtil.showToast(mContext.getString(R.string.request_error_msg, code));
            }

            @Override
            public void onSuccess(String response) {
                try {
                    dismissProgress();
                    BaseEntity baseEntity = JSON.parseObject(response, BaseEntity.class);
                    if (baseEntity.isSuccess()) {
                        requestPayOrder(wrapperEntity);
                    } else {
                        ToastUtil.showToast(baseEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports are blocked while the car is locked. The prompt offers to unlock with the same
     * request as the lock button, and after that the user reports again.
     */
    private void showReportDialog(final HomeCardEntity.DataEntity.ParkingFeeInfosEntity dataEntity) {
        String carLockStatus = dataEntity.getCarLockStatus();
        if (carLockStatus.equalsIgnoreCase("1")) {//1:已上锁
            try {
                DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                builder.setMessage("请先解锁车辆，再报错!");
                builder.setLeftButton("取消", new DefaultDialogFragment.DialogButtonListener() {
                    @Override
                    public void onClick(View v, DialogFragment dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                });
                builder.setRightButton("解锁", new DefaultDialogFragment.DialogButtonListener() {
                    @Override
                    public void onClick(View v, DialogFragment dialog) {
                        dialog.dismissAllowingStateLoss();

                        String parkingRecordSynid = dataEntity.getParkingRecordSynid();
                        String carId = dataEntity.getCarId();

                        showProgress();
                        // "0" unlocks. On success the local record is updated first, and the
                        // refresh broadcast follows either way.
                        setCarLockStatus(parkingRecordSynid, carId, "0", new RequestCallback() {
                            @Override
                            public void onFailure(int code, Object error, Throwable e) {
                                dismissProgress();
                                ToastUtil.showToast(mContext.getString(R.string.request_error_msg, code));
                            }

                            @Override
                            public void onSuccess(String response) {
                                try {
                                    dismissProgress();
                                    BaseEntity baseEntity = JSON.parseObject(response, BaseEntity.class);
                                    if (baseEntity.isSuccess()) {
                                        dataEntity.setCarLockStatus("0");
                                        notifyDataSetChanged();
                                    } else {
                                        ToastUtil.showMessage(baseEntity.getMessage());
                                    }
                                    ObserverManager.getInstance().notifyObservers(LogicActions.HOME_CARD_REFRESH, "", 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                DialogFragment dialogFragment = builder.show(((FragmentActivity) mContext)
                        .getSupportFragmentManager(), "DefaultDialogFragment");
                dialogFragment.setCancelable(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // Two report kinds: the car has already left, or the fee record is not the user's.
            // Each is confirmed in a second dialog before anything is sent.
            DialogFragment fragment = ReportErrorDialogFragment.newInstance(new ReportErrorDialogFragment.ButtonClickListener() {
                @Override
                public void onBtnClickListener(View v, DialogFragment fragment) {
                    fragment.dismissAllowingStateLoss();
                    switch (v.getId()) {
                        case R.id.tv_report_leave:
                            String message = mContext.getString(R.string.home_confirm_leave_message);
                            String title = mContext.getString(R.string.home_confirm_leave_title);
                            ETCPClickUtil.onEvent(mContext, "card_leftwrong");
                            showConfirmDialog(dataEntity, message, title, true);
                            break;
                        case R.id.tv_report_error:
                            message = mContext.getString(R.string.home_confirm_error_message);
                            title = mContext.getString(R.string.home_confirm_error_title);
                            ETCPClickUtil.onEvent(mContext, "card_feewrong");
                            showConfirmDialog(dataEntity, message, title, false);
                            break;
                    }
                }
            });
            fragment.setCancelable(true);
            fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "ReportErrorDialogFragment");
        }
    }

    /**
     * The second string becomes the label of the dialog's only button, which confirms the report
     * and posts it with the chosen kind.
     */
    private void showConfirmDialog(final HomeCardEntity.DataEntity.ParkingFeeInfosEntity dataEntity,
                                   String tip, String negativeText, final boolean isLeave) {
        try {
            DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
            builder.setMessage(tip);
            builder.setLeftButton(negativeText, new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                    ETCPClickUtil.onEvent(mContext, isLeave ? "card_leftwrong_sure" : "card_feewrong_sure");
                    postFeedBack(dataEntity, isLeave);
                }
            });
            DialogFragment dialogFragment = builder.show(((FragmentActivity) mContext)
                    .getSupportFragmentManager(), "DefaultDialogFragment");
            dialogFragment.setCancelable(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is created on the first call and reused, so it keeps the text from that first
     * call; later texts are ignored.
     */
    protected void showProgress(String text) {
        try {
            if (progressDialog == null) {
                progressDialog = DialogUtils.createLoadingDialog(mContext, text);
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showProgress() {
        showProgress("支付中");
    }

    /**
     * Safe to call when no dialog was ever shown, because only a showing dialog is dismissed.
     */
    protected void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a report that the car has left or that the record is not the user's. A code of 0
     * counts as success and triggers a home refresh; any other result opens the service dialog.
     */
    public void postFeedBack(HomeCardEntity.DataEntity.ParkingFeeInfosEntity dataEntity, boolean isLeave) {
        ETCPClickUtil.onEvent(mContext, isLeave ? "driveaway" : "notmine");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        String parkingRecordSynid = dataEntity.getParkingRecordSynid();
        params.put("synId", parkingRecordSynid);
        params.put("carId", "");
        params.put("parkingName", dataEntity.getParkingName());
        params.put("information", isLeave ? mContext.getResources().getString(R.string.leaved) : mContext.getResources().getString(R.string.not_mine));
        params.put("registerFrom", "ANDROID");
        // The signature covers only the entries added so far, in LinkedHashMap insertion order;
        // carNumber and entranceTime are added after signing and are not covered.
        String valueData = MD5Utils.getSign(params);
        params.put("valueData", valueData);
        params.put("carNumber", dataEntity.getPlateNumber());
        params.put("entranceTime", dataEntity.getEntranceTime());
        showProgress();
        ETCPHttpUtils.post(UrlConfig.FEEDBACK_URL, params, new RequestCallback() {
            @Override
            public void onFailure(int code, Object error, Throwable e) {
                dismissProgress();
                ToastUtil.showIconToast(mContext.getString(R.string.feed_back_failed)
                        + mContext.getString(R.string.error_code_format, code), R.drawable.toast_error_icon);
            }

            @Override
            public void onSuccess(String response) {
                dismissProgress();
                // Gson returns null for an empty body; that case is treated as failure with the
                // generic feed_back_failed text.
                BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                boolean result;
                String message = "";
                if (null != entity) {
                    result = entity.getCode() == 0;
                    if (result) {
                        ETCPClickUtil.onEvent(mContext, "report");
                        ObserverManager.getInstance().notifyObservers(LogicActions.HOME_CARD_REFRESH, "", 0);
                    } else {
                        message = entity.getMessage();
                    }
                } else {
                    result = false;
                    message = mContext.getString(R.string.feed_back_failed);
                }
                if (!result) {
                    showServiceDialog(message);
                }
            }
        });
    }

    /**
     * Non-cancelable notice with two choices: call the service line or close.
     */
    private void showServiceDialog(String text) {
        try {
            DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
            builder.setMessage(text);
            builder.setLeftButton("呼叫客服", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                    // Dashes are removed from the service number, which then opens in the dialer
                    // as a tel: URI.
                    String phone = mContext.getString(R.string.service_phone).replace("-", "");
                    String url = "tel:" + phone;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    mContext.startActivity(intent);
                }
            });
            builder.setRightButton("确定", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                }
            });
            DialogFragment dialogFragment = builder.show(((FragmentActivity) mContext)
                    .getSupportFragmentManager(), "DefaultDialogFragment");
            dialogFragment.setCancelable(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts a pay-info response by pay status: self-pay success finishes, a third-party result
     * hands over to an SDK, a successful withhold shows its status dialog and a failed withhold
     * retries with a third-party way. Any other status enables the card again and shows the
     * message.
     */
    private void executePayLogic(HomeCardWrapperEntity wrapperEntity, PayInfoEntity payInfoEntity) {
        PayInfoEntity.DataEntity dataEntity = payInfoEntity.getData();
        // Without data, the function returns without touching the card's payFinish flag.
        if (null == dataEntity) {
            return;
        }
        String payStatus = dataEntity.getPayStatus();
        if (PayInfoEntity.ETCP_SELF_PAY_SUCC.equalsIgnoreCase(payStatus)) {
            ObserverManager.getInstance().notifyObservers(LogicActions.HOME_CARD_REFRESH, "", 0);
            gotoPaySuccessActivity();
        } else if (PayInfoEntity.ETCP_TRD_PAY_SUCC.equalsIgnoreCase(payStatus)) {
            gotoPay(wrapperEntity, payInfoEntity);
        } else if (PayInfoEntity.ETCP_WITHHOLD_PAY_SUCC.equalsIgnoreCase(payStatus)) {
            showPayStatusDialog(wrapperEntity);
        } else if (PayInfoEntity.ETCP_WITHHOLD_PAY_FAIL.equalsIgnoreCase(payStatus)) {
            requestTrdPay(wrapperEntity, payInfoEntity);
        } else {
            wrapperEntity.setPayFinish(true);
            ToastUtil.showToast(payInfoEntity.getMessage());
        }
    }

    /**
     * payResult is JSON whose shape depends on payMethod, so it is parsed into the entity that
     * matches the method before the SDK is called.
     */
    private void gotoPay(HomeCardWrapperEntity wrapperEntity, PayInfoEntity payInfoEntity) {
        PayInfoEntity.DataEntity dataEntity = payInfoEntity.getData();
        String payMethod = dataEntity.getPayMethod();
        String payResult = dataEntity.getPayResult();
        if (PayInfoEntity.PAY_METHOD_WECHAT.equalsIgnoreCase(payMethod)) {
            weiXinPayment(JSON.parseObject(payResult, WxPrePayBaseEntity.class));
        } else if (PayInfoEntity.PAY_METHOD_ALIPAY.equalsIgnoreCase(payMethod)) {
            aliPayment(wrapperEntity, payResult);
        } else if (PayInfoEntity.PAY_METHOD_FFAN.equalsIgnoreCase(payMethod)) {
            galvalioPayment(JSON.parseObject(payResult, FFanPayEntity.class));
        } else if (PayInfoEntity.PAY_METHOD_CMB.equalsIgnoreCase(payMethod)) {
            cmbPayment(JSON.parseObject(payResult, CMBPayEntity.class));
        } else {
            ToastUtil.showToast("当前版本不支持该支付方式，请升级至最新版本!");
        }
    }

    /**
     * Passes the server's order fields to that SDK. The result does not return here;
     * setFFanPayStatus handles a status passed in from outside.
     */
    private void galvalioPayment(FFanPayEntity fFanPayEntity) {
        PayRequest payRequest = new PayRequest();
        payRequest.setAppID(fFanPayEntity.getAppid());
        payRequest.setMerchantCode(fFanPayEntity.getMerchantcode());
        payRequest.setOutTradeNo(fFanPayEntity.getOuttradeNo());
        payRequest.setBillOrderNo(fFanPayEntity.getBillOrderNo());
        // The callback scheme names the activity that receives the result.
        payRequest.setCallbackSchemeId("com.VelveVia.yc.galvalio.PayResultActivity");
        GalvaLioPayApiFactory.createGalvaLioPayApi(mContext).pay(payRequest);
    }

    /**
     * After a failed withhold, pays again with the first selected third-party way and payCheck
     * "0". If no such way is selected, only the message is shown.
     */
    private void requestTrdPay(HomeCardWrapperEntity wrapperEntity, PayInfoEntity payInfoEntity) {
        PaymentEntity payWayEntity = null;
        // Order follows mSelectPaymentEntity, so the first matching third-party entry wins.
        for (PaymentEntity entity : mSelectPaymentEntity) {
            if (entity.isTrdPay()) {
                String payId = entity.getPayWayString();
                if (mSelectPaymentSet.contains(payId)) {
                    payWayEntity = entity;
                    break;
                }
            }
        }

        if (null != payWayEntity) {
            requestPay(wrapperEntity, "0", String.valueOf(payWayEntity.getPayway()));
        } else if (null != payInfoEntity) {
            ToastUtil.showToast(payInfoEntity.getMessage());
        }
    }

    /**
     * An empty transferInTime means the first attempt is sent without a payCheck field.
     */
    private void requestPayOrder(HomeCardWrapperEntity wrapperEntity) {
        requestWithHoldingPay(wrapperEntity, "");
    }

    private void requestWithHoldingPay(HomeCardWrapperEntity wrapperEntity, String transferInTime) {
        StringUtil.join(mSelectPaymentSet, ",");
        // Every selected id is sent, in the set's iteration order.
        String[] payWays = mSelectPaymentSet.toArray(new String[mSelectPaymentSet.size()]);
        requestPay(wrapperEntity, transferInTime, payWays);
    }

    /**
     * Sends the pay request and handles its reply. transferInTime becomes payCheck when it is not
     * empty, and payWays lists the ways to use.
     */
    private void requestPay(HomeCardWrapperEntity wrapperEntity, String transferInTime, String... payWays) {
        // Kept for the later SDK callbacks, retry dialogs and the success screen, which no longer
        // have the card at hand.
        mHomeCardWrapperEntity = wrapperEntity;
        // Announced before the request is built, so observers know a payment has started.
        ObserverManager.getInstance().notifyObservers(LogicActions.HOME_CARD_PAY_START, "", 0);

        HomeCardEntity.DataEntity.ParkingFeeInfosEntity dataEntity = wrapperEntity.getParkingFeeInfosEntity();
        String synId = dataEntity.getParkingRecordSynid();//停车缴费 SYNID
        // Stored so that gotoPaySuccessActivity and the bad-debt dialog from error code 5004 can
        // use it later.
        mSynId = synId;

        Bundle userData = new Bundle();
        userData.putString("synId", synId);
        userData.putString("couponCode", dataEntity.getDefaultCouponCode());
        userData.putStringArray("payWays", payWays);
        userData.putString("needPayAmount", dataEntity.getNeedPayAmount());
        // Retries from the confirmation and failure dialogs pass "0"; the first attempt passes ""
        // and leaves the field out.
        if (!TextUtils.isEmpty(transferInTime)) {
            userData.putString("payCheck", String.valueOf(transferInTime));
        }

        //传入车辆Id
        userData.putString("carId", dataEntity.getCarId());

        //服务费
        userData.putString("serviceFee", dataEntity.getServiceFee());
        // Both service-fee values are sent along with the pay request.
        userData.putString("serviceFeeSwitch", dataEntity.getServiceFeeSwitch());

        // Every reply and failure enables the card again. The progress dialog follows the
        // request's start and finish callbacks.
        HomeApi.requestPay(userData, new ResultCallbackMain<HttpResult<OrderPayInfo>>() {
            @Override
            public void onMainResponse(HttpResult<OrderPayInfo> response) {
                wrapperEntity.setPayFinish(true);
                notifyDataSetChanged();
                OrderPayInfo payInfo = response.getData();
                // The whole reply is kept as JSON; the success screen and the withhold status
                // dialog read it later.
                mCurrentStr = new Gson().toJson(response);
                String payStatus = payInfo.getState();
                // "PAYED" means the order was settled without an SDK step; "FAIL" shows the server
                // message. Any other state needs an SDK payment built from payParam.
                if ("PAYED".equals(payStatus)) {
                    ObserverManager.getInstance().notifyObservers(LogicActions.HOME_CARD_REFRESH, "", 0);
                    gotoPaySuccessActivity();
                } else if ("FAIL".equals(payStatus)) {
                    ToastUtil.showToast(response.getMessage());
                } else {
                    // The SDK is chosen from which fields are filled, in this order: orderInfo for
                    // aliPayment, then noncestr with sign for weiXinPayment, and otherwise the
                    // fields for cmbPayment.
                    PayParam payParam = payInfo.getPayParam();
                    if (null == payParam) {
                        ToastUtil.showMessage("数据错误");
                        return;
                    }
                    String orderInfo = payParam.getOrderInfo();
                    if (!TextUtils.isEmpty(orderInfo)) {//支付宝
                        aliPayment(mHomeCardWrapperEntity, orderInfo);
                        return;
                    }

                    String nonceStr = payParam.getNoncestr();
                    String sign = payParam.getSign();
                    // Both a nonce and a signature are needed for weiXinPayment; its remaining
                    // fields are copied from payParam.
                    if (!TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(sign)) {//微信
                        WxPrePayBaseEntity wxPrePayBaseEntity = new WxPrePayBaseEntity();
                        wxPrePayBaseEntity.setAppid(payParam.getAppid());
                        wxPrePayBaseEntity.setNoncestr(nonceStr);
                        wxPrePayBaseEntity.setPartnerid(payParam.getPartnerid());
                        wxPrePayBaseEntity.setPrepayid(payParam.getPrepayid());
                        wxPrePayBaseEntity.setSign(sign);
                        wxPrePayBaseEntity.setTimestamp(payParam.getTimestamp());
                        weiXinPayment(wxPrePayBaseEntity);
                        return;
                    }

                    // Whatever is left goes to cmbPayment; that method checks the URLs.
                    CMBPayEntity cmbPayEntity = new CMBPayEntity();
                    cmbPayEntity.setCMBJumpUrl(payParam.getCMBJumpUrl());
                    cmbPayEntity.setH5Url(payParam.getH5Url());
                    cmbPayEntity.setRequestData(payParam.getRequestData());
                    cmbPayEntity.setMethod(payParam.getMethod());
                    cmbPayEntity.setAppid(payParam.getAppid());
                    cmbPayment(cmbPayEntity);
                }
            }

            @Override
            public void onMainStart() {
                showProgress();
            }

            @Override
            public void onMainFinish() {
                dismissProgress();
            }

            @Override
            public void onMainFailure(Exception ex) {
                wrapperEntity.setPayFinish(true);
                notifyDataSetChanged();
                ToastUtil.showToast("请求失败");
            }

            // Server codes: -1 asks the user to confirm paying again, 2 opens the machine-abnormal
            // screen, 5004 opens the bad-debt dialog, and 4 or 5 report a changed fee. Any other
            // code is shown as a toast.
            @Override
            public void onMainResponse(int code, String msg) {
                wrapperEntity.setPayFinish(true);
                notifyDataSetChanged();
                // Confirming sends the request again with payCheck "0".
                if (code == -1) {
                    showMultiplePayDialog(msg, mHomeCardWrapperEntity);
                } else if (code == 2) {
                    mContext.startActivity(new Intent(mContext, MachineAbnormalActivity.class));
                } else if (code == 5004) {//坏账单
                    showBadOrderDialog(msg, mSynId);
                } else if (code == 4 || code == 5) {//停车费发生变化
                    showParkingFeeChangeDialog(msg);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * The id passed in, whether a bad order id from the pay button or mSynId from error 5004, is
     * handed to the bad-debt payment screen. "稍后再说" refreshes the home data instead.
     */
    private void showBadOrderDialog(String msg, String synId) {
        try {
            DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
            builder.setMessage(msg);
            builder.setLeftButton("立即支付", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    // The screen is started before the dialog is dismissed.
                    mContext.startActivity(PayBadDebtOrderActivity.getPayBadDebtOrderIntent(mContext, synId));
                    dialog.dismissAllowingStateLoss();
                }
            });
            builder.setRightButton("稍后再说", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                    ObserverManager.getInstance().notifyObservers(LogicActions.HOME_CARD_REFRESH, "", 0);
                }
            });
            DefaultDialogFragment dialogFragment = builder.build();
            dialogFragment.setCancelable(false);
            dialogFragment.showDialog((FragmentActivity) mContext);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * After the user confirms the changed fee, the home data is refreshed, so a new amount can be
     * fetched before paying again.
     */
    private void showParkingFeeChangeDialog(String msg) {
        try {
            // An empty server message falls back to a fixed text.
            if (TextUtils.isEmpty(msg)) {
                msg = "停车费发现变化";
            }

            DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
            builder.setMessage(msg);
            builder.setLeftButton("我知道了", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                    ObserverManager.getInstance().notifyObservers(LogicActions.HOME_CARD_REFRESH, "", 0);
                }
            });
            DefaultDialogFragment dialogFragment = builder.build();
            dialogFragment.setCancelable(false);
            dialogFragment.showDialog((FragmentActivity) mContext);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Continuing pays again with the current selection and payCheck "0".
     */
    private void showMultiplePayDialog(final String msg, final HomeCardWrapperEntity wrapperEntity) {
        showPayDialog(msg, new MultiCallBack<View, Object>() {
            @Override
            public void execute(View targetView, Object bean) {
                requestWithHoldingPay(wrapperEntity, "0");
            }
        });
    }

    /**
     * Shared two-button dialog for pay retries: continuing runs the callback with null arguments,
     * and "稍后再说" refreshes the home data.
     */
    private void showPayDialog(String msg, final MultiCallBack multiCallBack) {
        try {
            DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
            builder.setMessage(msg);
            builder.setLeftButton("立即支付", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                    multiCallBack.execute(null, null);
                }
            });
            builder.setRightButton("稍后再说", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    Log.d("payWay", "showPayFailDialog cancel");
                    dialog.dismissAllowingStateLoss();
                    ObserverManager.getInstance().notifyObservers(LogicActions.HOME_CARD_REFRESH, "", 0);
                }
            });
            DialogFragment dialogFragment = builder.build();
            dialogFragment.setCancelable(false);
            // Added through a transaction committed with commitAllowingStateLoss, so it can be
            // shown after the activity state has been saved, for example when an SDK result
            // arrives late.
            FragmentTransaction transaction = ((FragmentActivity) mContext)
                    .getSupportFragmentManager().beginTransaction();
            transaction.add(dialogFragment, "loading");
            transaction.commitAllowingStateLoss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the success screen from mSynId and mCurrentStr of the latest requestPay. The car id
     * and lock status come from the remembered card when one is set.
     */
    private void gotoPaySuccessActivity() {
        PayStatusInfos payStatusInfos = new PayStatusInfos();
        payStatusInfos.setSynId(mSynId);
        payStatusInfos.setOrderPayStatusEntityStr("");
        payStatusInfos.setPayInfoEntityStr(mCurrentStr);
        // The remembered card may be unset when a status arrives before any pay request; then the
        // car fields stay unset.
        if (null != mHomeCardWrapperEntity) {
            HomeCardEntity.DataEntity.ParkingFeeInfosEntity dataEntity = mHomeCardWrapperEntity.getParkingFeeInfosEntity();
            if (null != dataEntity) {
                payStatusInfos.setCarId(dataEntity.getCarId());
                payStatusInfos.setCarLockStatus(dataEntity.getCarLockStatus());
            }
        }
        PayMachineFinishedActivity.gotoPayMachineFinishedActivity(payStatusInfos, mContext);
    }

    /**
     * The static TYPE_ETCP_CARD flag is set to 3 before the request is sent; setWxPayStatus
     * handles the outcome passed back from outside.
     */
    private void weiXinPayment(WxPrePayBaseEntity wxPrePayBaseEntity) {
        WXPayEntryActivity.TYPE_ETCP_CARD = 3;
        MicroPayUtil.pay(mContext, mContext.getString(R.string.pay_body_park), wxPrePayBaseEntity);
    }

    /**
     * Success refreshes the home data and opens the success screen; failure logs an event and
     * offers to retry with the same card.
     */
    private void aliPayment(final HomeCardWrapperEntity wrapperEntity, String payParam) {
        AlipayUtilsNew.pay((Activity) mContext, payParam, new AlipayUtilsNew.PayCallback() {
            @Override
            public void onSuccess() {
                ObserverManager.getInstance().notifyObservers(LogicActions.HOME_CARD_REFRESH, "", 0);
                gotoPaySuccessActivity();
            }

            @Override
            public void onFail(String resultStatus) {
                ETCPClickUtil.onEvent(mContext, "pay_warn_fail");
                showPayFailDialog("支付失败，是否继续？", wrapperEntity);
            }
        });
    }

    /**
     * A non-empty appid that differs from the stored one is saved first and then used to call the
     * SDK directly, which needs at least one of the H5 or jump URLs. Otherwise the request goes
     * through MainActivity.sendReq, and nothing happens when the context is some other activity.
     */
    private void cmbPayment(CMBPayEntity cmbPayEntity) {
        String appid = cmbPayEntity.getAppid();

        CMBRequest req = new CMBRequest();
        req.a = cmbPayEntity.getRequestData();
        req.b = cmbPayEntity.getCMBJumpUrl();
        req.c = cmbPayEntity.getH5Url();
        req.d = cmbPayEntity.getMethod();
        String storedAppId = PreferenceManager.getInstance().getCmbAppId();
        // The new appid is stored before the URLs are checked, so a later call with the same appid
        // takes the MainActivity path.
        if (!TextUtils.isEmpty(appid) && !appid.equalsIgnoreCase(storedAppId)) {
            PreferenceManager.getInstance().setCmbAppId(appid);
            if (!TextUtils.isEmpty(req.c) || !TextUtils.isEmpty(req.b)) {
                try {
                    CMBApiFactory.a((FragmentActivity) mContext, appid).c(req);
                } catch (IllegalArgumentException e) {
                    ToastUtil.showToast(e.toString());
                }
            } else {
                ToastUtil.showToast("调用失败,cmbJumpUrl,h5Url不能同时为空");
            }
        } else {
            // Same or empty appid: the host activity sends the request.
            if (mContext instanceof MainActivity) {
                ((MainActivity) mContext).sendReq(req);
            }
        }
    }

    /**
     * Success opens the success screen; failure offers a retry only once a card has been paid. Any
     * other status is ignored, and setFFanPayStatus and setCmbPayStatus below follow the same
     * pattern.
     */
    public void setWxPayStatus(int status) {
        if (status == LogicActions.WX_PAY_SUCCESS) {
            gotoPaySuccessActivity();
        } else if (status == LogicActions.WX_PAY_FAIL) {
            if (null != mHomeCardWrapperEntity) {
                showPayFailDialog("支付失败，是否继续？", mHomeCardWrapperEntity);
            }
        }
    }

    public void setFFanPayStatus(int status) {
        if (status == LogicActions.FFAN_PAY_SUCCESS) {
            gotoPaySuccessActivity();
        } else if (status == LogicActions.FFAN_PAY_FAIL) {
            if (null != mHomeCardWrapperEntity) {
                showPayFailDialog("支付失败，是否继续？", mHomeCardWrapperEntity);
            }
        }
    }

    public void setCmbPayStatus(int status) {
        if (status == LogicActions.CMB_PAY_SUCCESS) {
            gotoPaySuccessActivity();
        } else if (status == LogicActions.CMB_PAY_FAIL) {
            if (null != mHomeCardWrapperEntity) {
                showPayFailDialog("支付失败，是否继续？", mHomeCardWrapperEntity);
            }
        }
    }

    /**
     * Continuing pays again for the same card with the current selection and payCheck "0".
     */
    private void showPayFailDialog(final String msg, final HomeCardWrapperEntity wrapperEntity) {
        showPayDialog(msg, new MultiCallBack<View, Object>() {
            @Override
            public void execute(View view, Object object) {
                requestWithHoldingPay(wrapperEntity, "0");
            }
        });
    }

    /**
     * Shown after a successful withhold. It needs the stored reply and a selected third-party way;
     * otherwise nothing is shown, or a toast appears when the reply is missing.
     */
    private void showPayStatusDialog(final HomeCardWrapperEntity wrapperEntity) {
        // mCurrentStr is null until the first requestPay reply arrives.
        if (!TextUtils.isEmpty(mCurrentStr)) {
            PaymentEntity payWayEntity = null;
            for (PaymentEntity entity : mSelectPaymentEntity) {
                if (entity.isTrdPay()) {
                    String payId = entity.getPayWayString();
                    if (mSelectPaymentSet.contains(payId)) {
                        payWayEntity = entity;
                        break;
                    }
                }
            }

            // The dialog's callback pays again with only that way and payCheck "0"; the car id and
            // lock status are read from the card when its record exists.
            if (null != payWayEntity) {
                final String payWay = String.valueOf(payWayEntity.getPayway());

                String carId = "";
                String carLockStatus = "";
                HomeCardEntity.DataEntity.ParkingFeeInfosEntity dataEntity = wrapperEntity.getParkingFeeInfosEntity();
                if (null != dataEntity) {
                    carId = dataEntity.getCarId();
                    carLockStatus = dataEntity.getCarLockStatus();
                }

                PayStatusDialogFragment dialog = PayStatusDialogFragment.newInstance(mCurrentStr, carId, carLockStatus);
                dialog.setMultiCallBack(new MultiCallBack<View, Object>() {
                    @Override
                    public void execute(View v, Object o) {
                        requestPay(wrapperEntity, "0", payWay);
                    }
                });
                dialog.showDialog(mContext);
            }
        } else {
            ToastUtil.showToast("pay order info is null");
        }
    }
}
