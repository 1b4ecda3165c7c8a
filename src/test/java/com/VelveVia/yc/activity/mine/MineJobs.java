package com.VelveVia.yc.activity.mine;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.activity.MenuActivity;
import com.VelveVia.yc.business.UserManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrodex.base.config.ServerSetting;
import com.lorrodex.base.config.UrlConfig;

import com.VelveVia.yc.Jobs;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabHost;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

/** Test helper of the older "me" screens: a user signed in on the stand-in server the app's way, the screens reached from MenuActivity. */
public final class MineJobs {

    private MineJobs() {
    }

    /** Signs the phone in as the app does (SMS code 123456) and adds the plates. */
    public static String signIn(String phone, String... plates) throws Exception {
        Jobs.signIn(phone);
        String id = UserManager.getUserId();
        for (String p : plates) {
            call(UrlConfig.ADD_CAR, "userId=" + id + "&carNumber=" + URLEncoder.encode(p, "UTF-8") + "&carColour=1");
        }
        return id;
    }

    /**
     * Robolectric's TabHost keeps each tab's indicator on the TabHost itself, where the three lie on one
     * another and a tap does nothing; a device's TabHost.addTab puts it in the TabWidget, which lays the
     * tabs side by side and switches to the tapped one. This shadow (robolectric.properties) does the same.
     */
    @Implements(TabHost.class)
    public static class DeviceTabHost extends ShadowTabHost {
        @RealObject
        private TabHost real;

        @Implementation
        protected void addTab(TabHost.TabSpec spec) {
            View indicator = shadowOf(spec).getIndicatorAsView();
            ViewGroup.LayoutParams params = indicator == null ? null : indicator.getLayoutParams();
            super.addTab(spec);
            if (indicator != null && indicator.getParent() == real) {
                real.removeView(indicator);
                indicator.setLayoutParams(params); // as inflated for the TabWidget
                real.getTabWidget().addView(indicator);
            }
        }
    }

    /** The older pages' start: MenuActivity, a tap on its tab's word (0 停车, 1 缴费, 2 我的), whose screen is built from the tab's intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T tab(int index) {
        MenuActivity host = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Jobs.touch(host.getWindow().getDecorView(), new String[] {"停车", "缴费", "我的"}[index]);
        org.junit.Assert.assertEquals(index, host.getTabHost().getCurrentTab());
        Intent screen = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        return (T) Robolectric.buildActivity(activityClass(screen), screen).setup().get();
    }

    /** From the "me" tab, taps the row and returns the screen it opens. */
    public static <T extends Activity> T open(int row, Class<T> screen) {
        MineActivity mine = tab(2);
        ViewGroup r = mine.findViewById(row);
        assertFalse(((TextView) r.getChildAt(0)).getText().toString().isEmpty()); // the row shows its word
        r.performClick();
        return Jobs.next(mine, screen);
    }

    /** Adds the value of a redeem code of the sample data (config.json cdKeys) to the balance. */
    public static void redeem(String userId, String key) throws Exception {
        call(UrlConfig.cdKeyConvertUrl, "userId=" + userId + "&cdkey=" + key);
    }

    /** Signs out as the app does. */
    public static void signOut() {
        BaseActivity.dbUtils = null;
        UserManager.logout();
    }

    public static JsonObject call(String url, String query) throws Exception {
        try (InputStream in = new URL(ServerSetting.apply(url) + (url.contains("?") ? "&" : "?") + query).openStream()) {
            return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The view of the dialog fragment shown under the tag. */
    public static View dialog(FragmentActivity a, String tag) {
        Jobs.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Clicks the dialog's button with that text. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Picks the pay way on the SelectPaymentActivity the screen started and hands its choice back to the screen. */
    public static SelectPaymentActivity payWay(Activity from, int way) {
        Intent choose = shadowOf(from).getNextStartedActivity();
        SelectPaymentActivity select = Robolectric.buildActivity(SelectPaymentActivity.class, choose).setup().get();
        select.findViewById(way).performClick();
        shadowOf(from).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        return select;
    }

    /** Gives the screen the answer of the screen it started for a result, built and run (a stand-in or one of the app's). */
    public static void answer(Activity from, Intent started) {
        Activity a = Robolectric.buildActivity(activityClass(started), started).setup().get();
        shadowOf(from).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
