package com.VelveVia.yc.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.VelveVia.yc.activity.SettingActivity;
import com.VelveVia.yc.activity.WebActivity;
import com.lorrodex.base.application.EtcpBaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links open web pages (type, url, title) or, for etcp:// links, screens; URLs carry the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UriUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // The base application's static context is set to the test application, since the
        // manifest's application class is replaced by a plain Application here.
        EtcpBaseApplication.appContext = RuntimeEnvironment.getApplication();
        // A created activity is enough to start others from; it is not resumed.
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    @Test
    public void webLinkOpensTheWebPageWithTypeUrlAndTitle() {
        // 26 is passed through as the type extra, as the assertions below read back.
        UriUtils.openUrl(activity, 26, "https://m.example/bill", "账单");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(26, intent.getIntExtra("type", 0));
        assertEquals("https://m.example/bill", intent.getStringExtra("url"));
        assertEquals("账单", intent.getStringExtra("title"));
    }

    @Test
    public void appLinkOpensItsScreenAndForResultUsesTheTypeAsRequestCode() {
        UriUtils.startBySkipType(activity, -1, "2", "etcp://7", "");
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The type, 11, doubles as the request code of the for-result launch.
        UriUtils.openWebViewForResult(activity, 11, "https://m.example/route", "路线");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, started.requestCode);
    }

    @Test
    public void buildUrlAppendsUserIdAndTokenAndFormatUrlLeavesOtherHostsAlone() {
        // The URL already has a query, so the session parameters are joined with &, userId first.
        String url = UriUtils.buildUrl("https://m.example/ticket?x=1");
        assertTrue(url, url.startsWith("https://m.example/ticket?x=1&userId="));
        assertTrue(url, url.contains("&token="));
        // A host other than the app's web host passes through unchanged, and an empty string stays
        // empty.
        assertEquals("https://m.example/coupon", UriUtils.formatUrl("https://m.example/coupon"));
        assertEquals("", UriUtils.formatUrl(""));
    }

    @Test
    public void appHostsGetTheSignedSessionParameters() {
        // With no query present, userId opens the query with ? and the other session parameters
        // follow with &.
        String url = UriUtils.buildWebUrl("https://h5.etcp.cn/coupon");
        assertTrue(url, url.startsWith("https://h5.etcp.cn/coupon?userId="));
        for (String key : new String[]{"&token=", "&ts=", "&acvalidate=", "&platform=1", "&channel="}) {
            assertTrue(key, url.contains(key));
        }
    }
}
