package com.normetra.app.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.getSplashImage());
        assertNotNull(splash.getSkipView());
        assertNotNull(splash.getSplashLayout());
    }
}
