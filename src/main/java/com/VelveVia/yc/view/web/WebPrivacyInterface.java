package com.VelveVia.yc.view.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.VelveVia.yc.activity.UserRuleActivity;

/**
 * The script bridge ("Android") of the privacy and user-rule page: a link in the text opens its
 * document in another rule page.
 */
public class WebPrivacyInterface {
    private final Activity mActivity;

    public WebPrivacyInterface(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void openUrl(final String url) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.startActivity(UserRuleActivity.getIntent(mActivity, url));
            }
        });
    }
}
