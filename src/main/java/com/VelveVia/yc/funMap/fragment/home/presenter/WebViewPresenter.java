/*
 * Loads the home web page with JavaScript and DOM storage enabled. Any link the page tries to open
 * is handed to UriUtils.openUrl. A load error sets a flag that the page-finished callback reads to
 * hide or show the view, and reload clears that flag before loading again.
 */
package com.VelveVia.yc.funMap.fragment.home.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.VelveVia.yc.util.UriUtils;
import com.lorrodex.base.config.UrlConfig;

/**
 * The web block on the home page. Links tapped in it open as their own pages; the block hides when
 * its page fails to load and shows again on the next reload.
 */
public class WebViewPresenter {
    private static final String HOME_WEB_URL = UrlConfig.WEB_BASE_URL + "home";

    private final Context mContext;
    private final WebView mWebView;
    /**
     * Written by the error callback and read by the page-finished callback, and cleared only by
     * reload.
     */
    private boolean mFailed;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewPresenter(Context context, WebView webView) {
        mContext = context;
        mWebView = webView;
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The client is installed before the first load in the constructor so that load's
        // callbacks reach it.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                UriUtils.openUrl(mContext, -1, request.getUrl().toString(), "");
                // Returning true stops the WebView from navigating itself, so it stays on the home
                // page.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mFailed = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also fires after a failed load, so the visibility is decided here
                // from the flag set earlier.
                view.setVisibility(mFailed ? View.GONE : View.VISIBLE);
            }
        });
        reload();
    }

    public void reload() {
        // Cleared before loading so an earlier failure does not hide a page that now loads
        // successfully.
        mFailed = false;
        mWebView.loadUrl(UriUtils.formatUrl(HOME_WEB_URL));
    }
}
