/*
 * Shows the result screen after a parking pay-machine payment. onCreate reads a serialized
 * PayStatusInfos from the intent, parses its stored order-status JSON, and either fills in the
 * success view or hands off to the failure screen. The success view lists fee and discount rows
 * and formats the points texts, then setDivider decides which of the points block, the share block
 * and the divider between them are visible. Two requests run alongside: one caches the promotion
 * status in ShareStatusManager and re-runs setDivider when it arrives, and the other loads the
 * advert banner. The Finish button and onDestroy both notify observers that the pay page closed.
 */
package com.VelveVia.yc.activity.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.banner.AdvertImageEntityHolderView;
import com.VelveVia.yc.banner.EtcpConvenientBanner;
import com.VelveVia.yc.business.ShareStatusManager;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.entity.AdvertResourceEntity;
import com.VelveVia.yc.entity.OrderPayStatusEntity;
import com.VelveVia.yc.entity.PayInfoItem;
import com.VelveVia.yc.entity.PromotionShareStatusEntity;
import com.VelveVia.yc.entity.ShareInfoEntity;
import com.VelveVia.yc.funMap.fragment.home.adapter.PayInfoAdapter;
import com.VelveVia.yc.help.ShareHelper;
import com.VelveVia.yc.util.NavigatorUtils;
import com.VelveVia.yc.util.RequestUtil;
import com.VelveVia.yc.util.UriUtils;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.DnsConfig;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.network.okhttp.request.OKHttpRequest;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.LogUtil;
import com.lorrodex.base.util.MD5Utils;
import com.lorrodex.base.util.StringUtil;
import com.lorrodex.base.util.StylePhrase;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.SpannableTextBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import listener.OnItemClickListener;
import ui.HolderFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PayMachineSuccessActivity extends BaseTitleBarActivity implements OnItemClickListener {


    public final static String TAG = "PayMachineSuccessActivity";
    private TextView mTvLeaveTime;
    private TextView mTvParkingName;
    private TextView mTvPreferential;
    private TextView mTvAmount;

    /**
     * These values are copied from PayStatusInfos in onCreate; the two JSON strings are passed
     * unchanged to the failure screen when the payment did not succeed.
     */
    private String mSynId = "";
    private String mOrderPayStatusEntityStr = "";
    private String mPayInfoEntityStr = "";

    private List<PayInfoItem> mPayInfoItems;
    private RecyclerView mRvPayInfo;
    private PayInfoAdapter mPayInfoAdapter;
    private EtcpConvenientBanner mConvenientBanner;
    private OrderPayStatusEntity mOrderPayStatusEntity;
    private Context mContext;
    private TextView mTvGetScore;
    private TextView mTvTotalScore;
    private LinearLayout mLlScore;
    private LinearLayout mLLGet;
    private View mDivider;
    private LinearLayout mLlShare;
    private AdvertResourceEntity mAdEntity;
    private ConstraintLayout mCLAdv;
    private ImageView mIvShare;
    /**
     * This is static, so it is shared by every instance of the screen and overwritten by each
     * onCreate.
     */
    private static PayStatusInfos mPayStatusInfos;
    private String mCarId = "";//车牌号
    /**
     * Set from the intent ("1" means locked) and cleared by either button of the unlock dialog;
     * while it is true, setDivider hides the share block and does not open the red-bag dialog.
     */
    private boolean isLockStatus = false;//车牌锁停状态

    /**
     * The text before the first "@" is a template with "{}" slots, and the rest is a list of
     * "@"-separated arguments. For example, "Got {} pts@20" becomes the template "Got {%s} pts",
     * is formatted to "Got {20} pts", and the braced part is then styled in red at the given size,
     * underlined when hasPointer is true. Text without "@" is returned as is, and any exception,
     * such as too few arguments for the slots, returns an empty string.
     */
    private CharSequence formatIntegralText(String value, int resourceSize, boolean hasPointer) {
        CharSequence result = value;
        try {
            int start = value.indexOf("@");
            if (-1 == start) {
                return value;
            }
            String[] args = value.substring(start + 1).split("@");
            if (null == args || 0 == args.length) {
                return result;
            }
            StylePhrase stylePhrase = StylePhrase.of(String.format(value.substring(0, start).replace("{}", "{%s}"), args));
            StylePhrase.Builder builder = stylePhrase.getBraceBuilder().setColor(getResources().getColor(R.color.color_fd5a51)).setSizePx((int) getResources().getDimension(resourceSize));
            if (hasPointer) {
                builder.addStyle(new UnderlineSpan());
            }
            return stylePhrase.build();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化金额
     *
     * @param value     金额{"88.89"}
     */
    private CharSequence formatMoney(String value, int resPxSize, int resColor) {
        // An empty value counts as "0" and an unparseable one leaves 0, so "88.89" shows as 88.89
        // and "abc" shows as a zero amount, both through StringUtil.formatDecimal and the
        // home_pay_money pattern.
        double money = 0d;
        try {
            money = Double.parseDouble(formatText(value));
        } catch (Exception e) {

        }
        SpannableTextBuilder builder = SpannableTextBuilder.of(getString(R.string.home_pay_money, StringUtil.formatDecimal(money)));
        builder.setColor(resColor);
        builder.setSize(resPxSize);
        return builder.build();

    }

    /**
     * 格式化金额文本
     */
    private String formatMoneyText(String value) {
        // The raw value is placed into the resource pattern without parsing, so an empty or null
        // value is shown as given.
        value = mContext.getString(R.string.home_pay_info_money, value);
        return value;
    }

    /**
     * 格式化文本，空值返回"0"
     */
    private String formatText(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        return value;
    }

    /**
     * 广告位请求数据
     */
    private void getAdvertResourceEntity() {
        // LinkedHashMap keeps the parameters in insertion order when they are sent.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("userId", UserManager.getUserId());
        map.put("channel", "android");
        map.put("space", "1001");
        ETCPHttpUtils.request(getApplicationContext(), UrlConfig.ADVERT_RESOURCE, map, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                try {
                    mAdEntity = gson.fromJson(result, new TypeToken<AdvertResourceEntity>() {
                    }.getType());
                    // The banner is shown only for result code 0 with at least one advert; every
                    // other outcome, including a parse exception or a failed request, hides the
                    // container.
                    if (mAdEntity != null && mAdEntity.getCode() == 0 && mAdEntity.getData() != null && mAdEntity.getData().getAdert() != null && mAdEntity.getData().getAdert().size() > 0) {
                        mCLAdv.setVisibility(View.VISIBLE);
                        setBannerData(mAdEntity.getData().getAdert());
                    } else {
                        mCLAdv.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    mCLAdv.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorCode, Object obj, Throwable t) {
                mCLAdv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 分享文案跳转地址
     *
     * @param orderId 单号
     */
    public static String getContentUrl(String url, String orderId) {

        // Builds the share link: orderId is appended, followed by an MD5Utils signature over
        // userId and orderId in that order. Parameters are joined with "&", so the given url is
        // expected to carry a query string already.
        LinkedHashMap<String, String> valueData = new LinkedHashMap<>();
        valueData.put("userId", UserManager.getUserId());
        valueData.put("orderId", orderId);

        return url + "&orderId=" + orderId + "&valueData=" + MD5Utils.sign(valueData);
    }

    /**
     * The response is stored in the static ShareStatusManager.promotionStatus, which
     * isShowSharePromotion and showShareBottomView read; onCreate calls this only while that cache
     * is still null.
     */
    private void getPromotionShareStatusEntity() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("userId", UserManager.getUserId());
        ETCPHttpUtils.request(getApplicationContext(), UrlConfig.PROMOTION_SHARE_STATUS, map, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                ShareStatusManager.promotionStatus = new Gson().fromJson(result, new TypeToken<PromotionShareStatusEntity>() {
                }.getType());
                // The response can arrive after ordersQueryPayStatus has already run setDivider
                // with no promotion data, so visibility is recomputed once a promotion is active
                // and the order has been parsed.
                if (isShowSharePromotion() && mOrderPayStatusEntity != null) {
                    setDivider();
                }
            }

            @Override
            public void onFailure(int errorCode, Object obj, Throwable t) {

            }
        });
    }

    private void gotoBrowser(String url) {
        // An empty url does nothing; otherwise the url and a fixed title go to NavigatorUtils in a
        // bundle.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("navigator_url", url);
            bundle.putString("navigator_title", "广告");
            NavigatorUtils.handleNavigatorBundle(mContext, bundle);
        }
    }

    /**
     * 缴费完成，跳转
     *
     * @param payStatusInfos  pay info
     */
    public static void gotoPayMachineSuccessActivity(PayStatusInfos payStatusInfos, Context context) {
        // onCreate reads the payStatusInfos extra with getSerializableExtra and uses it without a
        // null check, so this method is the expected way to open the screen.
        Intent intent = new Intent(context, PayMachineSuccessActivity.class);
        intent.putExtra("payStatusInfos", payStatusInfos);
        LogUtil.logDebug(TAG, "PayMachineSuccessActivity gotoPayMachineSuccessActivity 1");
        context.startActivity(intent);
        LogUtil.logDebug(TAG, "PayMachineSuccessActivity gotoPayMachineSuccessActivity 2");
    }

    private void initView() {
        // The back arrow is hidden, which leaves the right-hand Finish button as the on-screen
        // exit.
        if (mLeftImage != null) {
            mLeftImage.setVisibility(View.GONE);
        }
        setRightText(getString(R.string.finish));
        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onDestroy sends this same notification again once finish has taken effect.
                ObserverManager.getInstance().notifyObservers(LogicActions.PAY_PAGE_CLOSED, true, 0);
                finish();
            }
        });

        mTvLeaveTime = (TextView) findViewById(R.id.tv_leave_time);

        mTvParkingName = (TextView) findViewById(R.id.tv_parking_name);

        mTvPreferential = (TextView) findViewById(R.id.tv_preferential);

        mTvAmount = (TextView) findViewById(R.id.tv_amount);

        // The adapter holds this same list instance, so updatePaySuccessUIs adds rows to it and
        // then calls notifyDataSetChanged.
        mPayInfoItems = new ArrayList<>();

        mRvPayInfo = (RecyclerView) findViewById(R.id.rv_pay_info);

        mPayInfoAdapter = new PayInfoAdapter(mContext, mPayInfoItems);

        mRvPayInfo.setAdapter(mPayInfoAdapter);

        mRvPayInfo.setLayoutManager(new LinearLayoutManager(mContext));

        mLLGet = (LinearLayout) findViewById(R.id.ll_get);

        mLlScore = (LinearLayout) findViewById(R.id.ll_score);

        mTvGetScore = (TextView) findViewById(R.id.tv_get_score);

        mTvTotalScore = (TextView) findViewById(R.id.tv_total_score);

        mDivider = findViewById(R.id.view_divider);

        mLlShare = findViewById(R.id.ll_share);

        mIvShare = findViewById(R.id.iv_share_red_bag);

        // Sharing reads the first promotion activity from the cached status; see
        // showShareBottomView.
        mIvShare.setOnClickListener(view -> {
            showShareBottomView();
        });

        mCLAdv = findViewById(R.id.cl_adv);

        // The advert container stays hidden until the advert request returns usable data.
        mCLAdv.setVisibility(View.GONE);

        mConvenientBanner = (EtcpConvenientBanner) findViewById(R.id.cb_pay_suc_banner);
    }

    /**
     * 是否显示分享活动
     */
    public static boolean isShowSharePromotion() {
        // Only the first activity in the list decides. A status of "0", or one that does not
        // parse as an integer, hides sharing.
        try {
            return ShareStatusManager.promotionStatus != null && ShareStatusManager.promotionStatus.getData() != null && ShareStatusManager.promotionStatus.getData().getActivtyList() != null && !ShareStatusManager.promotionStatus.getData().getActivtyList().isEmpty() && Integer.parseInt(ShareStatusManager.promotionStatus.getData().getActivtyList().get(0).getActivtyStatus()) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * This dereferences mOrderPayStatusEntity.getData() unchecked, so it must only be called after
     * a successful parse. All three conditions are required: the coupon can be shared, a promotion
     * is active and this is the first payment.
     */
    private boolean needShowRedbagDilag() {
        return mOrderPayStatusEntity.getData().canShareCoupon() && isShowSharePromotion() && mOrderPayStatusEntity.getData().isFirstPay();
    }

    private void ordersQueryPayStatus() {
        Gson gson = new Gson();
        // Cleared first so that a parse failure leaves null and takes the payFail branch below.
        mOrderPayStatusEntity = null;
        try {
            mOrderPayStatusEntity = gson.fromJson(mOrderPayStatusEntityStr, new TypeToken<OrderPayStatusEntity>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mOrderPayStatusEntity != null && mOrderPayStatusEntity.getCode() == 0 && mOrderPayStatusEntity.getData() != null) {
            // A trade status that is neither SUCCESS nor FAIL leaves the screen open without the
            // success view and without a redirect.
            if (PayMachineFinishedActivity.SUCCESS.equals(mOrderPayStatusEntity.getData().getTradeStatus())) {
                updatePaySuccessUIs();
            } else if (PayMachineFinishedActivity.FAIL.equals(mOrderPayStatusEntity.getData().getTradeStatus())) {
                payFail();
            }
        } else {
            payFail();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 支付失败，跳转
     */
    private void payFail() {
        // Logs the event and opens the failure screen with the same raw JSON strings, then closes
        // this screen.
        ETCPClickUtil.logEvent(mContext, "pay_warn_fail");
        PayMachineFailActivity.gotoPayMachineFailActivity(mOrderPayStatusEntityStr, mPayInfoEntityStr, getApplicationContext());
        finish();
    }

    /**
     * 广告位轮播
     */
    private void setBannerConfig(EtcpConvenientBanner convenientBanner) {

        //设置指示器
        if (convenientBanner.getPageIndicatorId() == null) {
            // Indicator drawables are set only if the banner has none yet, so repeated
            // configuration keeps the first set.
            convenientBanner.setPageIndicator(new int[]{
                    R.drawable.ic_page_indicator,
                    R.drawable.ic_page_indicator_focused
            });
        }

        // With zero or one page auto-scrolling stops; with more pages it starts at a 3-second
        // interval.
        if (convenientBanner.getRealCount() <= 1) {
            convenientBanner.stopTurning();
        } else {
            startTurning();
        }

    }

    /**
     * 设置广告位的源数据
     */
    private void setBannerData(List<AdvertResourceEntity.DataBean.AdertBean> adverts) {
        mCLAdv.setVisibility(View.VISIBLE);
        // Each page is drawn by AdvertImageEntityHolderView, and taps come back to onItemClick
        // with the page index.
        mConvenientBanner.setPages(new HolderFactory() {
            @Override
            public AdvertImageEntityHolderView create() {
                return new AdvertImageEntityHolderView();
            }
        }, adverts).setOnItemClickListener(this);
        setBannerConfig(mConvenientBanner);

    }

    /**
     * 设置车牌解锁状态
     *
     * @param plateNo 车牌号码
     * @param status  0：解锁 1：锁车
     */
    private void setCarLockStatus(String orderId, String plateNo, String status, RequestCallback callback) {
        // Delegates to HomeApi; the unlock button passes status "0" together with mSynId as the
        // order id.
        HomeApi.updateCarLockStatus(mContext, orderId, plateNo, status, callback);
    }

    private void setDivider() {
        // Called from updatePaySuccessUIs and from the promotion-status callback, so it must cope
        // with a missing order or missing data.
        if (null == mOrderPayStatusEntity) {
            return;
        }

        OrderPayStatusEntity.DataEntity dataEntity = mOrderPayStatusEntity.getData();
        if (null == dataEntity) {
            return;
        }
        //是否分享领券
        boolean isShareCoupon = dataEntity.canShareCoupon();
        //是否有活动
        boolean isShowShareRedBag = isShowSharePromotion();
        if (!TextUtils.isEmpty(dataEntity.getIntegralTextIncrement())) {
            mLlScore.setVisibility(View.VISIBLE);
        } else {
            mLlScore.setVisibility(View.GONE);
        }
        // The share block needs all three conditions: the coupon can be shared, a promotion is
        // active and the car is not lock-parked. Only then can the red-bag dialog open from here.
        if (isShareCoupon && isShowShareRedBag && isLockStatus == false) { //是否分享领券 ,是否有活动 ,车牌是否锁停
            mLlShare.setVisibility(View.VISIBLE);
            if (needShowRedbagDilag()) {
                showRedbagDilag();
            }
        } else {
            mLlShare.setVisibility(View.GONE);
        }

        //e米和分享有一个显示：显示获得E米或领券得优惠容器LL_get
        // e米和分享都不显示：隐藏获得E米或领券得优惠容器
        boolean isEmi = mLlScore.getVisibility() == View.VISIBLE;
        boolean isShareRedBag = mLlShare.getVisibility() == View.VISIBLE;
        if (!isEmi && !isShareRedBag) {
            mLLGet.setVisibility(View.GONE);
        } else {
            mLLGet.setVisibility(View.VISIBLE);
        }

        //E米分割线只有在上下两个模块都存在的时候才会显示
        if (!isEmi || !isShareRedBag) {
            mDivider.setVisibility(View.GONE);
        } else {
            mDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 领取红包弹框
     */
    private void showRedbagDilag() {
        // The dialog is not cancelable, so the close and share buttons are the only ways to
        // dismiss it.
        Dialog dialog = new Dialog(this, R.style.loading_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_redbag_layout, null);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ETCPClickUtil.logEvent(getApplicationContext(), "pay_share_close");
            }
        });

        view.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the share sheet opens, so the two do not overlap.
                showShareBottomView();
                ETCPClickUtil.logEvent(getApplicationContext(), "pay_share_click");
            }
        });

        dialog.setContentView(view);

        dialog.show();

    }

    /**
     * Reads the first promotion activity without null checks, so callers need isShowSharePromotion
     * to be true. The share link is signed with mSynId as the order id.
     */
    private void showShareBottomView() {
        ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
        shareInfoEntity.setTitle(ShareStatusManager.promotionStatus.getData().getActivtyList().get(0).getActivtyTitle());
        shareInfoEntity.setContent(ShareStatusManager.promotionStatus.getData().getActivtyList().get(0).getActivtyContent());
        shareInfoEntity.setUrl(getContentUrl(ShareStatusManager.promotionStatus.getData().getActivtyList().get(0).getActivtyUrl(), mSynId));
        shareInfoEntity.setImageUrl(ShareStatusManager.promotionStatus.getData().getActivtyList().get(0).getActivtyPic());
        shareInfoEntity.setbStay(true); //停留当前页面

        ShareHelper.share(PayMachineSuccessActivity.this, shareInfoEntity);
    }

    /**
     * 车牌显示锁停状态弹框
     */
    private void showUnlockCarDilag() {
        // Both buttons clear isLockStatus and may then show the red-bag dialog; only the positive
        // button sends the unlock request. setDivider is not re-run here, so the share block keeps
        // the visibility it had while the car was locked.
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setMessage("解锁后才能驶离车场，请解锁");

        builder.setNegativeButton(getString(R.string.cancel_text), new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, final DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
                isLockStatus = false;
                if (needShowRedbagDilag()) {
                    showRedbagDilag();
                }
            }
        });

        builder.setPositiveButton("解锁", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, final DialogFragment dialog) {
                isLockStatus = false;
                dialog.dismissAllowingStateLoss();
                // The red-bag dialog opens before the unlock request returns, whatever its
                // outcome.
                if (needShowRedbagDilag()) {
                    showRedbagDilag();
                }
                setCarLockStatus(mSynId, mCarId, "0", new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            BaseEntity baseEntity = JSON.parseObject(result, BaseEntity.class);
                            // Shows the server's message on success; a parse exception is only
                            // logged and no toast is shown.
                            ToastUtil.showSuccess(baseEntity.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, Object obj, Throwable t) {
                        // The numeric error code is placed into the request_error_msg pattern.
                        ToastUtil.showError(mContext.getString(R.string.request_error_msg, errorCode));
                    }
                });
            }
        });

        DefaultDialogFragment dialogFragment = builder.build();
        // Not cancelable, so the user has to choose one of the two buttons.
        dialogFragment.setCancelable(false);
        dialogFragment.showDialog(PayMachineSuccessActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 启动轮播效果
     */
    private void startTurning() {
        // The check avoids restarting the timer when auto-scrolling is already running; 3000L is
        // the page interval in milliseconds.
        if (!mConvenientBanner.isTurning()) {
            mConvenientBanner.startTurning(3000L);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position is checked against the cached advert list, so an index outside it or a
        // missing response is ignored.
        if (null != mAdEntity && mAdEntity.getCode() == 0 && mAdEntity.getData() != null && mAdEntity.getData().getAdert() != null && position >= 0 && position < mAdEntity.getData().getAdert().size()) {
            // An advert without a click url is ignored entirely, with no tracking and no
            // navigation.
            if (!TextUtils.isEmpty(mAdEntity.getData().getAdert().get(position).getClick())) {
                try {
                    String resourceId = mAdEntity.getData().getAdert().get(position).getResourceId();
                    LinkedHashMap<String, String> mapEvent = new LinkedHashMap<>();
                    mapEvent.put("pgId", PayMachineSuccessActivity.class.getName());
                    mapEvent.put("ctrlId", "-1");
                    mapEvent.put("ctrln", "adert_banner_" + resourceId);
                    // A failure while reporting the click is only logged, so navigation still
                    // happens.
                    RequestUtil.reportClickEvent(mapEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                gotoBrowser(mAdEntity.getData().getAdert().get(position).getClick());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.logDebug("zcq", "PayMachineSuccessActivity onCreate() called ");
        super.onCreate(savedInstanceState);
        // mContext must be set before initView, because the adapter and the layout manager are
        // built with it.
        mContext = this;

        setContentView(R.layout.activity_machine_pay_r_success);
        initView();
        mPayStatusInfos = (PayStatusInfos) getIntent().getSerializableExtra("payStatusInfos");

        mSynId = mPayStatusInfos.getSynId();

        mOrderPayStatusEntityStr = mPayStatusInfos.getOrderPayStatusEntityStr();

        mPayInfoEntityStr = mPayStatusInfos.getPayInfoEntityStr();

        mCarId = mPayStatusInfos.getCarId();

        // Only "1" counts as locked; any other value, including null, is treated as unlocked.
        isLockStatus = "1".equals(mPayStatusInfos.getCarLockStatus()); //0：解锁 1：锁车

        // The promotion status is fetched only when no cached copy exists yet.
        if (null == ShareStatusManager.promotionStatus) {
            getPromotionShareStatusEntity();
        }

        // Parsing and rendering run synchronously here; on failure this starts the failure screen
        // and finishes this one before the advert request is sent.
        ordersQueryPayStatus();

        getAdvertResourceEntity();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells observers the pay page has closed on every destroy, whether or not the Finish
        // button was used.
        ObserverManager.getInstance().notifyObservers(LogicActions.PAY_PAGE_CLOSED, true, 0);
    }

    private void updatePaySuccessUIs() {

        // The title is set before the data check, so it changes even when the method returns
        // early.
        setTabTitle(getString(R.string.pay_success_text)); //支付成功

        OrderPayStatusEntity.DataEntity dataEntity = mOrderPayStatusEntity.getData();
        if (null == dataEntity) {
            return;
        }

        mTvParkingName.setText(dataEntity.getParkName());

        mTvPreferential.setText(formatMoneyText(mOrderPayStatusEntity.getData().getDiscountedAmount()));

        mTvAmount.setText(formatMoneyText(mOrderPayStatusEntity.getData().getActualFee()));

        // The free-exit line is shown only when its text is present, formatted at 14dip without
        // underline.
        if (!TextUtils.isEmpty(mOrderPayStatusEntity.getData().getFreeExitText())) {
            mTvLeaveTime.setVisibility(View.VISIBLE);
            CharSequence freeTxtFormat = formatIntegralText(mOrderPayStatusEntity.getData().getFreeExitText(), R.dimen.dip_14, false);
            mTvLeaveTime.setText(freeTxtFormat);
        } else {
            mTvLeaveTime.setVisibility(View.GONE);
        }

        // The parking-fee row is added first and is always present; the service-fee row follows
        // only when the data is not hidden, and its value is used raw rather than through
        // formatMoneyText.
        String parkingFee = formatMoneyText(dataEntity.getParkingFee());

        PayInfoItem parkingItem = new PayInfoItem();
        parkingItem.setName("停车费");
        parkingItem.setLeftColor("#ff7b7b7b");
        parkingItem.setValue(parkingFee);
        parkingItem.setRightColor("#ff333333");

        mPayInfoItems.add(parkingItem);

        if (!dataEntity.isHidden()) {
            String serviceFee = dataEntity.getServiceFee();
            PayInfoItem serviceItem = new PayInfoItem();
            serviceItem.setName("服务费");
            serviceItem.setLeftColor("#ff7b7b7b");
            serviceItem.setValue(serviceFee);
            serviceItem.setRightColor("#ff333333");
            serviceItem.setFreeColor("#fff86536");
            serviceItem.setFreeSwitch(dataEntity.getFreeSwitch());
            serviceItem.setIcon(dataEntity.getServiceFeeIcon());
            serviceItem.setClickUrl(dataEntity.getServiceFeeUrl());

            mPayInfoItems.add(serviceItem);
        }

        List<PayInfoItem> discounts = mOrderPayStatusEntity.getData().getDiscounts();

        if ((discounts != null) && (discounts.size() > 0)) {

            // Each discount is copied into a new item whose value gets a "-" prefix, so "5.00"
            // shows as "-5.00". Its free switch is cleared, and its icon depends on
            // isParkingCoupon.
            for (PayInfoItem discount : discounts) {
                PayInfoItem item = new PayInfoItem(discount);
                item.setLeftColor("#ff7b7b7b");
                item.setRightColor("#fff86536");
                item.setFreeColor("#fff86536");
                item.setValue("-" + discount.getValue());
                item.setFreeSwitch("");
                item.setIconId(item.isParkingCoupon() ? R.drawable.home_card_icon_coupon_free : R.drawable.home_card_icon_coupon);
                mPayInfoItems.add(item);

            }

        }

        if (mPayInfoItems.size() > 0) {
            mPayInfoAdapter.notifyDataSetChanged();
        }

        // The points block appears only when the increment text is present; both points texts are
        // underlined at 12dip, and a tap opens the points web page built from DnsConfig.jfUrl with
        // epchannel=app_epay.
        if (!TextUtils.isEmpty(mOrderPayStatusEntity.getData().getIntegralTextIncrement())) {
            mLlScore.setVisibility(View.VISIBLE);
            CharSequence grantTxt = formatIntegralText(mOrderPayStatusEntity.getData().getIntegralTextIncrement(), R.dimen.dip_12, true);
            mTvGetScore.setText(grantTxt);
            CharSequence integralTxtTotal = formatIntegralText(mOrderPayStatusEntity.getData().getIntegralTextTotal(), R.dimen.dip_12, true);
            mTvTotalScore.setText(integralTxtTotal);
            mLlScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ETCPClickUtil.logEvent(mContext, "pay_suc_emi");
                    Map<String, String> paramMap = new LinkedHashMap<>();
                    paramMap.put("epchannel", "app_epay");
                    String jfUrl = OKHttpRequest.buildUrl(DnsConfig.jfUrl, paramMap);
                    UriUtils.openWebPage(mContext, 1, jfUrl, "E米商城");
                }
            });
        }
        // The unlock prompt comes before setDivider; with isLockStatus still true, setDivider
        // hides the share block and skips the red-bag dialog.
        if (isLockStatus) {
            showUnlockCarDilag();
        }
        // setDivider runs after the rows and points texts have been set, and it decides the
        // points, share and divider visibility for this first render.
        setDivider();
        ETCPClickUtil.logEvent(mContext, "pay_suc");
    }
}
