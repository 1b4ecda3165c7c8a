/*
 * Checks that the wallet's 停车券, 金款包 and E米商城 rows each open WebActivity with the right url. The
 * E米商城 url must also carry epchannel=app_account. It then loads the E米商城 page and drives its
 * JavaScript bridge: a coupon message reloads the same WebView with the coupon url, and an
 * integral message starts a new page with jfUrl. setUp() starts the backend and signs in one user,
 * and tearDown() stops it.
 */
package com.VelveVia.yc.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.WebActivity;
import com.VelveVia.yc.view.web.WebAppInterface;
import com.lorrodex.base.config.DnsConfig;
import com.lorrodex.base.config.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WalletPagesJobTest {
    @Before
    public void setUp() throws Exception {
        Jobs.server();
        Jobs.signIn("13800000311");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Taps a wallet row by its label, requires that the started activity is WebActivity, and
     * returns the url extra it was given.
     */
    private static String open(MyWalletActivity wallet, int row, String word) {
        Jobs.tapRow(wallet.findViewById(row), word);
        Intent i = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("url");
    }

    @Test
    public void walletOpensTheCouponGoldCardAndPointsPagesAndTheBridgeTheCouponPage() throws Exception {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        // The 0.00元 balance shows that the wallet has loaded before any row is tapped.
        Jobs.waitFor(() -> MyWalletJobTest.content(wallet, R.id.view_balance).equals("0.00元"));
        String coupons = open(wallet, R.id.view_park_coupon, "停车券");
        assertTrue(coupons, coupons.startsWith(UrlConfig.parkingCouponUrl));
        String gold = open(wallet, R.id.view_gold_card, "金款包");
        assertTrue(gold, gold.startsWith(UrlConfig.goldCardUrl));
        String points = open(wallet, R.id.view_e, "E米商城");
        assertTrue(points, points.startsWith(DnsConfig.jfUrl) && points.contains("epchannel=app_account"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", points)).setup().get();
        WebView view = web.findViewById(R.id.webview);
        // The url loaded by the WebView is fetched again to confirm that the backend serves the
        // E米商城 page.
        assertTrue(com.VelveVia.yc.activity.WebJobTest.fetch(shadowOf(view).getLastLoadedUrl()).contains("jfUrl")); // the E米商城 page is served
        // The bridge is the object registered under the name "Android"; calling invoke directly
        // gives the same messages a page script would send.
        WebAppInterface bridge = (WebAppInterface) shadowOf(view).getJavascriptInterface("Android");
        bridge.invoke("{\"type\":\"coupon\"}");
        Jobs.waitFor(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith(com.lorrodex.base.config.ServerSetting.apply(UrlConfig.COUPON_URL)));
        bridge.invoke("{\"type\":\"integral\"}");
        Intent[] points2 = new Intent[1];
        Jobs.waitFor(() -> (points2[0] = shadowOf(web).getNextStartedActivity()) != null);
        assertEquals(DnsConfig.jfUrl, points2[0].getStringExtra("url"));
    }
}
