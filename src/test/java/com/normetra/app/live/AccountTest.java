package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.UserSession;
import app.home.HomeActivity;
import app.home.account.bind.ui.BindAccountActivity;
import app.home.live.ui.pages.profile.UserProfileActivity;
import app.home.live.ui.pages.tabs.AboutActivity;
import app.home.live.ui.pages.tabs.AccountSettingsFragment;
import app.home.live.ui.pages.tabs.AppIconActivity;
import app.home.live.ui.pages.tabs.UserRoomFragment;
import app.home.main.ui.pages.help.HelpListFragment;
import app.login.phone.LoginActivity;
import app.main.home.ui.entry.SplashActivity;
import app.main.home.ui.entry.WebPayActivity;
import app.share.ShareState;
import app.share.ShareTarget;
import app.util3.AppUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account's pages, from the start as a user reaches them: the login screen's other ways in, the registration, the
 * settings and their pages, About and its debug page, the bind phone page and the app icon page. The backend stand-in
 * answers. Each test runs in a sandbox of its own (AppDriver says why).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    /** The settings, from the user's own page (its button opens them there). */
    private static AccountSettingsFragment settings(AppDriver d, HomeActivity home) throws Exception {
        app.live.audit2.LiveRoomController.LiveRoomHelper.startUserInfo(new app.feed.LiveRoomBridge(), home,
                UserSession.getSavedUid(), app.diagnostics.RankType.Default);
        d.waitFor(UserProfileActivity.class, 20);
        d.tap(R.id.profile_follow);
        return d.waitFor(AccountSettingsFragment.class, 20);
    }

    /** The text of the view with this id in the dialog on top. */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    @Config(instrumentedPackages = "fresh.account.thirdparty")
    public void theLoginScreensGoogleAndFacebookEndOnTheirAnswers() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        LoginActivity login = d.waitFor(LoginActivity.class, 60);
        if (!login.getPasswordShown()) d.tap(R.id.kr1);

        // Google: Play services, which this device lacks, offer themselves in their own dialog
        d.tap(R.id.i9u);
        d.run(500);
        android.app.AlertDialog play = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(play.isShowing());
        assertTrue(org.robolectric.Shadows.shadowOf(play).getMessage().toString().contains("Google Play services"));
        play.dismiss();

        // Facebook: its login screen opens, and with no way to sign in there it answers cancelled, which the app takes
        d.tap(R.id.i9o);
        String tag = AppUtils.unscramble("dqfb-");
        String cancel = AppUtils.unscramble("clacen");
        d.waitUntil(a -> a instanceof LoginActivity
                && ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> cancel.equals(log.msg)), 30);

        // the back arrow closes the login screen
        android.app.Activity shown = d.top();
        d.tap(R.id.i1r);
        assertTrue(shown.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = "fresh.account.settings")
    public void theSettingsRowsAreNamedOpenTheirPagesAndLogOutAfterTheDialogsOk() throws Exception {
        AppDriver d = new AppDriver();
        AccountSettingsFragment settings = settings(d, PeopleTest.home(d, "5550162"));
        String texts = AppDriver.texts(settings);
        for (String row : new String[] {"Switch account", "Language", "Block list", "Notifications", "Clear cache", "About",
                "Sound", "User Agreement", "Privacy Policy", "Log out"}) {
            assertTrue(row, texts.contains("[" + row + "]"));
        }
        // the agreement and the privacy policy: the web host's pages
        String address = AppUtils.unscramble("s_alrttur");
        for (int row : new int[] {R.id.jgb, R.id.jib}) {
            d.tap(row);
            WebPayActivity page = d.waitFor(WebPayActivity.class, 20);
            assertTrue(page.getIntent().getStringExtra(address).endsWith(row == R.id.jgb ? "page?name=agreement" : "page?name=privacy"));
            page.finish();
            d.waitFor(AccountSettingsFragment.class, 20);
        }
        d.tap(R.id.jg3);
        assertTrue(AppDriver.texts(d.waitFor(UserRoomFragment.class, 20)).contains("[Switch account]"));
        d.top().finish();
        d.waitFor(AccountSettingsFragment.class, 20);
        // the log-out row asks first; its OK logs out
        d.tap(R.id.je9);
        assertEquals("OK", dialogText(R.id.tvConfirm));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        d.waitFor(LoginActivity.class, 30);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    @Config(instrumentedPackages = "fresh.account.about")
    public void aboutsCopyrightTapsAndItsDebugPagesRowsWork() throws Exception {
        AppDriver d = new AppDriver();
        settings(d, PeopleTest.home(d, "5550163"));
        d.tap(R.id.j29);
        AboutActivity about = d.waitFor(AboutActivity.class, 20);
        // the copyright line's taps reach the native library zQt3UTL (the host's stand-in)
        for (int i = 0; i < 6; i++) d.tap(R.id.lz4);
        // the update notice that the update check shows names its button
        new update.UpdateChecker(about).show();
        assertEquals("Update", dialogText(R.id.j8m));
        ShadowDialog.getLatestDialog().dismiss();

        // the debug page, from the logo's long press: a row's field and its tap (the user page of the id typed)
        about.findViewById(R.id.j9o).performLongClick();
        HelpListFragment debug = d.waitFor(HelpListFragment.class, 20);
        RecyclerView rows = debug.findViewById(R.id.iu1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // "Did White": this device's id joins the server's white list, and the page does not toast the failure
        rows.getChildAt(4).performClick();
        String did = app.diagnostics.ServerConfig.getConfigService().getDid();
        d.await(() -> AppDriver.backend.store.whiteListedDevices.contains(did));
        d.await(() -> ShadowToast.getTextOfLatestToast() != null);
        d.run(1000);
        assertFalse(AppUtils.unscramble("aotsidhilt a tdl fei,dwe").equals(ShadowToast.getTextOfLatestToast()));
        android.view.View row = rows.getChildAt(6);
        ((TextView) row.findViewById(R.id.kge)).setText("10001");
        row.performClick();
        d.waitUntil(a -> a instanceof UserProfileActivity && AppDriver.texts(a).contains("[Mila]"), 20);
    }

    @Test
    @Config(instrumentedPackages = "fresh.account.bind")
    public void theBindPhonePageSendsACodeToTheNumberAndBindsIt() throws Exception {
        AppDriver d = new AppDriver();
        PeopleTest.home(d, "5550164");
        d.app.startActivity(new Intent(d.app, BindAccountActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        BindAccountActivity bind = d.waitFor(BindAccountActivity.class, 20);
        // the country list, from the server's app config
        d.await(() -> org.robolectric.util.ReflectionHelpers.getField(bind, "countryList") != null);
        d.tap(R.id.i9z);
        RecyclerView list = ((android.widget.PopupWindow) org.robolectric.util.ReflectionHelpers.getField(bind, "countryPopup"))
                .getContentView().findViewById(R.id.imx);
        list.measure(0, 0);
        list.layout(0, 0, 800, 1000);
        list.getChildAt(0).performClick();
        assertTrue(AppDriver.texts(bind).contains("[US][United States][+1]"));

        d.type(R.id.i91, "5557001");
        d.tap(R.id.is9);
        d.await(() -> AppDriver.backend.store.lastCode("5557001") != null);
        d.type(R.id.imv, AppDriver.backend.store.lastCode("5557001"));
        d.tap(R.id.kcl);
        d.await(bind::isFinishing);
        assertEquals("5557001", AppDriver.backend.store.user(UserSession.getSavedUid()).get("phone").getAsString());
    }

    @Test
    @Config(instrumentedPackages = "fresh.account.icon")
    public void theAppIconPageListsTheLauncherIconsAndSwitchesToTheOneChosen() throws Exception {
        AppDriver d = new AppDriver();
        AppIconActivity page = d.launch(AppIconActivity.class);
        d.await(() -> page.getPendingState().getValue() instanceof ShareState.ResultsState);
        List<String> labels = new ArrayList<>();
        ShareTarget blue = null;
        for (ShareTarget icon : ((ShareState.ResultsState) page.getPendingState().getValue()).getItems()) {
            labels.add(icon.getLabel());
            if (icon.getLabel().equals("Blue")) blue = icon;
        }
        assertEquals(List.of("Live", "Blue", "Cyan", "Brown", "Purple", "Indigo", "Deep orange", "Orange", "Green"), labels);
        page.getSelectedIcon().setValue(blue);
        new app.home.live.ui.pages.tabs.IconChangeConfirmListener(page).invoke();
        PackageManager pm = d.app.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(blue.getComponentName()));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                new android.content.ComponentName(d.app, SplashActivity.class)));
    }
}
