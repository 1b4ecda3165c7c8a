/*
 * Shows the user rules page in a WebView and records whether the user agrees, before moving on to
 * the ad screen. init loads the address from the "url" extra, or the default rules URL when that
 * is empty. JavaScript is enabled and a WebPrivacyInterface is exposed to the page as Android. The
 * WebViewClient keeps error state for each load: onPageStarted clears it, the error callbacks fill
 * it, and onPageFinished uses it to show either the page with its title or the error panel. Agree
 * and disagree both start the ad activity and finish, but only agree stores IS_READ_RULE as true.
 */
package com.VelveVia.yc.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.NavigatorUtils;
import com.VelveVia.yc.view.web.WebPrivacyInterface;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.config.ServerSetting;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceTools;

public class UserRuleActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private Intent mIntent;
    private Bundle mBundle;
    private String mUrl;
    private WebView mWebView;
    private Button mBtnReload;
    private LinearLayout mNetError;
    private TextView mTvAgree;
    private TextView mTvDisAgree;

    /**
     * Puts the address under the "url" key that init reads; the Bundle overload must use the same
     * key for an address to be picked up.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, UserRuleActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    public static Intent getIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UserRuleActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_rule);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        mWebView = findViewById(R.id.wv_user_rule);
        mNetError = findViewById(R.id.ll_net_error);
        mBtnReload = findViewById(R.id.bt_reload);
        mBtnReload.setOnClickListener(this);
        mTvAgree = findViewById(R.id.tv_agree);
        mTvDisAgree = findViewById(R.id.tv_disagree);
        mTvAgree.setOnClickListener(this);
        mTvDisAgree.setOnClickListener(this);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Mixed content mode exists only from API 21; on those devices an HTTPS page may load no
        // HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Page script reaches the WebPrivacyInterface methods through a global object named
        // Android.
        mWebView.addJavascriptInterface(new WebPrivacyInterface(this), "Android");
        setLeftImageVisibility(View.INVISIBLE);
        mIntent = getIntent();
        if (mIntent != null) {
            mBundle = mIntent.getExtras();
            if (mBundle != null) {
                mUrl = mBundle.getString("url");
            }
        }

        // A missing or empty extra falls back to the default rules URL.
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = UrlConfig.USER_RULE_URL;
        }
        // The client is set before loadUrl, so the first load already passes through its error
        // tracking.
        mWebView.setWebViewClient(webViewClient);
        System.out.println("------mUrl: " + mUrl);
        mWebView.loadUrl(ServerSetting.apply(mUrl));
    }

    private WebViewClient webViewClient = new WebViewClient() {
        // These three fields describe only the current load and are reset in onPageStarted.
        private WebResourceError resourceError;
        private WebResourceResponse httpErrorResponse;
        private int errorCode;

        // 页面加载监听
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            resourceError = null;
            httpErrorResponse = null;
            errorCode = 0;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();
            // Any recorded error hides the WebView and shows the error panel under the title 出错了.
            // A negative errorCode matches the WebViewClient ERROR_ constants, which are all
            // negative. Otherwise the page is shown, and its title, when present, becomes the tab
            // title.
            if (errorCode < 0 || resourceError != null || httpErrorResponse != null) {
                view.setVisibility(View.GONE);
                mNetError.setVisibility(View.VISIBLE);
                setTabTitle("出错了");
            } else {
                view.setVisibility(View.VISIBLE);
                mNetError.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(title)) {
                    setTabTitle(title);
                }
            }

        }

        // 错误监听
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any code stored by this older callback marks the current load as failed.
            this.errorCode = errorCode;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // From API 21 only main-frame errors count, so a failing image or script does not
            // replace a page that loaded.
            if (Build.VERSION.SDK_INT >= 21) {
                if (request.isForMainFrame()) {
                    httpErrorResponse = errorResponse;
                }
            } else {
                httpErrorResponse = errorResponse;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            if (Build.VERSION.SDK_INT >= 21) {
                if (request.isForMainFrame()) {
                    resourceError = error;
                }
            } else {
                resourceError = error;
            }
        }
    };

    /**
     * 重新加载
     */
    private void reload() {
        // Reloading hides the error panel at once; onPageFinished decides again whether it comes
        // back.
        if (mWebView != null) {
            mWebView.reload();
            if (mNetError != null) {
                mNetError.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_reload) {
            reload();
        } else if (id == R.id.tv_agree) {
            agree();
        } else if (id == R.id.tv_disagree) {
            disagree();
        }
    }

    private void agree() {
        // Stored before leaving, so agreement persists even though the activity finishes straight
        // away.
        PreferenceTools.putValue("IS_READ_RULE", Boolean.TRUE);
        NavigatorUtils.startAdActivity(mContext);
        finish();
    }

    /**
     * Disagreeing still continues to the ad screen but leaves IS_READ_RULE unset.
     */
    private void disagree() {
        NavigatorUtils.startAdActivity(mContext);
        finish();
    }

}
