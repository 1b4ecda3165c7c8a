/*
 * Covers the app's start path and the main tabs under Robolectric, with the server rule around
 * each test. It checks the logo screen's timing and version query, the user rules, the guide
 * pager, tab switching with the consent dialog, the daily pop-up ad, the me tab's config-driven
 * rows and the older animated guide. Each test builds its first activity and follows started
 * intents with Jobs.next, reading preferences to see what each step stored. fragment() looks up a
 * fragment on the main activity by tag, and shown() searches a view tree for the first visible
 * view with a given id.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.business.ConfigManager;
import com.VelveVia.yc.entity.ConfigListEntity;
import com.VelveVia.yc.funMap.fragment.mine.MineFragment;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceTools;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final Jobs.Server server = new Jobs.Server();

    /** Job 1: the logo asks for the version while it waits one second, then routes a first run to the rules. */
    @Test
    public void logoQueriesTheVersionAndRoutesAfterOneSecond() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // 900 ms is under the one-second wait, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(logo).getNextStartedActivity());
        Jobs.next(logo, UserRuleActivity.class);
        Jobs.waitFor(() -> ETCPApplication.updateQuery != null);
        // The version the server answered with is stored under APK_DOWNLOAD_VERSION.
        assertEquals("0.0.1", PreferenceTools.getString("APK_DOWNLOAD_VERSION", ""));
    }

    @Test
    public void firstRunShowsTheUserRules() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        UserRuleActivity rules = Jobs.next(logo, UserRuleActivity.class);
        // The rules page is loaded from the server's base url.
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.wv_user_rule)).getLastLoadedUrl().startsWith(Backend.url()));
        // Declining leaves IS_READ_RULE false but still moves on to AdActivity.
        Jobs.tap(rules.getWindow().getDecorView(), "不同意");
        assertFalse(PreferenceTools.getBoolean("IS_READ_RULE", false));
        Jobs.next(rules, AdActivity.class);
    }

    /** Jobs 2-4: agree to the rules, no splash ad in the answer, page through the guide to the tabs. */
    @Test
    public void firstRunAgreesAndPagesThroughTheGuide() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        UserRuleActivity rules = Jobs.next(logo, UserRuleActivity.class);
        Jobs.tap(rules.getWindow().getDecorView(), "同意");
        assertTrue(PreferenceTools.getBoolean("IS_READ_RULE", false));
        // With no splash ad in the answer, the ad screen passes straight on to the guide.
        GuideNewsActivity guide = Jobs.next(Jobs.next(rules, AdActivity.class), GuideNewsActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The skip button is not visible on the first page; it appears once the pager is on its
        // third page, index 2.
        assertNull(shown(pager, R.id.bt_skip_inline));
        pager.setCurrentItem(2);
        Jobs.waitFor(() -> shown(pager, R.id.bt_skip_inline) != null);
        shown(pager, R.id.bt_skip_inline).performClick();
        Jobs.next(guide, MainActivity.class);
        assertTrue(PreferenceTools.getBoolean("NewVersionGuideRead", false));
    }

    /** Job 9: the tabs switch on a tap; the nearby tab asks for consent first when the rules are unread. */
    @Test
    public void returningUserReachesTheTabs() {
        MainActivity main = Jobs.startMain();
        assertFalse(main.isFinishing());
        // Three tabs: index 0 is where the pager starts, 2 is tapped next, and 1 is the nearby
        // tab.
        ViewGroup tabs = main.findViewById(R.id.linear_nav_bottom);
        ViewPager pager = main.findViewById(R.id.pager_main_fragment);
        assertEquals(3, tabs.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        TextView status = main.findViewById(R.id.tv_status_login);
        assertTrue(status.isShown());
        assertFalse("HomeFragment never fills its nearby section", main.findViewById(R.id.ll_near_by).isShown());
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // With the flag cleared, the nearby tab shows AuthorizeDialogFragment and the pager stays
        // on 2 until consent.
        PreferenceTools.putBoolean("IS_READ_RULE", false);
        tabs.getChildAt(1).performClick();
        Jobs.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("AuthorizeDialogFragment") != null);
        assertEquals(2, pager.getCurrentItem());
        DialogFragment consent = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AuthorizeDialogFragment");
        TextView links = consent.getView().findViewById(R.id.tv_authorize_desc);
        String[][] pages = {{"《用户服务协议》", UrlConfig.USER_AGREEMENT_URL}, {"《隐私政策》", UrlConfig.USER_RULE_PRIVACY_URL}};
        for (String[] p : pages) {
            // Clicks the ClickableSpan at the first character of each link's text; each must start
            // a page whose url extra equals the config url.
            int at = links.getText().toString().indexOf(p[0]);
            ((Spanned) links.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(links);
            assertEquals(p[1], shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        }
        Jobs.tap(consent.getView(), "同意");
        // Agreeing moves to the tab that was asked for and stores the flag.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(PreferenceTools.getBoolean("IS_READ_RULE", false));
        Jobs.waitFor(() -> main.findViewById(R.id.recycler_map_side) != null && main.findViewById(R.id.recycler_map_side).isShown());
        assertTrue("the nearby panel is within the tab", Jobs.onScreen(main.findViewById(R.id.recycler_map_side)));
    }

    /** Job 5: with no upgrade offered the home tab shows the server's pop-up ad; a guest's tap asks to log in, close counts it once. */
    @Test
    public void homeShowsThePopUpAdOfTheDay() {
        MainActivity main = Jobs.startMain();
        // The dialog's view is awaited too, since the test reaches into it.
        Jobs.waitFor(() -> fragment(main, "AdDialogFragment") != null && fragment(main, "AdDialogFragment").getView() != null);
        DialogFragment ad = (DialogFragment) fragment(main, "AdDialogFragment");
        View image = ad.getView().findViewById(R.id.iv_ad);
        image.performClick();
        // The trailing number goes from 1 here to 2 on the second start below.
        assertEquals("ad~P20261217~1", image.getContentDescription());
        // A guest's tap opens loginDialog while the ad stays added.
        Jobs.waitFor(() -> fragment(main, "loginDialog") != null);
        assertTrue(ad.isAdded());
        Jobs.tapShown(ad.getView().findViewById(R.id.iv_close));
        Jobs.waitFor(() -> !ad.isAdded());
        assertEquals(1, PreferenceTools.getInt("AD_COUNT", 0));
        MainActivity again = Jobs.startMain();
        Jobs.waitFor(() -> fragment(again, "AdDialogFragment") != null && fragment(again, "AdDialogFragment").getView() != null);
        View second = fragment(again, "AdDialogFragment").getView().findViewById(R.id.iv_ad);
        second.performClick();
        assertEquals("ad~P20261217~2", second.getContentDescription());
        // On the second start the tap opens SettingActivity instead of the login dialog.
        Jobs.next(again, SettingActivity.class);
    }

    /** Job 9: the me tab's sign-in and share rows follow the server's switches; its toolbar shows the city's car parks. */
    @Test
    public void mineTabFollowsTheConfigAndShowsTheCityParks() {
        // Config set before MainActivity starts: sign status 0 goes with a visible sign row and
        // invite status 1 with a hidden share row, as asserted below.
        ConfigManager.updateConfig(JSON.parseObject("{\"code\":0,\"data\":{\"appSignSwitch\":{\"switchSignStatus\":\"0\"},"
                + "\"appInviteSwitch\":{\"switchInviteStatus\":\"1\"}}}", ConfigListEntity.class));
        MainActivity main = Jobs.startMain();
        Jobs.meTab(main);
        Fragment[] mine = new Fragment[1];
        Jobs.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Keeps the last MineFragment that has a view; the array lets the lambda store it.
                mine[0] = f instanceof MineFragment && f.getView() != null ? f : mine[0];
            }
            return mine[0] != null;
        });
        View root = mine[0].getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_sign).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.view_share).getVisibility());
        // The toolbar text has no id, so it is found by exact text anywhere under ll_toolbar_left.
        Jobs.waitFor(() -> SignedIn.byText(root.findViewById(R.id.ll_toolbar_left), "北京市3个停车场，空余车位155个") != null);
    }

    /** Job 4: the older guide, started by its intent, plays its stages, and its last button leaves for the tabs. */
    @Test
    public void newGuidePlaysItsStagesAndLeavesForTheTabs() {
        NewGuideActivity guide = Robolectric.buildActivity(NewGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewGuideActivity.class)).setup().get();
        // map slides down from 0 as the first stage plays; the first button fades the top layer to
        // alpha 0, and only the second button leaves.
        View map = guide.findViewById(R.id.iv_map), top = guide.findViewById(R.id.fl_top);
        assertEquals(0f, map.getTranslationY(), 0f);
        Jobs.waitFor(() -> map.getTranslationY() > 0);
        guide.findViewById(R.id.iv_know).performClick();
        Jobs.waitFor(() -> top.getAlpha() == 0f);
        assertNull(shadowOf(guide).getNextStartedActivity());
        guide.findViewById(R.id.iv_know2).performClick();
        Jobs.next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
        assertTrue(PreferenceTools.getBoolean("NewGuideRead", false));
    }

    private static Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Checks the root first, then its children in order. A parent that does not match is still
     * searched, even if hidden, so a visible match under a GONE parent is returned; null if none
     * matches.
     */
    public static View shown(View root, int id) {
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
