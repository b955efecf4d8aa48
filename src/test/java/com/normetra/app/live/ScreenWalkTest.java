package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.home.HomeActivity;
import app.main.home.ui.entry.SplashActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in by touch on a phone of 360 x 740 dp, drawn with native graphics: from the splash, the login's consent box
 * and phone option, the number and its submit button, the code, then each of Home's tabs and the live wall's search.
 * Each control is touched where the finger lands, at its centre; one with no size or off the screen fails the walk, and
 * one that another view covers doesn't do its work.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    @Config(instrumentedPackages = "fresh.walk")
    public void eachControlOnTheWayFromTheStartIsOnTheScreenAndTakesTheTouch() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        app.login.phone.LoginActivity login = d.waitFor(app.login.phone.LoginActivity.class, 60);
        if (!login.getPasswordShown()) d.touch(R.id.kr1);
        assertTrue(login.getPasswordShown());
        d.touch(R.id.i9r);
        d.waitFor(app.login.phone.PhoneLoginActivity.class, 10);
        d.type(R.id.i91, "5550161");
        d.touch(R.id.i9y);
        d.waitFor(app.verify.VerifyCodeActivity.class, 20);
        d.await(() -> AppDriver.backend.store.lastCode("5550161") != null);
        d.typeCode(AppDriver.backend.store.lastCode("5550161"));
        HomeActivity home = d.waitFor(HomeActivity.class, 60);

        TabLayout tabs = home.findViewById(R.id.home_tabs);
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            d.touch(tabs.getTabAt(i).view);
            assertEquals(i, tabs.getSelectedTabPosition());
        }
        d.touch(tabs.getTabAt(app.live.tabs.MainTabController.indexOfTab(app.util3.TabType.LiveWall)).view);
        d.await(() -> home.findViewById(R.id.i_b) != null && home.findViewById(R.id.i_b).isShown());
        d.touch(R.id.i_b);
        d.waitFor(app.home.module.page.search.LiveSearchActivity.class, 20);
    }
}
