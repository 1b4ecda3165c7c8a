/*
 * Drives AdActivity and AdSdkActivity directly, each built from its own getIntent factory, against
 * a server started before each test, with the new-version guide marked read. ad() builds the image
 * entry from JSON with a three-second life and the given mustShow flag, so the two image tests
 * differ only in that flag. All three tests end at GuideNewsActivity.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.ad.AdSdkActivity;
import com.VelveVia.yc.entity.AppImgEntity;
import com.google.gson.Gson;
import com.lorrodex.base.storage.PreferenceTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Job 3: the image ad counts down and can be skipped unless it must be shown; the SDK slot reports no ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
        PreferenceTools.putBoolean("NewVersionGuideRead", true);
    }

    @After
    public void stop() {
        Backend.stop();
    }

    private AdActivity ad(String mustShow) {
        // lastSeconds 3 sets the countdown; mustShow arrives as the text "0" or "1".
        AppImgEntity.ImageEntity image = new Gson().fromJson("{\"id\":\"7\",\"imgUrl\":\"\",\"actionUrl\":\"etcp://7\",\"lastSeconds\":\"3\",\"mustShow\":\""
                + mustShow + "\"}", AppImgEntity.ImageEntity.class);
        return Robolectric.buildActivity(AdActivity.class, AdActivity.getIntent(RuntimeEnvironment.getApplication(), image)).setup().get();
    }

    @Test
    public void imageAdCountsDownAndSkips() {
        AdActivity ad = ad("0");
        View skip = ad.findViewById(R.id.jumpAndCountDownAdButton);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.tv_ad_skip_prompt).getVisibility());
        // The skip prompt is visible at once, the skip button only after the wait; nothing has
        // been launched before the tap.
        Jobs.waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(ad).getNextStartedActivity());
        Jobs.tap(ad.getWindow().getDecorView(), "跳过");
        Jobs.next(ad, GuideNewsActivity.class);
    }

    @Test
    public void anAdThatMustShowShowsNoSkipAndEndsByItself() {
        AdActivity ad = ad("1");
        View skip = ad.findViewById(R.id.jumpAndCountDownAdButton);
        // The assertion runs on every check until the ad starts its next screen; peek leaves the
        // intent for next() to read.
        Jobs.waitFor(() -> { // to its end, no 跳过 for an ad that must show
            assertFalse(skip.isShown());
            return shadowOf(ad).peekNextStartedActivity() != null;
        });
        Jobs.next(ad, GuideNewsActivity.class);
    }

    @Test
    public void sdkSlotWithoutAnAdMovesOnToTheGuide() {
        // No ad arrives for this slot, so the screen moves on to the guide with no tap.
        AdSdkActivity sdk = Robolectric.buildActivity(AdSdkActivity.class,
                AdSdkActivity.getIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        Jobs.next(sdk, GuideNewsActivity.class);
    }
}
