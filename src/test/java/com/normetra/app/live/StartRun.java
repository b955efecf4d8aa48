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
public class StartRun {
    @BeforeClass
    public static void backend() throws Exception {
        System.out.println("START backend stand-in at " + AppDriver.backend().url());
    }

    @Test
    @Config(instrumentedPackages = "fresh.start")
    public void start() throws Exception {
        AppDriver d = new AppDriver();
        d.print = true;
        d.launch(SplashActivity.class);
        String sms = d.requestCode(System.getProperty("start.phone", "5550100"));
        String code = System.getProperty("start.code");
        d.typeCode(code != null && !code.isEmpty() ? code : sms);
        android.app.Activity home = d.waitFor(app.home.HomeActivity.class, Long.getLong("start.seconds", 60));
        // Home's lists load from the backend while the user looks
        d.waitUntil(a -> false, 3, false);
        System.out.println("SCREEN " + home.getClass().getName() + " | " + AppDriver.texts(home));
        System.out.println("START reached Home");
    }
}
