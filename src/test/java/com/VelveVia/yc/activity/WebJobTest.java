package com.VelveVia.yc.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.view.web.WebAppInterface;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Job 54: the H5 container opened from the guide's help link, and its JS bridge "Android". */
@RunWith(RobolectricTestRunner.class)
public class WebJobTest {

    @Before
    public void server() throws Exception {
        Backend.start();
        com.VelveVia.yc.business.UserManager.logout();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void helpPageLoadsAndTheBridgeDispatchesEachType() {
        GuideNewsActivity guide = Robolectric.buildActivity(GuideNewsActivity.class).setup().get();
        guide.findViewById(R.id.tv_rule).performClick();
        WebActivity web = Jobs.next(guide, WebActivity.class);
        WebView view = web.findViewById(R.id.webview);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(UrlConfig.USER_HELP));
        assertNotNull(DeepLinkJobTest.text(web.getWindow().getDecorView(), guide.getString(R.string.user_help)));
        WebAppInterface bridge = (WebAppInterface) shadowOf(view).getJavascriptInterface("Android");
        bridge.invoke("{\"type\":\"setTitle\",\"title\":\"Two cars\"}");
        Jobs.waitFor(() -> DeepLinkJobTest.text(web.getWindow().getDecorView(), "Two cars") != null);
        bridge.invoke("{\"type\":\"goMycar\"}");
        Jobs.next(web, CarManagerActivity.class);
    }

    @Test
    public void linkToTheAppAsksForConsentWhenTheRulesAreUnread() {
        PreferenceTools.putBoolean("IS_READ_RULE", false);
        GuideNewsActivity guide = Robolectric.buildActivity(GuideNewsActivity.class).setup().get();
        guide.findViewById(R.id.tv_rule).performClick();
        WebActivity web = Jobs.next(guide, WebActivity.class);
        WebAppInterface bridge = (WebAppInterface) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("Android");
        bridge.invoke("{\"type\":\"webGotoApp\",\"src\":\"etcp://7\",\"callback\":\"\"}");
        Jobs.waitFor(() -> web.getSupportFragmentManager().findFragmentByTag("AuthorizeDialogFragment") != null);
        assertNull(shadowOf(web).getNextStartedActivity());
        DialogFragment consent = (DialogFragment) web.getSupportFragmentManager().findFragmentByTag("AuthorizeDialogFragment");
        consent.getView().findViewById(R.id.bt_authorize_confirm).performClick();
        Jobs.next(web, SettingActivity.class);
    }
}
