package com.VelveVia.yc.funMap.fragment.home;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.SignedIn;
import com.VelveVia.yc.business.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Job 10: a signed-in user with two parked cars sees a current-parking card for each on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardJobTest {

    @Before
    public void server() throws Exception {
        Backend.start();
        com.VelveVia.yc.business.UserManager.logout();
    }

    @After
    public void stop() {
        UserManager.logout();
        Backend.stop();
    }

    @Test
    public void homeShowsACardPerParkedCar() throws Exception {
        SignedIn.user("13800138021", "京A12345", "沪B67890");
        MainActivity main = Jobs.startMain();
        View cards = main.findViewById(R.id.vp_home_card_view);
        Jobs.waitFor(() -> PlateFeeJobTest.text(cards, "京A12345") != null);
        assertNotNull(PlateFeeJobTest.text(cards, "沪B67890"));
        assertNotNull(PlateFeeJobTest.text(cards, "15.00"));
    }
}
