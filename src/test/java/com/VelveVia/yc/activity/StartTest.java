package com.VelveVia.yc.activity;

import com.VelveVia.yc.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        Backend.start();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void firstRunShowsTheUserRules() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        Jobs.next(logo, UserRuleActivity.class);
    }
}
