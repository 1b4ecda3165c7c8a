package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.funMap.activity.certificate.CertificateActivity;
import com.VelveVia.yc.util.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
        // Logging out first keeps a session from an earlier test from showing the logout row or
        // skipping the login screen.
        UserManager.logout();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /** Settings: the push switches go to the server and come back, then logout clears the session. */
    @Test
    public void pushSwitchesAndLogout() {
        // Signed in before open() so the screen shows the logout row checked next.
        LoginJobTest.signIn("13800138001");
        SettingActivity settings = open();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_ll_logout).getVisibility());
        Jobs.tapRow(settings.findViewById(R.id.setting_rl_msg), "消息设置");
        PushSettingActivity push = Jobs.next(settings, PushSettingActivity.class);
        // All three start on; each must have loaded before any tap, or a click would act on a
        // switch with no state yet.
        Jobs.waitFor(() -> switchOn(push, R.id.iv_sms) && switchOn(push, R.id.iv_illegal) && switchOn(push, R.id.iv_msg));
        push.findViewById(R.id.iv_msg).performClick();
        Jobs.waitFor(() -> !switchOn(push, R.id.iv_msg));
        push.findViewById(R.id.iv_sms).performClick();
        Jobs.waitFor(() -> !switchOn(push, R.id.iv_sms));
        push.findViewById(R.id.iv_illegal).performClick();
        Jobs.waitFor(() -> !switchOn(push, R.id.iv_illegal));
        // The fourth click turns illegal back on, which shows a DefaultDialogFragment asking to
        // continue; the switch is only expected on after its right button is pressed.
        push.findViewById(R.id.iv_illegal).performClick();
        DialogFragment noCar = dialog(push);
        assertEquals("绑定车牌并且进行车主认证后才可以收到违章信息通知，是否继续开启？",
                ((TextView) noCar.getView().findViewById(R.id.tv_dialog_msg)).getText().toString());
        noCar.getView().findViewById(R.id.tv_dialog_btn_right).performClick();
        Jobs.waitFor(() -> switchOn(push, R.id.iv_illegal));

        // A fresh screen loads the states again, so illegal on with sms and msg off shows the
        // three changes reached the server.
        PushSettingActivity reopened = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        Jobs.waitFor(() -> switchOn(reopened, R.id.iv_illegal) && !switchOn(reopened, R.id.iv_sms) && !switchOn(reopened, R.id.iv_msg));

        Jobs.tapRow(settings.findViewById(R.id.setting_ll_logout), "退出登录");
        // The logout row asks for confirmation; its right button ends the session and finishes the
        // screen.
        dialog(settings).getView().findViewById(R.id.tv_dialog_btn_right).performClick();
        Jobs.waitFor(settings::isFinishing);
        assertFalse(UserManager.isLoggedIn());
        SettingActivity out = open();
        assertEquals(View.GONE, out.findViewById(R.id.setting_ll_logout).getVisibility());
        Jobs.tapRow(out.findViewById(R.id.setting_rl_msg), "消息设置");
        // Logged out, the message row leads to LoginActivity instead of the push settings.
        Jobs.next(out, LoginActivity.class);
    }

    /** The update check asks the server with this version and shows no upgrade when none is newer. */
    @Test
    public void updateCheckAndStaticPages() {
        // Cleared first so the wait below passes only once this test's check has stored a new
        // answer.
        ETCPApplication.updateQuery = null;
        SettingActivity settings = open();
        assertTrue(((TextView) settings.findViewById(R.id.tv_version)).getText().toString()
                .matches(settings.getString(R.string.check_update) + "V\\d+(\\.\\d+)+")); // the manifest's version
        Jobs.tapRow(settings.findViewById(R.id.setting_rl_checkup), "检查更新");
        Jobs.waitFor(() -> ETCPApplication.updateQuery != null);
        // Code 0 together with tv_update gone is the no-newer-version case.
        assertEquals(0, ETCPApplication.updateQuery.getCode());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_update).getVisibility());

        CertificateActivity cert = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        assertTrue(shows(cert, "资质证照公示"));
        ContactServiceActivity contact = Robolectric.buildActivity(ContactServiceActivity.class).setup().get();
        assertTrue(shows(contact, contact.getString(R.string.contact_service)));
    }

    /** Ten taps on the news icon within three seconds open the CC dialog; its value is stored. */
    @Test
    public void tenTapsSetTheCc() {
        PushSettingActivity push = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        // Five seconds of looper time let pending work from setup run before the icon's size and
        // position are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        View news = push.findViewById(R.id.set_icon_news);
        assertTrue("the news icon is on screen", Jobs.onScreen(news) && news.getWidth() > 0);
        // Nine taps stay below the count: no dialog tagged cc yet, and the tenth tap opens it.
        for (int i = 0; i < 9; i++) {
            news.performClick();
        }
        assertEquals(null, push.getSupportFragmentManager().findFragmentByTag("cc"));
        news.performClick();
        Jobs.waitFor(() -> push.getSupportFragmentManager().findFragmentByTag("cc") != null);
        View cc = ((DialogFragment) push.getSupportFragmentManager().findFragmentByTag("cc")).getView();
        ((TextView) cc.findViewById(R.id.et_cc)).setText(" cc7 ");
        cc.findViewById(R.id.btn_set_cc).performClick();
        assertEquals("cc7", com.lorrodex.base.storage.PreferenceTools.getString("customer_cc", ""));
    }


    /**
     * Each call builds a new activity from the deep link, so after logout it reflects the new
     * session.
     */
    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class,
                Navigator.instance.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse("etcp://7"))).setup().get();
    }

    private static boolean shows(android.app.Activity a, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects views under the decor view whose text contains the given text; an empty list
        // means it is not shown.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static boolean switchOn(PushSettingActivity a, int id) {
        android.graphics.drawable.Drawable d = a.findViewById(id).getBackground(); // none until the server's states arrive
        // A switch reads as on only when its background was inflated from ios7_switch_on; any
        // other drawable, or none, reads as off.
        return d != null && shadowOf(d).getCreatedFromResId() == R.drawable.ios7_switch_on;
    }

    private static DialogFragment dialog(FragmentActivity a) {
        DialogFragment[] d = new DialogFragment[1];
        // Waits for the view as well as the fragment, since callers reach into getView() at once;
        // the array carries the fragment out of the lambda.
        Jobs.waitFor(() -> (d[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DefaultDialogFragment")) != null
                && d[0].getView() != null);
        return d[0];
    }
}
