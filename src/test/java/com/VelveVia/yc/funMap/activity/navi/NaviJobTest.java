package com.VelveVia.yc.funMap.activity.navi;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.VelveVia.yc.dialog.DefaultDialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.parking.NearbyParkingJobTest;
import com.VelveVia.yc.funMap.activity.parking.ParkingMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NaviJobTest {

    @Before
    public void server() throws Exception {
        Backend.start();
        com.VelveVia.yc.business.UserManager.logout();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void navigationToTheCarPark() {
        ParkingMapActivity map = NearbyParkingJobTest.openDetail();
        map.findViewById(R.id.tv_main_map_navigation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode_nav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No map app on this device: no intent leaves, the app says so in a dialog instead.
        assertNull(shadowOf(map).getNextStartedActivity());
        assertTrue(map.getSupportFragmentManager().findFragmentByTag("showToastDialog") instanceof DefaultDialogFragment);
    }
}
