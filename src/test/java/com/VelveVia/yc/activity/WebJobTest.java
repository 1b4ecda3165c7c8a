/*
 * Drives the in-app web container through user taps and through its "Android" JavaScript bridge,
 * with a local backend kept up by the server rule for every test. One test opens the help page
 * from the guide screen and sends setTitle and goMycar messages. Another opens the message centre
 * from Home's menu and from Mine, reads the served page over HTTP, and checks that the bridge
 * answers who is signed in only while that page is loaded. The last sends a link into the app
 * before the rules are read and expects a consent dialog first.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.fragment.home.HomeFragment;
import com.VelveVia.yc.funMap.fragment.mine.MineFragment;
import com.VelveVia.yc.view.web.WebAppInterface;
import com.lorrodex.base.config.ServerSetting;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceTools;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Job 54: the H5 container opened from the guide's help link, and its JS bridge "Android". */
@RunWith(RobolectricTestRunner.class)
public class WebJobTest {

    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void helpPageLoadsAndTheBridgeDispatchesEachType() {
        GuideNewsActivity guide = Robolectric.buildActivity(GuideNewsActivity.class).setup().get();
        Jobs.tap(guide.getWindow().getDecorView(), "使用帮助");
        WebActivity web = Jobs.next(guide, WebActivity.class);
        WebView view = web.findViewById(R.id.webview);
        // Only the prefix is compared, so anything the screen appends after the configured help
        // address still passes.
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(ServerSetting.apply(UrlConfig.USER_HELP)));
        assertNotNull(DeepLinkJobTest.text(web.getWindow().getDecorView(), guide.getString(R.string.user_help)));
        WebAppInterface bridge = (WebAppInterface) shadowOf(view).getJavascriptInterface("Android");
        bridge.invoke("{\"type\":\"setTitle\",\"title\":\"Two cars\"}");
        // The title change lands after invoke returns, so the test polls the window's text instead
        // of asserting at once.
        Jobs.waitFor(() -> DeepLinkJobTest.text(web.getWindow().getDecorView(), "Two cars") != null);
        bridge.invoke("{\"type\":\"goMycar\"}");
        Jobs.next(web, CarManagerActivity.class);
    }

    /** Job 45: the message centre from Home's menu and from Mine, on the stand-in's page, which asks the bridge who is signed in. */
    @Test
    public void messageCentreOpensFromHomeAndMineOnTheServersPage() throws Exception {
        String id = SignedIn.user("13800000045");
        MainActivity main = Jobs.startMain();
        View home = null, mine = null;
        // Scans every attached fragment, and the last HomeFragment and MineFragment found win; if
        // either is absent its view stays null and the taps below throw a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof HomeFragment ? f.getView() : home;
            mine = f instanceof MineFragment ? f.getView() : mine;
        }
        Jobs.tapShown(home.findViewById(R.id.ll_toolbar_right));
        Jobs.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.ll_more_msg), "消息");
        WebView fromHome = Jobs.next(main, WebActivity.class).findViewById(R.id.webview);
        // Unlike the help page, the address opened from Home's menu must equal the configured
        // message-centre address exactly.
        assertEquals(ServerSetting.apply(UrlConfig.MSG_CENTER), shadowOf(fromHome).getLastLoadedUrl());
        Jobs.meTab(main);
        Jobs.tapShown(mine.findViewById(R.id.ll_toolbar_right));
        WebActivity web = Jobs.next(main, WebActivity.class);
        WebView view = web.findViewById(R.id.webview);
        String page = shadowOf(view).getLastLoadedUrl();
        assertEquals(Backend.url() + "msg/center/url", page);
        // The page itself, read over HTTP, must mention userStatusInfo, the bridge type it calls.
        assertTrue(fetch(page).contains("userStatusInfo"));
        ((WebAppInterface) shadowOf(view).getJavascriptInterface("Android")).invoke("{\"type\":\"userStatusInfo\",\"callback\":\"signedIn\"}");
        // The bridge answers by loading a javascript: URL that calls the named callback, so the
        // test waits for that URL to appear.
        Jobs.waitFor(() -> shadowOf(view).getLastLoadedUrl().startsWith("javascript:signedIn("));
        // Strips the call wrapper to leave its argument, e.g. javascript:signedIn({"userId":"7"})
        // becomes {"userId":"7"}, which is then parsed as a JSON object.
        JsonObject user = JsonParser.parseString(shadowOf(view).getLastLoadedUrl().replaceAll("^javascript:signedIn\\((.*)\\)$", "$1")).getAsJsonObject();
        assertEquals(id, user.get("userId").getAsString());
        view.loadUrl("https://pages.elsewhere.example/"); // another site's page asks too: no answer
        ((WebAppInterface) shadowOf(view).getJavascriptInterface("Android")).invoke("{\"type\":\"userStatusInfo\",\"callback\":\"other\"}");
        // Running the main looper dry lets any answer already posted run, so the unchanged URL
        // below means no answer was sent, not that one was still pending.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https://pages.elsewhere.example/", shadowOf(view).getLastLoadedUrl());
        // The token handed to the page is reused to ask for the signed-in user's messages; the
        // assertion prints the whole body if either expected title is missing.
        String messages = fetch(page + "?userId=" + id + "&token=" + user.get("token").getAsString());
        assertTrue(messages, messages.contains("停车券到账") && messages.contains("欢迎使用"));
    }

    public static String fetch(String url) throws Exception {
        // Reads the whole response as UTF-8; the stream is closed even when reading throws, and
        // any I/O failure propagates and fails the calling test.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void linkToTheAppAsksForConsentWhenTheRulesAreUnread() {
        // Set before the guide is built so the screens see the rules as unread.
        PreferenceTools.putBoolean("IS_READ_RULE", false);
        GuideNewsActivity guide = Robolectric.buildActivity(GuideNewsActivity.class).setup().get();
        Jobs.tap(guide.getWindow().getDecorView(), "使用帮助");
        WebActivity web = Jobs.next(guide, WebActivity.class);
        WebAppInterface bridge = (WebAppInterface) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("Android");
        // The empty callback means the page expects no reply.
        bridge.invoke("{\"type\":\"webGotoApp\",\"src\":\"etcp://7\",\"callback\":\"\"}");
        Jobs.waitFor(() -> web.getSupportFragmentManager().findFragmentByTag("AuthorizeDialogFragment") != null);
        // Nothing may start before the user consents.
        assertNull(shadowOf(web).getNextStartedActivity());
        DialogFragment consent = (DialogFragment) web.getSupportFragmentManager().findFragmentByTag("AuthorizeDialogFragment");
        consent.getView().findViewById(R.id.bt_authorize_confirm).performClick();
        Jobs.next(web, SettingActivity.class);
    }
}
