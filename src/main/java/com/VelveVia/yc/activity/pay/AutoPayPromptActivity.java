/*
 * Presents the password-free payment prompt: an image banner, an Alipay signing row, a hidden
 * WeChat signing row and a finish button, with the content chosen by the boolean "autoPay" extra.
 * Tapping a signing row records the payment type in currentPayWay, fetches a signing URL, hands it
 * to a web page or to WeChat, and sets gotoThird. When the screen resumes with gotoThird set,
 * refreshPayStatus shows a loading dialog and asks the server for the status matching
 * currentPayWay. After a short delay it closes the screen on success or shows a failure toast.
 * gotoThird is cleared in every status callback, so later resumes do not query again.
 */
package com.VelveVia.yc.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.api.PayInfoApi;
import com.VelveVia.yc.banner.LocalImageHolderView;
import com.VelveVia.yc.business.PayinfoManager;
import com.VelveVia.yc.dialog.LoadingDialog;
import com.VelveVia.yc.entity.PayInfo;
import com.VelveVia.yc.entity.SignDetailEntity;
import com.VelveVia.yc.util.UriUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ui.HolderFactory;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 免密支付提示界面
 */
public class AutoPayPromptActivity extends BaseTitleBarActivity {

    private ConvenientBanner convenientBanner;
    private LinearLayout llAlipay, llMicro;
    private Button btnFinish;
    private TextView tvUseHelp;
    /**
     * Set only from the launching intent and from the Alipay status check. Once it is true,
     * refreshPayStatus returns at once and refreshView hides the signing row.
     */
    private boolean hasOpenAutoPay = false;  //是否已开通
    private List<Integer> localImages = new ArrayList<>();
    /**
     * Set when a signing URL has been handed off, read by onResume to start a status check, and
     * cleared when that check finishes or fails.
     */
    private boolean gotoThird;  //是否去了三方验证免密状态
    /**
     * Holds "-1" until a row is tapped; the Alipay row sets "4" and the WeChat row sets "58", and
     * refreshPayStatus makes no request for any other value.
     */
    private String currentPayWay = "-1";  //点击免密的类型
    private LoadingDialog dialogGif;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_pay_prompt);
        initView();
        initData(getIntent());
        setBannerData();
        refreshView();
        initListener();
        // On first launch currentPayWay is still "-1", so this call either returns early or does
        // nothing; it only makes a request after a signing round trip.
        refreshPayStatus();
    }

    private void initView() {
        convenientBanner = (ConvenientBanner) findViewById(R.id.banner_auto_apy);
        llAlipay = (LinearLayout) findViewById(R.id.ll_alipay);
        llMicro = (LinearLayout) findViewById(R.id.ll_micro);
        llMicro.setVisibility(View.GONE);
        btnFinish = (Button) findViewById(R.id.btn_finish);
        tvUseHelp = (TextView) findViewById(R.id.tv_use_help);
        setTabTitle(R.string.auto_pay);
    }

    private void initData(Intent intent) {
        // A missing extra leaves the default false, which selects the not-yet-opened layout and
        // two banner images.
        if (intent != null && intent.hasExtra("autoPay")) {
            hasOpenAutoPay = intent.getBooleanExtra("autoPay",false);
        }

        if (hasOpenAutoPay) {
            localImages.add(R.drawable.autopay_dredged);
        }else {
            localImages.add(R.drawable.autopay_simpify_matter);
            localImages.add(R.drawable.autopay_free_worry);
        }
    }

    private void initListener() {
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPayWay is set before the request so that the status check after returning
                // queries the Alipay binding.
                currentPayWay = "4";
                getAlipaySignURL();
                ETCPClickUtil.logEvent(AutoPayPromptActivity.this,"autopay_ali_click");
            }
        });

        llMicro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row is set to GONE in initView, so a user can tap it only if it is made
                // visible.
                currentPayWay = "58";
                startWeixinSign();
            }
        });

        setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ETCPClickUtil.logEvent(AutoPayPromptActivity.this,"autopay_back");
            }
        });

        // The right-side text shows the skip label only in the not-opened state; in the opened
        // state refreshView sets it to empty.
        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ETCPClickUtil.logEvent(AutoPayPromptActivity.this,"autopay_skip");
            }
        });

        tvUseHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help page is the user-help base URL with the fixed query "type=theme7"
                // appended.
                String url = UrlConfig.USER_HELP_URL +"?type=theme7";
                String title = getString(R.string.user_help);
                UriUtils.openWebPage(AutoPayPromptActivity.this, 9,
                        url, title);
            }
        });
    }

    private void refreshView() {
        if (hasOpenAutoPay) {
            setRightText("");
            llAlipay.setVisibility(View.GONE);
            btnFinish.setVisibility(View.VISIBLE);
        }else {
            setRightText(R.string.jump_ad_text);
            llAlipay.setVisibility(View.VISIBLE);
            btnFinish.setVisibility(View.GONE);
        }
    }

    /**
     * 获取微信免密签约的URL
     */
    private void startWeixinSign(){
        showProgress();
        PayInfoApi.getSignUrl(this, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                // An empty URL dismisses the progress dialog with no message and no hand-off, and
                // gotoThird stays false.
                if (!TextUtils.isEmpty(result)) {
                    wxSendReq(result);
                }
            }

            @Override
            public void onFailure(String message) {
                dismissProgress();
                showHttpError(message);
            }
        });
    }

    /**
     * 微信免密支付申请签约
     * @param url
     */
    private void wxSendReq(String url){
        String decodedUrl;

        try {
            // The server-provided URL is percent-decoded as UTF-8 before it goes to WeChat. A
            // decoding error shows a parse-error toast and leaves gotoThird false, so returning to
            // the screen starts no status check.
            decodedUrl = URLDecoder.decode(url, "UTF-8");
        }catch (Exception esp){
            esp.printStackTrace();
            ToastUtil.showError(getString(R.string.parse_error));
            return;
        }

        // gotoThird is set before the request is sent, so the onResume that follows WeChat's
        // return runs refreshPayStatus.
        gotoThird = true;
        // OpenWebview.Req asks the WeChat client to open the decoded URL in its own web view.
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = decodedUrl;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        iwxapi.sendReq(req);
    }

    private void getAlipaySignURL() {
        PayInfoApi.getAppRedirectUrl(AutoPayPromptActivity.this, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                if (!TextUtils.isEmpty(result)) {
                    // The signing page opens in the app's web page screen, and gotoThird is set
                    // only when a non-empty URL was received.
                    UriUtils.openWebPage(AutoPayPromptActivity.this, 13,
                            result, getString(R.string.alipay_title_text));
                    gotoThird = true;
                }
            }

            @Override
            public void onFailure(String message) {
                dismissProgress();
                showHttpError(message);
            }
        });
    }

    private void setBannerData() {
        convenientBanner.setPages(new HolderFactory() {
            @Override
            public Object create() {
                return new LocalImageHolderView();
            }
        }, localImages);

        convenientBanner.setManualPageable(true);
        //设置指示器的图标
        convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // When hasOpenAutoPay is true there is one image, so auto-turning, looping and the
        // indicator are all turned off. The two-image case turns a page every 3000 ms and shows
        // the indicator.
        if (convenientBanner.getViewPager().getAdapter().getRealCount() <= 1) {
            convenientBanner.stopTurning();
            convenientBanner.setCanLoop(false);//设置只有一个时 不能轮播
            convenientBanner.setPointViewVisible(false);//设置只有一个时 不显示指示器
        } else {
            if (!convenientBanner.isTurning()){
                convenientBanner.startTurning(3000);
            }
            convenientBanner.setCanLoop(true); //设置可以轮播
            convenientBanner.setPointViewVisible(true);//设置显示指示器
        }
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The slide event is logged only when a user drag starts while the banner is not
                // auto-turning.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && !convenientBanner.isTurning()) {
                    ETCPClickUtil.logEvent(AutoPayPromptActivity.this,"autopay_slide");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Logs the same "autopay_back" event as the title bar's back button, after the system back
        // handling.
        super.onBackPressed();
        ETCPClickUtil.logEvent(this,"autopay_back");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a return from a signing hand-off starts a recheck, so ordinary resumes, including
        // the first, make no request.
        if (gotoThird) {
            refreshPayStatus();
        }
    }

    /**
     * 宰外面跳转回来后再次确认免密状态
     */
    private void refreshPayStatus() {
        if (hasOpenAutoPay) {
            return;
        }

        // The loading dialog appears only for checks after a hand-off; the first call from
        // onCreate shows nothing.
        if (gotoThird) {
            showGifDialog();
        }

        if ("4".equals(currentPayWay)) { //支付宝
            PayInfoApi.getPayInfo(new ResultCallback2<PayInfo>() {
                @Override
                public void onSuccess(final PayInfo payInfo) {
                    // The result is applied 300 ms later, posted on the row's view, and the dialog
                    // stays up until then.
                    llAlipay.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissGifDialog();
                            String alipayBindStatus = payInfo.getData().getAliPay().getAlipayBindStatus();
                            // The raw bind status is stored in the PayinfoManager singleton, and
                            // hasOpenAutoPay is read back as whether its BindState equals Success.
                            PayinfoManager.getInstance().setBindState(alipayBindStatus);
                            hasOpenAutoPay = (PayinfoManager.getInstance().getBindState() == PayinfoManager.BindState.Success);

                            if (hasOpenAutoPay) {
                                //已开通
                                if (gotoThird) {
                                    ETCPClickUtil.logEvent(AutoPayPromptActivity.this,"already_autopay_back");
                                }
                                // "already_autopay_back" is logged only when the success followed
                                // a hand-off; the screen closes in either case.
                                finish();
                            } else {
                                //显示开通失败
                                if (gotoThird) {
                                    // The failure toast appears only after a hand-off; refreshView
                                    // then keeps the signing row visible because hasOpenAutoPay is
                                    // false.
                                    ToastUtil.showErrorRes(R.string.auto_pay_bind_failed);
                                }
                                refreshView();
                            }
                            gotoThird = false;
                        }
                    }, 300);
                }

                @Override
                public void onFailure(String message) {
                    dismissGifDialog();
                    showHttpError(message);
                    gotoThird = false;
                }
            });
        } else if ("58".equals(currentPayWay)) { //微信
            PayInfoApi.getSignStatus(new ResultCallback2<SignDetailEntity>() {
                @Override
                public void onSuccess(final SignDetailEntity signDetail) {
                    llMicro.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissGifDialog();
                            // Success needs a non-null response, code 0 and the string "true" in
                            // isSign. Anything else shows the bind-failed toast, and the screen
                            // stays open.
                            if (signDetail != null && signDetail.getCode() == 0){
                                if ("true".equals(signDetail.getData().getIsSign())) { //已是免密状态
                                    finish();
                                } else {
                                    ToastUtil.showErrorRes(R.string.auto_pay_bind_failed);
                                }
                            }else {
                                //显示开通失败
                                ToastUtil.showErrorRes(R.string.auto_pay_bind_failed);
                            }
                            gotoThird = false;
                        }
                    },300);
                }

                @Override
                public void onFailure(String message) {
                    dismissGifDialog();
                    showHttpError(message);
                    gotoThird = false;
                }
            });
        }
    }


    private void showGifDialog() {
        if (dialogGif == null) {
            dialogGif = new LoadingDialog(this);
            dialogGif.setLoadingText(R.string.loding);
        }
        dialogGif.show();
        // After 20 seconds this closes the loading dialog if it is still showing and the activity
        // is not finishing, whether or not the status request has returned.
        ETCPApplication.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    dismissGifDialog();
                }
            }
        }, 20000L);
    }

    /**
     * 隐藏加载Dialog
     */
    private void dismissGifDialog() {
        // The dialog is dismissed only when it exists and is showing, and any exception from
        // dismissing is caught and printed, so both the timeout and the status callbacks can call
        // this.
        try {
            if (dialogGif != null && dialogGif.isShowing()) {
                dialogGif.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
