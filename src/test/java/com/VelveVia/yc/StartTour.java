/*
 * Walks the launch sequence under Robolectric with native graphics. Each next screen is built from
 * the intent the previous one started. The rule screen and the guide are passed by clicking their
 * controls, then each bottom tab is clicked in turn. show() renders the decor view into a PNG and
 * prints the visible texts that texts() gathers depth first.
 */
package com.VelveVia.yc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.VelveVia.yc.activity.GuideNewsActivity;
import com.VelveVia.yc.activity.LogoActivity;
import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.StartTest;
import com.VelveVia.yc.activity.UserRuleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the program as on a fresh install (LogoActivity through the app's routing to the tabs), prints each screen and saves it under target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {
    /**
     * Running shot number, raised before each file name is formed, so names sort in capture order:
     * start-01-…, start-02-….
     */
    private int shot;

    /**
     * Starts the backend and signs out before each test, and stops the backend after it.
     */
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void tour() throws Exception {
        Activity screen = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // At most 8 screens are followed. If routing has not reached MainActivity by then, the
        // assertion after the loop fails.
        for (int i = 0; i < 8 && !(screen instanceof MainActivity); i++) {
            show(screen, "");
            if (screen instanceof UserRuleActivity) {
                screen.findViewById(R.id.tv_agree).performClick();
            } else if (screen instanceof GuideNewsActivity) {
                ViewPager pager = screen.findViewById(R.id.guide_viewpager);
                // Jumps to the last guide page. waitFor then runs the looper until StartTest.shown
                // finds the inline skip button in the pager.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                Jobs.waitFor(() -> StartTest.shown(pager, R.id.bt_skip_inline) != null);
                show(screen, "last page");
                StartTest.shown(pager, R.id.bt_skip_inline).performClick();
            }
            Intent[] started = new Intent[1];
            Activity from = screen;
            // Each screen must start another within waitFor's 30 s limit. The intent is captured
            // inside the condition, because getNextStartedActivity consumes it.
            Jobs.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
            // Builds the class named by the intent's component and passes the intent itself, so
            // the new screen gets the same extras.
            screen = Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName())
                    .asSubclass(Activity.class), started[0]).setup().get();
        }
        assertTrue(screen instanceof MainActivity);
        ViewGroup tabs = screen.findViewById(R.id.linear_nav_bottom);
        for (int t = 0; t < tabs.getChildCount(); t++) {
            tabs.getChildAt(t).performClick();
            // One second of main-looper time lets the tab's page settle before it is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(screen, "tab " + t + ", page " + ((ViewPager) screen.findViewById(R.id.pager_main_fragment)).getCurrentItem());
        }
    }

    private void show(Activity screen, String part) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Exact specs force the same 720x1280 frame whatever display is emulated. Layout has to
        // follow measure before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The fifth shot on the guide's last page becomes
        // start-05-GuideNewsActivity-last-page.png. Any run of other characters collapses to one
        // dash, so "tab 0, page 0" becomes tab-0-page-0. The target directory must already exist,
        // or FileOutputStream throws.
        File file = new File("target", String.format("start-%02d-%s.png", ++shot,
                screen.getClass().getSimpleName() + (part.isEmpty() ? "" : "-" + part.replaceAll("[^A-Za-z0-9]+", "-"))));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("== " + screen.getClass().getSimpleName() + (part.isEmpty() ? "" : " (" + part + ")")
                + " -> " + file + "\n   " + String.join(" | ", texts));
    }

    private static void texts(View view, List<String> out) {
        // Hidden views and views with no visible area are skipped together with their whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each screen's texts print on one line.
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
