package com.VelveVia.yc.util;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.VelveVia.yc.activity.CarManagerActivity;
import com.VelveVia.yc.activity.SettingActivity;
import com.VelveVia.yc.activity.WebActivity;
import com.VelveVia.yc.activity.pay.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Deep links: etcp://<page> opens a screen, http(s) a web page, anything else nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigatorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String target(String link) {
        Intent intent = Navigator.instance.resolveIntent(app, Uri.parse(link));
        // A null intent means the link opens nothing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void pageNumbersOpenTheirScreens() {
        assertEquals(MyWalletActivity.class.getName(), target("etcp://2"));
        assertEquals(CarManagerActivity.class.getName(), target("etcp://4"));
        assertEquals(SettingActivity.class.getName(), target("etcp://7"));
        // An unknown page number and a scheme other than etcp or http(s) both resolve to null.
        assertNull(target("etcp://99"));
        assertNull(target("ftp://example/file"));
    }

    @Test
    public void redirectLinkOpensTheDecodedLink() {
        assertEquals(SettingActivity.class.getName(), target("etcp://100?url=" + Uri.encode("etcp://7")));
    }

    @Test
    public void webLinkOpensTheWebPageWithItsUrl() {
        Intent intent = Navigator.instance.resolveIntent(app, Uri.parse("https://m.example/page?a=1"));
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://m.example/page?a=1", intent.getStringExtra("url"));
        // The default 0 tells an absent extra apart, so -1 shows a web link sets its type
        // explicitly.
        assertEquals(-1, intent.getIntExtra("type", 0));
    }

    @Test
    public void loginIsRequiredOnlyForLogin1() {
        // Only login=1 asks for sign-in; login=0 and a null link do not.
        assertTrue(Navigator.instance.isLoginRequired(Uri.parse("etcp://2?login=1")));
        assertFalse(Navigator.instance.isLoginRequired(Uri.parse("etcp://2?login=0")));
        assertFalse(Navigator.instance.isLoginRequired(null));
    }
}
