/*
 * Runs the recommend-friends page's share requests against a backend set up before each test.
 * pageAsks signs in, opens the page as the Mine tab would, builds the started WebActivity and
 * passes a JSON message to the JavaScript interface registered as "Android". The share sheet is
 * found by its fragment tag, and the share target chosen shows in ShareManager's static shareType.
 * A message without a type opens no sheet.
 */
package com.VelveVia.yc.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.WebActivity;
import com.VelveVia.yc.share.ShareManager;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.view.web.WebAppInterface;
import com.lorrodex.base.config.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Job 52: the recommend-friends page asks the app to share (or to share to WeChat); the share sheet lists the targets. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        Jobs.server();
        // shareType is static and set by a pick, so it is cleared before each test to keep one
        // test's choice from leaking into the next.
        ShareManager.shareType = null;
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /** The recommend-friends page as Mine opens it, and the page's call into the app. */
    private WebActivity pageAsks(String message) {
        Jobs.signIn("13800138052");
        UriUtils.openUrlOfType(app, 10, UriUtils.UrlType.Inside, UrlConfig.RECOMMEND_FRIENDS_URL, "推荐好友", true);
        // Opening the URL only starts an intent on the application, so that intent is taken from
        // it to build the activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webview);
        ((WebAppInterface) shadowOf(view).getJavascriptInterface("Android")).invoke(message);
        return web;
    }

    @Test
    public void pageShareOpensTheSheetAndAPickIsKept() {
        WebActivity web = pageAsks("{\"type\":\"appShare\",\"title\":\"推荐好友\",\"content\":\"一起停车\",\"url\":\"http://share.test/r\",\"imgurl\":\"\"}");
        ShareDialogFragment[] sheet = new ShareDialogFragment[1];
        Jobs.waitFor(() -> (sheet[0] = (ShareDialogFragment) web.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment")) != null
                && sheet[0].getView() != null);
        assertEquals("推荐好友", sheet[0].getShareInfoEntity().getTitle());
        assertEquals("http://share.test/r", sheet[0].getShareInfoEntity().getUrl());
        RecyclerView targets = sheet[0].getView().findViewById(R.id.rv_share);
        // Six share targets; child 1, the second row, is checked by its label and then picked.
        assertEquals(6, targets.getAdapter().getItemCount());
        Jobs.waitFor(() -> targets.getChildCount() > 1);
        assertEquals("微信朋友圈", ((TextView) targets.getChildAt(1).findViewById(R.id.tv_share)).getText().toString());
        // Picking a target records its type and closes the sheet, so the next request opens a
        // fresh one.
        targets.getChildAt(1).performClick();
        assertEquals("pengyouquan", ShareManager.shareType);
        Jobs.waitFor(() -> web.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment") == null);
        ((WebAppInterface) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("Android"))
                .invoke("{\"type\":\"shareToFriend\",\"title\":\"送你停车券\",\"content\":\"一起停车\",\"url\":\"http://share.test/f\",\"imgurl\":\"\"}");
        // The shareToFriend request opens the sheet again with its own title and URL, and sets the
        // type to weixin without any pick.
        Jobs.waitFor(() -> (sheet[0] = (ShareDialogFragment) web.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment")) != null);
        assertEquals("送你停车券", sheet[0].getShareInfoEntity().getTitle());
        assertEquals("http://share.test/f", sheet[0].getShareInfoEntity().getUrl());
        assertEquals("weixin", ShareManager.shareType);
    }

    @Test
    public void brokenPageCallOpensNothing() {
        WebActivity web = pageAsks("{\"title\":\"no type\"}");
        // Idling the main looper runs any posted work, so a sheet that was queued would exist
        // before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(web.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment"));
    }
}
