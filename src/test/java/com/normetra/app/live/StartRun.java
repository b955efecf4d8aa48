package com.normetra.app.live;

import app.main.home.ui.entry.SplashActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start (README: build/start.sh): the backend stand-in, then the program under Robolectric from DatingApplication and
 * the launcher SplashActivity, through the login with the phone and code given (-Dstart.phone, -Dstart.code; the code
 * that the backend sent by default), printing each screen it reaches with its texts, to Home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StartRun {
    @BeforeClass
    public static void backend() throws Exception {
        System.out.println("START backend stand-in at " + AppDriver.backend().url());
    }

    @Test
    public void start() throws Exception {
        AppDriver d = new AppDriver();
        d.print = true;
        d.launch(SplashActivity.class);
        d.loginByPhone(System.getProperty("start.phone", "5550100"), System.getProperty("start.code"));
        d.waitFor(app.home.HomeActivity.class, Long.getLong("start.seconds", 60));
        System.out.println("START reached Home");
    }
}
