package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;
import app.config6.AvatarState;
import app.data.UserSession;
import app.home.HomeActivity;
import app.main.home.ui.entry.SplashActivity;
import app.prefs2.DeviceInfo;
import app.util3.AppUtils;
import app.verify.VerifyCodeActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the host creates DatingApplication from the manifest, the launcher SplashActivity comes up and routes a new
 * user to the login; the phone login goes to the backend stand-in and on to Home, whose first list shows what the
 * backend serves; a second start goes straight to Home. The splash's report goes through the RPC gateway to the stand-in
 * and is answered. The guest login and the fast login reach Home as this device's user. A wrong code is refused. Each
 * test runs in a sandbox of its own
 * (AppDriver says why).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    @Config(instrumentedPackages = "fresh.start.login")
    public void theStartLogsInByPhoneAndReachesHomeThenASecondStartGoesStraightHome() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof DatingApplication);
        assertSame(application, DatingApplication.Companion.getInstance());

        AppDriver d = new AppDriver();
        SplashActivity splash = d.launch(SplashActivity.class);
        assertNotNull(splash.getSplashImage());
        d.typeCode(d.requestCode("5550111"));
        HomeActivity home = d.waitFor(HomeActivity.class, 60);
        // the first tab lists the anchors that the backend serves (data.json's first is Mila)
        d.waitUntil(a -> AppDriver.texts(a).contains("Mila"), 20);
        // Home's tabs: each one's label and icon animation, as the tab registry gives them
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.home_tabs);
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            android.view.View tab = tabs.getTabAt(i).getCustomView();
            labels.add(((TextView) tab.findViewById(R.id.main_tab_label)).getText().toString());
            com.airbnb.lottie.LottieAnimationView icon = tab.findViewById(R.id.main_tab_icon);
            d.await(() -> icon.getComposition() != null);
        }
        assertEquals(java.util.List.of("Photos", "Following", "Live", "Messages", "Me"), labels);
        assertTrue(UserSession.isLoggedIn());
        assertEquals(AppDriver.backend.store.currentUid(), UserSession.getSavedUid());

        d.launch(SplashActivity.class);
        Activity next = d.waitUntil(a -> a instanceof HomeActivity || a instanceof app.login.phone.LoginActivity, 30);
        assertTrue(next instanceof HomeActivity);
    }

    @Test
    @Config(instrumentedPackages = "fresh.start.linkthenpush")
    public void aPushTappedAfterAnAppLinkOpensHomeForThePush() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        d.typeCode(d.requestCode("5550112"));
        d.waitFor(HomeActivity.class, 60);
        // a link of the app's own opens the splash, which routes it
        String link = AppUtils.unscramble("a/p:/p") + d.app.getPackageName() + AppUtils.unscramble("/sahpls");
        d.app.startActivity(new android.content.Intent(d.app, SplashActivity.class).setData(android.net.Uri.parse(link))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        HomeActivity home = d.waitFor(HomeActivity.class, 30);
        assertTrue(SplashActivity.linkHandled);
        // then a push notification's tap: the splash routes the push and opens Home with it
        d.app.startActivity(new android.content.Intent(d.app, SplashActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(AppUtils.unscramble("nmi"), "1")
                .putExtra(AppUtils.unscramble("paodyla"), "{\"" + AppUtils.unscramble("anciot") + "\":\"live\"}"));
        d.waitUntil(a -> a instanceof HomeActivity && a != home, 30);
    }

    @Test
    @Config(instrumentedPackages = "fresh.start.guest")
    public void theGuestLoginRegistersReachesHomeAndAfterALogoutTheFastLoginBringsTheSameUserBack() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        app.login.phone.LoginActivity login = d.waitFor(app.login.phone.LoginActivity.class, 60);
        assertTrue(AppDriver.texts(login), AppDriver.texts(login).contains("agree to our Privacy Policy"));
        if (!login.getPasswordShown()) d.tap(R.id.kr1);
        d.tap(R.id.i9t);
        // a new user's profile asks for a gender: the registration, with the gender and the birthday
        ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity register =
                d.waitFor(ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity.class, 60);
        d.tap(R.id.register_male);
        d.tap(R.id.register_age);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("OK", ((TextView) sheet.findViewById(R.id.khy)).getText().toString());
        // OK on the sheet as it opens takes the date that it shows
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        String shown = day.format(new java.util.Date(((com.normetra.app.live.lib_commons.thirdlib.timepicker.DateTimePicker)
                sheet.findViewById(R.id.kh3)).time));
        sheet.findViewById(R.id.khy).performClick();
        assertEquals(shown, register.getAgeView().getText().toString());
        d.tap(R.id.register_submit);
        d.waitFor(HomeActivity.class, 60);
        String guest = UserSession.getSavedUid();
        assertEquals("M", AppDriver.backend.store.user(guest).get("gender").getAsString());
        assertEquals(shown, day.format(new java.util.Date(AppDriver.backend.store.user(guest).get("birthday").getAsLong() * 1000)));
        assertEquals(AppDriver.backend.store.currentUid(), guest);
        assertFalse(AppDriver.backend.store.user(guest).has("phone"));

        // the settings' logout returns to the login, whose fast login logs this device's user in again
        d.app.startActivity(new android.content.Intent(d.app, app.home.live.ui.pages.tabs.AccountSettingsFragment.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        d.waitFor(app.home.live.ui.pages.tabs.AccountSettingsFragment.class, 20);
        d.tap(R.id.j2e);
        d.waitFor(app.login.phone.LoginActivity.class, 30);
        // the splash that the logout starts opens the login screen twice; the user taps the one in front
        d.run(3000);
        login = d.waitFor(app.login.phone.LoginActivity.class, 30);
        assertFalse(UserSession.isLoggedIn());
        if (!login.getPasswordShown()) d.tap(R.id.kr1);
        d.tap(R.id.jaa);
        d.waitFor(HomeActivity.class, 60);
        assertTrue(UserSession.isLoggedIn());
        assertEquals(guest, UserSession.getSavedUid());
    }

    @Test
    @Config(instrumentedPackages = "fresh.start.gateway")
    public void theSplashsHomeReportGoesThroughTheRpcGatewayAndIsAnswered() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        // AppHomeReport logs the answer's success (its tag and text are the app's own)
        String tag = AppUtils.unscramble("ShvltpisytaciA");
        String success = AppUtils.unscramble("rtVocseucccoeueBn sepSrs rsesn");
        d.waitUntil(a -> ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> success.equals(log.msg)), 30);
        // the server read the report: the session key that the app sent under the server's public key opened its body
        assertTrue(AppDriver.backend.store.reports(DeviceInfo.getDeviceId(d.app))
                .contains(AvatarState.REPORT_BUSS_VERC_SCENE_APP_HOME.name()));
    }

    @Test
    @Config(instrumentedPackages = "fresh.start.wrongcode")
    public void aWrongCodeIsRefusedWithTheServersMessageAndNoSession() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        String sms = d.requestCode("5550122");
        d.typeCode(sms.equals("000000") ? "111111" : "000000");
        VerifyCodeActivity screen = (VerifyCodeActivity) d.waitUntil(a -> a instanceof VerifyCodeActivity
                && ((TextView) a.findViewById(R.id.j5t)).getText().length() > 0, 20);
        assertEquals("The verification code is wrong", ((TextView) screen.findViewById(R.id.j5t)).getText().toString());
        assertFalse(UserSession.isLoggedIn());
    }
}
