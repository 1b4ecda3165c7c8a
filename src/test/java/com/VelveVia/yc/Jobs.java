package com.VelveVia.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.VelveVia.yc.activity.LogoActivity;
import com.VelveVia.yc.activity.MainActivity;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ETCPUtils;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper for the jobs: waits on the main looper for the stand-in server's answers, follows screens. */
public final class Jobs {

    private Jobs() {
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, 30 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity as the system recreates it after a rotation (the same controller's new instance). */
    public static <T extends Activity> T recreate(T activity) {
        org.robolectric.android.controller.ActivityController<T> controller =
                org.robolectric.util.ReflectionHelpers.getField(shadowOf(activity), "controller");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * The start of a returning user (rules read, guide seen): LogoActivity through the app's own
     * routing to MainActivity. The stand-in server must be running (backend.Backend.start()).
     */
    public static MainActivity startMain() {
        PreferenceTools.putBoolean("IS_READ_RULE", true);
        PreferenceTools.putInt("version_code", ETCPUtils.getVersionCode());
        PreferenceTools.putBoolean("NewVersionGuideRead", true);
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        Activity screen = logo;
        for (int i = 0; i < 5 && !(screen instanceof MainActivity); i++) {
            Intent[] started = new Intent[1];
            Activity from = screen;
            try {
                waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
            } catch (AssertionError e) {
                throw new AssertionError(from.getClass().getSimpleName() + " started no screen", e);
            }
            screen = Robolectric.buildActivity(activityClass(started[0]), started[0]).setup().get();
        }
        return (MainActivity) screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a phone in at the stand-in server (its SMS code) and keeps the user id and token as the app does. */
    public static void signIn(String phone) {
        com.VelveVia.yc.business.UserManager.logout();
        String[] answer = new String[1];
        java.util.Map<String, String> p = new java.util.LinkedHashMap<>();
        p.put("phone", phone);
        p.put("authCode", backend.Backend.SMS_CODE);
        com.lorrodex.base.api.ETCPHttpUtils.request(com.lorrodex.base.config.UrlConfig.REGISTER_URL, p, new com.lorrodex.base.api.RequestCallback() {
            @Override
            public void onSuccess(String s) {
                answer[0] = s;
            }

            @Override
            public void onFailure(int code, Object o, Throwable t) {
                answer[0] = "";
            }
        });
        waitFor(() -> answer[0] != null);
        com.google.gson.JsonObject d = com.google.gson.JsonParser.parseString(answer[0]).getAsJsonObject().getAsJsonObject("data");
        com.VelveVia.yc.business.UserManager.saveLogin(d.get("userId").getAsString(), phone);
        com.VelveVia.yc.business.UserManager.setToken(d.get("token").getAsString());
    }

    /** Starts the stand-in server (it sets the server setting) and signs out the user a test before left. */
    public static void server() throws java.io.IOException {
        backend.Backend.start();
        com.VelveVia.yc.business.UserManager.logout();
    }

    /** A job test's stand-in server: started (signed out) before each test, stopped after it. */
    public static final class Server extends org.junit.rules.ExternalResource {
        @Override
        protected void before() throws Throwable {
            server();
        }

        @Override
        protected void after() {
            backend.Backend.stop();
        }
    }

    /** The text of the latest toast (ToastUtil's own view, or a plain one), or "". */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        android.view.View v = t.getView() == null ? null : t.getView().findViewById(R.id.tv_toast);
        return v != null ? ((android.widget.TextView) v).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Taps the main screen's me tab (the tab bar's third). */
    public static void meTab(MainActivity main) {
        ((android.view.ViewGroup) main.findViewById(R.id.linear_nav_bottom)).getChildAt(2).performClick();
    }

    /** Taps the view that shows the word, as a user finds it: on screen and with a size (tapShown). */
    public static void tap(android.view.View root, String word) {
        android.view.View v = com.VelveVia.yc.activity.SignedIn.byText(root, word);
        assertNotNull("no view shows " + word, v);
        tapShown(v);
    }

    /** The view is shown and starts within each parent that has a height (not below the window or its tab). */
    public static boolean onScreen(android.view.View v) {
        int y = 0;
        for (android.view.View c = v; c.getParent() instanceof android.view.View; c = (android.view.View) c.getParent()) {
            android.view.View p = (android.view.View) c.getParent();
            y += c.getTop() - p.getScrollY();
            if (p.getHeight() > 0 && y >= p.getHeight()) {
                return false;
            }
        }
        return v.isShown();
    }

    /** A finger's tap on the view that shows the word: its window hands it to the view that takes it (the word's row or tab). */
    public static void touch(android.view.View root, String word) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays it out
        android.view.View v = com.VelveVia.yc.activity.SignedIn.byText(root, word);
        assertNotNull("no view shows " + word, v);
        touch(v);
    }

    /** A finger's tap on the middle of the view (an image, a box), which must be on screen with a size. */
    public static void touch(android.view.View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays it out
        org.junit.Assert.assertTrue(v + " is not on screen", onScreen(v) && v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle(); // the click it posts
    }

    /** Taps a control (an image one too) as a user finds it: on screen, scrolled to if its page scrolls, with a size. */
    public static void tapShown(android.view.View v) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame lays it out
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolls only a scroll view
        org.junit.Assert.assertTrue(v + " is not on screen: shown " + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + " at " + v.getTop(), onScreen(v) && v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
    }

    /** Taps a row as a user finds it: it shows its word and is on screen with a size. */
    public static void tapRow(android.view.View row, String word) {
        assertNotNull("no " + word + " in the row", com.VelveVia.yc.activity.SignedIn.byText(row, word));
        tapShown(row);
    }

    /** Waits until the activity starts another screen, checks that it is the expected one and builds it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }
}
