package com.normetra.app.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import app.main.home.ui.entry.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start: the host creates DatingApplication from the manifest, then the launcher SplashActivity comes up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StartTest {

    @Test
    public void theApplicationStartsAndTheSplashScreenShowsItsViews() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof DatingApplication);
        assertSame(application, DatingApplication.Companion.getInstance());

        // A device always has an ANDROID_ID (the host's emulated settings start without one); the splash's login setup
        // derives the device id from it.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b7c9e1a3d4b60");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.getSplashImage());
        assertNotNull(splash.getSkipView());
        assertNotNull(splash.getSplashLayout());
    }
}
