package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.home.live.ui.pages.profile.UserProfileActivity;
import app.home.module.page.search.LiveSearchActivity;
import app.main.home.ui.entry.SplashActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The people jobs, from the login as a user runs them: search, a user's profile and follow, the Me tab and settings,
 * and a push notification's tap. The backend stand-in answers. Each test runs in a sandbox of its own (AppDriver says why).
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    /** The start to Home: the splash, the phone login, then the home screen that the login opens. */
    static app.home.HomeActivity home(AppDriver d, String phone) throws Exception {
        d.launch(SplashActivity.class);
        d.typeCode(d.requestCode(phone));
        return d.waitFor(app.home.HomeActivity.class, 60);
    }

    /** Taps the home tab of this type, as a user taps it. */
    private static void tapTab(app.home.HomeActivity home, app.util3.TabType type) {
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.home_tabs);
        tabs.getTabAt(app.live.tabs.MainTabController.indexOfTab(type)).view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock moved on with real time, until the condition holds (the program's requests answer
     * on other threads).
     */
    private static void until(java.util.function.BooleanSupplier done, String what) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited for " + what);
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    @Test
    @Config(instrumentedPackages = "fresh.people.search")
    public void searchFindsTheUsersOfTheTextTypedAndOpensTheProfileOfTheOneTapped() throws Exception {
        AppDriver d = new AppDriver();
        app.home.HomeActivity home = home(d, "5550141");
        // the live wall's search button
        tapTab(home, app.util3.TabType.LiveWall);
        until(() -> home.findViewById(R.id.i_b) != null, "the live wall");
        d.tap(R.id.i_b);
        LiveSearchActivity search = d.waitFor(LiveSearchActivity.class, 20);
        EditText input = search.findViewById(R.id.live_search_input);
        RecyclerView results = search.findViewById(R.id.live_search_results);

        // an empty search asks nothing and lists nothing
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results.getAdapter().getItemCount());

        input.setText("mil");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> results.getAdapter().getItemCount() > 0, "the search results");
        assertEquals(1, results.getAdapter().getItemCount());
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        View row = results.getChildAt(0);
        assertTrue(AppDriver.texts(search).contains("[Mila][10001]"));
        assertEquals(View.GONE, search.findViewById(R.id.live_search_empty).getVisibility());

        // a text that no user has shows the empty text
        input.setText("nobody-here");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> results.getAdapter().getItemCount() == 0, "the empty result");
        assertEquals(View.VISIBLE, search.findViewById(R.id.live_search_empty).getVisibility());

        // the tapped user's profile shows that user
        input.setText("10001");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> results.getAdapter().getItemCount() == 1, "the search by id");
        results.layout(0, 0, 1080, 1920);
        results.getChildAt(0).performClick();
        UserProfileActivity profile = d.waitFor(UserProfileActivity.class, 20);
        until(() -> profile.userInfo != null, "the profile");
        assertEquals("10001", profile.targetUserId);
        assertTrue(AppDriver.texts(profile).contains("[Mila]"));
        // her gallery: the content items that the server keeps for her
        until(() -> profile.getContentAdapter().contentList.size() == 2, "the gallery");
        assertEquals("7002", profile.getContentAdapter().contentList.get(1).getItemId());
        // a gallery item without attachments: its tapped thumbnail leaves the gallery where it was
        profile.getContentAdapter().contentList.get(1).setAttachment(new java.util.ArrayList<>());
        RecyclerView gallery = profile.findViewById(R.id.profile_content);
        gallery.measure(0, 0);
        gallery.layout(0, 0, 1080, 1920);
        gallery.getChildAt(1).performClick();
        assertEquals(0, profile.getContentAdapter().currentPosition);
    }

    @Test
    @Config(instrumentedPackages = "fresh.people.follow")
    public void aProfileShowsItsUserFollowAndUnfollowReachTheFollowListAndABlockReachesTheBlockList() throws Exception {
        AppDriver d = new AppDriver();
        app.home.HomeActivity home = home(d, "5550142");
        // the user pages' starter (LiveRoomBridge.openRoomActivity) with the user's id
        app.live.audit2.LiveRoomController.LiveRoomHelper.startUserInfo(new app.feed.LiveRoomBridge(), home, "10002",
                app.diagnostics.RankType.Default);
        UserProfileActivity profile = d.waitFor(UserProfileActivity.class, 20);
        until(() -> profile.userInfo != null, "the profile");
        assertTrue(AppDriver.texts(profile).contains("[Sofia]"));

        // her avatar opens its preview, whose footer shows with her name once her info loads; its tap opens her profile
        d.tap(R.id.profile_avatar);
        app.home.live.ui.pages.profile.PreviewActivity preview =
                d.waitFor(app.home.live.ui.pages.profile.PreviewActivity.class, 20);
        until(() -> preview.footerView.getVisibility() == View.VISIBLE, "the preview's footer");
        assertTrue(AppDriver.texts(preview).contains("[Sofia]"));
        d.tap(R.id.jt2);
        d.waitUntil(a -> a instanceof UserProfileActivity && a != profile, 20).finish();
        preview.finish();
        d.waitUntil(a -> a == profile, 20);

        // the follow button's sheet: not followed yet, so its first row hides; the follow row follows
        d.tap(R.id.profile_follow);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.jmf).getVisibility());
        sheet.findViewById(R.id.jcm).performClick();
        // the profile takes the relation: the sheet shows its first row now
        until(() -> "->".equals(profile.userInfo.getFollowStatus()), "the profile's relation");
        assertTrue(following().contains("10002"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
        d.tap(R.id.profile_follow);
        sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.jmf).getVisibility());
        sheet.findViewById(R.id.tvCancel).performClick();

        // the Me tab shows the following count as it opens; the count's row opens the follow lists, whose following
        // page lists the user
        profile.finish();
        d.waitFor(app.home.HomeActivity.class, 20);
        tapTab(home, app.util3.TabType.Me);
        until(() -> meTab(home) != null && meTab(home).followingView.getValue() != null
                && "1".contentEquals(meTab(home).followingView.getValue().getText()), "the following count");
        d.run(900); // taps a moment apart: the count's listener drops a tap within 800 ms of the last one (by the app's clock)
        ((View) meTab(home).followingView.getValue().getParent()).performClick();
        app.home.live.ui.pages.tabs.TabsActivity lists = d.waitFor(app.home.live.ui.pages.tabs.TabsActivity.class, 20);
        until(() -> followingRows(lists).contains("10002"), "the following page");
        lists.finish();
        assertEquals("->", fetched("10002").getFollowStatus());

        // the sheet of the profile again: its unfollow row unfollows
        app.live.audit2.LiveRoomController.LiveRoomHelper.startUserInfo(new app.feed.LiveRoomBridge(), home, "10002",
                app.diagnostics.RankType.Default);
        UserProfileActivity again = d.waitFor(UserProfileActivity.class, 20);
        until(() -> again.userInfo != null, "the profile");
        d.tap(R.id.profile_follow);
        sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.jip).performClick();
        until(() -> !following().contains("10002"), "the unfollow");
        until(() -> !app.chat.msg.CacheStore.dataListFor(1).contains(followInfo("10002")), "the following list");

        // a user's block sheet (as the video page's more button opens it) puts the user on the block list
        com.normetra.app.live.internal.dialog.ProfileDialogs.show(again, "10002", new app.core.ResultCallback() {
            @Override public void onCompleted() { }
            @Override public void onFailed() { }
        });
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> app.chat.msg.SessionManager.sessionCache.size() == 1, "the block");
        // the settings screen's block list row
        d.app.startActivity(new Intent(d.app, app.home.live.ui.pages.tabs.AccountSettingsFragment.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        d.waitFor(app.home.live.ui.pages.tabs.AccountSettingsFragment.class, 20);
        d.tap(R.id.j3t);
        app.home.account.screens.settings.BlockListActivity blocks =
                d.waitFor(app.home.account.screens.settings.BlockListActivity.class, 20);
        RecyclerView list = blocks.findViewById(R.id.block_list);
        until(() -> list.getAdapter().getItemCount() == 1, "the block list");
        assertEquals("10002", ((com.normetra.app.live.lib_commons.model.BlockInfo)
                ((app.live.content.BlockListBinder) list.getAdapter()).getItem(0)).getUid());
        // its row names the user
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(AppDriver.texts(blocks).contains("[Sofia]"));
    }

    @Test
    @Config(instrumentedPackages = "fresh.people.followtab")
    public void theFollowTabListsWhomTheUserFollows() throws Exception {
        AppDriver d = new AppDriver();
        app.home.HomeActivity home = home(d, "5550145");
        // two follows through the profile's client, then Home's follow tab and its following page
        for (String uid : new String[] {"10001", "10003"}) {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> com.normetra.app.live.internal.dialog.FollowRepository.follow(d.app, uid, c));
        }
        tapTab(home, app.util3.TabType.Follow);
        until(() -> followPage(home) != null, "the follow tab's page");
        java.util.List<String> shown = new java.util.ArrayList<>();
        until(() -> {
            shown.clear();
            adapter.FollowGirlAdapter rows = (adapter.FollowGirlAdapter)
                    ((RecyclerView) followPage(home).getView().findViewById(R.id.rvFollowList)).getAdapter();
            if (rows.getItems() != null) {
                for (com.normetra.app.live.lib_commons.model.followtab.FollowItemInfo item : rows.getItems()) {
                    if (item.getType() == 0) shown.add(item.getUserInfo().getUid() + " " + item.getUserInfo().getNickName());
                }
            }
            return !shown.isEmpty();
        }, "the followed users");
        assertEquals(java.util.List.of("10001 Mila", "10003 Leo"), shown);
        // the tab's search icon opens the user search
        d.tap(R.id.ivSearch);
        d.waitFor(LiveSearchActivity.class, 20);

        // the video feed of the followed users (VideoFeedActivity): their videos, in the order followed
        d.app.startActivity(new Intent(d.app, app.home.live.video.feed.VideoFeedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.home.live.video.feed.VideoFeedActivity feed = d.waitFor(app.home.live.video.feed.VideoFeedActivity.class, 20);
        until(() -> feed.getVideoList().size() == 2, "the followed users' videos");
        assertEquals("10001", feed.getVideoList().get(0).getUid());
        assertEquals("10003", feed.getVideoList().get(1).getUid());
        assertEquals("->", feed.getVideoList().get(0).getFollowStatus());
    }

    @Test
    @Config(instrumentedPackages = "fresh.people.giftwall")
    public void giftsGivenShowOnTheGiftWallTheFansRankAndTheIncomeReport() throws Exception {
        AppDriver d = new AppDriver();
        app.home.HomeActivity home = home(d, "5550146");
        String uid = app.data.UserSession.getSavedUid();
        // the server says this user holds three roses; two go to Mila through the app's gift client
        com.google.gson.JsonObject bag = new com.google.gson.JsonObject();
        bag.addProperty("5001", 3);
        AppDriver.backend.store.user(uid).add("bag", bag);
        app.live.api.UserApi2 api = app.network3.RemoteServiceFactory.getService(app.live.api.UserApi2.class, true, true);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> api.batchGiveGift(
                "10001", "5001", 2, "", "", "", "", "", "", "", "", "", "", null, 0, c));

        // Mila's profile shows the gifts in its gift gallery, whose tap opens her gift wall: the roses, two of them, worth 20
        app.live.audit2.LiveRoomController.LiveRoomHelper.startUserInfo(new app.feed.LiveRoomBridge(), home, "10001",
                app.diagnostics.RankType.Default);
        UserProfileActivity profile = d.waitFor(UserProfileActivity.class, 20);
        View gallery = profile.findViewById(R.id.profile_gift_gallery);
        until(() -> gallery.getVisibility() == View.VISIBLE, "the gift gallery");
        gallery.findViewById(R.id.knm).performClick();
        com.normetra.app.live.internal.activity.user.UserGiftWallActivity wall =
                d.waitFor(com.normetra.app.live.internal.activity.user.UserGiftWallActivity.class, 20);
        until(() -> wall.getAdapter().getItemCount() == 1, "the gift wall");
        assertEquals(2, wall.getAdapter().getData().get(0).getCount());
        assertEquals(20L, wall.getAdapter().getData().get(0).getCoins());
        // drawn under the wall's title
        RecyclerView gifts = wall.findViewById(R.id.knk);
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1080, 1920);
        assertEquals(1, gifts.getChildCount());
        // the wall's title is the gallery's (Mila is none of the anchor types that UserInfo.isAnchor names)
        assertEquals("Gifts sent", ((android.widget.TextView) gallery.findViewById(R.id.j_f)).getText().toString());
        assertEquals("Gifts sent", ((android.widget.TextView) wall.findViewById(R.id.j6o)).getText().toString());

        // her top fans (as her profile's rank opens it): this user first, by the coins given
        d.app.startActivity(new Intent(d.app, com.normetra.app.live.internal.activity.user.UserTopFansRankActivity.class)
                .putExtra(app.util3.AppUtils.unscramble("ttrdiaeUg"), "10001").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        android.app.Activity fans = d.waitFor(com.normetra.app.live.internal.activity.user.UserTopFansRankActivity.class, 20);
        android.widget.TextView first = fans.findViewById(R.id.jdn);
        until(() -> ("User" + uid).contentEquals(first.getText()), "the top fan");
        assertEquals("20", ((android.widget.TextView) fans.findViewById(R.id.j6k)).getText().toString());

        // her income report of today (as the web page's bridge opens it): the gifts' coins
        d.app.startActivity(new Intent(d.app, app.ui.screens.main.pages.user.IncomeReportActivity.class)
                .putExtra(app.util3.AppUtils.unscramble("arnuoh_dci"), "10001").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.ui.screens.main.pages.user.IncomeReportActivity report =
                d.waitFor(app.ui.screens.main.pages.user.IncomeReportActivity.class, 20);
        until(() -> report.getCoinsView() != null && "20".contentEquals(report.getCoinsView().getText()), "the income report");

        // this user's top idols (the user's own rank page): the users whom the user gave to, Mila with the roses' 20 coins
        d.app.startActivity(new Intent(d.app, com.normetra.app.live.internal.activity.user.UserTopIdolRankActivity.class)
                .putExtra(app.util3.AppUtils.unscramble("ttrdiaeUg"), uid).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        android.app.Activity idols = d.waitFor(com.normetra.app.live.internal.activity.user.UserTopIdolRankActivity.class, 20);
        RecyclerView idolList = idols.findViewById(R.id.it_);
        until(() -> idolList.getAdapter().getItemCount() == 1, "the top idols");
        com.normetra.app.live.lib_commons.model.RankItemInfo idol = (com.normetra.app.live.lib_commons.model.RankItemInfo)
                ((app.live.adapter.RankAdapter) idolList.getAdapter()).getData().get(0);
        assertEquals("10001", idol.getUid());
        assertEquals(20, idol.getScore());
    }

    @Test
    @Config(instrumentedPackages = "fresh.people.me")
    public void theMeTabShowsTheSessionUserTheSettingsSwitchTheLanguageAndLoggingOutReturnsToTheLogin() throws Exception {
        AppDriver d = new AppDriver();
        app.home.HomeActivity home = home(d, "5550143");
        String uid = app.data.UserSession.getSavedUid();
        assertEquals(AppDriver.backend.store.currentUid(), uid);
        tapTab(home, app.util3.TabType.Me);
        until(() -> meTab(home) != null && meTab(home).userInfo != null, "the Me tab's user");
        assertEquals(uid, meTab(home).userInfo.getUid());

        // the tab's entries: the module's two open the module's pages, the user center's its screen
        app.live.feature.MeFragment me = meTab(home);
        for (int icon : new int[] {R.mipmap.mwp, R.mipmap.mwo}) {
            tapEntry(me, icon);
            app.main.home.ui.entry.WebPayActivity web = d.waitFor(app.main.home.ui.entry.WebPayActivity.class, 20);
            assertTrue(web.getIntent().getStringExtra(app.util3.AppUtils.unscramble("s_alrttur")).endsWith(icon == R.mipmap.mwp ? "page_mwp" : "page_mwo"));
            web.finish();
            d.waitFor(app.home.HomeActivity.class, 20);
        }
        tapEntry(me, R.mipmap.mz2);
        d.waitFor(app.home.main.ui.pages.user.UserCenterActivity.class, 20).finish();
        d.waitFor(app.home.HomeActivity.class, 20);

        // the profile editing screen (no file starts it): its name row opens the nickname editor, whose saved name comes back
        // from the server into the row
        d.app.startActivity(new Intent(d.app, pages.live.main.profile.edit.ProfileEditActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        pages.live.main.profile.edit.ProfileEditActivity edit = d.waitFor(pages.live.main.profile.edit.ProfileEditActivity.class, 20);
        RecyclerView rows = edit.findViewById(R.id.options);
        until(() -> rows.getAdapter().getItemCount() > 0, "the profile rows");
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(AppDriver.texts(edit).contains("[User" + uid + "]"));
        rows.getChildAt(0).performClick();
        app.home.account.settings.screens.NicknameEditActivity nickname =
                d.waitFor(app.home.account.settings.screens.NicknameEditActivity.class, 20);
        nickname.nicknameInput.setText("Nova");
        ((android.view.ViewGroup) nickname.nicknameInput.getParent()).getChildAt(1).performClick();
        d.waitFor(pages.live.main.profile.edit.ProfileEditActivity.class, 20);
        until(() -> AppDriver.texts(edit).contains("[Nova]"), "the saved nickname");
        assertEquals("Nova", AppDriver.backend.store.user(uid).get("nickName").getAsString());
        assertEquals("Nova", app.data.UserSession.getUserInfo().getNickName());
        // a profile edit that names coins or VIP gives neither: only the edit form's fields are taken
        AppDriver.as(uid, "user/user_data", "coins=99999&vip=1&" + app.util3.AppUtils.unscramble("nakcneim") + "=Nova2");
        assertEquals("Nova2", AppDriver.backend.store.user(uid).get("nickName").getAsString());
        assertTrue(!AppDriver.backend.store.user(uid).has("coins") && !AppDriver.backend.store.user(uid).has("vip"));
        // a picture picked in the editor (its avatar's tap opens the selector) is uploaded: the server keeps it as the
        // user's avatar, which the editor shows
        edit.findViewById(R.id.profile_edit_avatar).performClick();
        android.app.Activity selector = d.waitFor(com.luck.picture.lib.PictureSelectorActivity.class, 20);
        pickPicture(d);
        selector.finish();
        d.waitFor(pages.live.main.profile.edit.ProfileEditActivity.class, 20);
        until(() -> String.valueOf(AppDriver.backend.store.user(uid).get("avatarUrl")).contains("/user/avatar"), "the upload");
        String avatar = AppDriver.backend.store.user(uid).get("avatarUrl").getAsString();
        until(() -> avatar.equals(edit.profileViewModel.getAvatarUrl().getValue()), "the editor's avatar");
        edit.finish();

        // the settings, from the user's own page (its button opens them there)
        app.live.audit2.LiveRoomController.LiveRoomHelper.startUserInfo(new app.feed.LiveRoomBridge(), home, uid,
                app.diagnostics.RankType.Default);
        d.waitFor(UserProfileActivity.class, 20);
        d.tap(R.id.profile_follow);
        d.waitFor(app.home.live.ui.pages.tabs.AccountSettingsFragment.class, 20);

        // the language row: another language is picked and confirmed; the app takes it and starts again from the splash
        d.tap(R.id.j9h);
        com.normetra.app.live.internal.activity.me.MyLanguageActivity language =
                d.waitFor(com.normetra.app.live.internal.activity.me.MyLanguageActivity.class, 20);
        RecyclerView languages = language.findViewById(R.id.iu0);
        languages.measure(0, 0);
        languages.layout(0, 0, 1080, 1920);
        languages.getChildAt(2).performClick();
        d.tap(R.id.j6n);
        assertEquals(language.getAdapter().getCurrentList().get(2).getType(), app.live.dispatch.ConfigHolderKt.getLanguage(d.app));
        assertEquals(new java.util.Locale(language.getAdapter().getCurrentList().get(2).getType()), java.util.Locale.getDefault());
        d.waitFor(SplashActivity.class, 20);

        // logging out from the settings ends the session and returns to the login screen
        d.app.startActivity(new Intent(d.app, app.home.live.ui.pages.tabs.AccountSettingsFragment.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        d.waitFor(app.home.live.ui.pages.tabs.AccountSettingsFragment.class, 20);
        d.tap(R.id.j2e);
        d.waitFor(app.login.phone.LoginActivity.class, 30);
        assertTrue(!app.data.UserSession.isLoggedIn());
    }

    @Test
    @Config(instrumentedPackages = "fresh.people.avatar")
    public void aNewAvatarIsUploadedKeptByTheServerAndShownAndTheVipCardPageShowsTheServedProducts() throws Exception {
        AppDriver d = new AppDriver();
        home(d, "5550147");
        String uid = app.data.UserSession.getSavedUid();
        // the avatar editor (no file starts it): a tap on the avatar opens the picture selector
        d.app.startActivity(new Intent(d.app, app.home.feature.ui.page.AvatarEditActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.home.feature.ui.page.AvatarEditActivity edit = d.waitFor(app.home.feature.ui.page.AvatarEditActivity.class, 20);
        ((android.view.ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0).performClick();
        d.waitFor(com.luck.picture.lib.PictureSelectorActivity.class, 20);

        // the selector hands back the picture the user picked
        pickPicture(d);

        // the server keeps it as the user's avatar, and the app's session takes the address it answered
        until(() -> String.valueOf(AppDriver.backend.store.user(uid).get("avatarUrl")).contains("/user/avatar"), "the upload");
        String url = AppDriver.backend.store.user(uid).get("avatarUrl").getAsString();
        until(() -> url.equals(app.data.UserSession.getUserInfo().getAvatarUrl()), "the session's avatar");
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(served.body().bytes().length > 0);
        }

        // the VIP card page (as a promotion opens it) takes the products that the server offers
        com.normetra.app.live.internal.activity.VipCardActivity.Launcher.startWithDefaults(d.app, "",
                com.normetra.app.live.lib_commons.model.pay.EventScene.VipPROMOTION, "", "");
        com.normetra.app.live.internal.activity.VipCardActivity vip =
                d.waitFor(com.normetra.app.live.internal.activity.VipCardActivity.class, 20);
        until(() -> vip.getViewModel().getOrderLiveData().getValue() != null, "the VIP products");
        assertEquals(AppDriver.backend.store.products.size(),
                vip.getViewModel().getOrderLiveData().getValue().getSecond().getCoinProducts().size());
        // and shows the monthly cards that the server sells (data.json's), the first card's coins on its price line
        until(() -> vip.getCardModel() != null, "the monthly cards");
        assertEquals(AppDriver.backend.store.list("monthly_cards").size(), vip.getCardModel().getMonthlyCardList().size());
        until(() -> vip.getBannerAdapter() != null && vip.getBannerAdapter().getItemCount() == 1, "the card's banner");
    }

    @Test
    @Config(instrumentedPackages = "fresh.people.accounts")
    public void theAccountSwitchPageListsTheAccountsWithASessionAndSwitchesToTheOneTapped() throws Exception {
        AppDriver d = new AppDriver();
        home(d, "5550148");
        String uid = app.data.UserSession.getSavedUid();
        // the accounts that this device keeps: its own, Ana's (a session of hers), and Sofia's with a session that ended
        String ana = AppDriver.backend.store.session("10004");
        app.chatroom3.AccountDao accounts = com.normetra.app.live.lib_commons.database.DatingDataBase.DatabaseHelper.getInstance().getAccountDao();
        for (com.normetra.app.live.lib_commons.model.AccountInfo account : java.util.List.of(
                new com.normetra.app.live.lib_commons.model.AccountInfo(uid, AppDriver.backend.store.user(uid).get("token").getAsString()),
                new com.normetra.app.live.lib_commons.model.AccountInfo("10004", ana),
                new com.normetra.app.live.lib_commons.model.AccountInfo("10002", "ended"))) {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> accounts.saveAccount(account, c));
        }
        d.app.startActivity(new Intent(d.app, app.home.live.ui.pages.tabs.UserRoomFragment.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.home.live.ui.pages.tabs.UserRoomFragment page = d.waitFor(app.home.live.ui.pages.tabs.UserRoomFragment.class, 20);
        until(() -> page.adapter.getValue().getItemCount() == 2, "the accounts");
        assertEquals(uid, page.adapter.getValue().getData().get(0).getUid());
        assertEquals("Ana", page.adapter.getValue().getData().get(1).getNickName());

        // a tap on Ana's row, confirmed, logs in as her with her session (the fast login)
        RecyclerView rows = page.findViewById(R.id.iui);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(1).performClick();
        String confirm = d.app.getString(R.string.s4p);
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.jgy) instanceof android.widget.TextView
                && confirm.contentEquals(((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                        .findViewById(R.id.jgy)).getText()), "the confirmation");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // the server's session is hers now, and the app holds her access token
        until(() -> "10004".equals(AppDriver.backend.store.currentUid()), "the fast login as Ana");
        String token = AppDriver.backend.store.user("10004").get("token").getAsString();
        until(() -> token.equals(app.network3.AuthInterceptor.Session.getCurrentToken()), "Ana's session in the app");
    }

    @Test
    @Config(instrumentedPackages = "fresh.people.feedback")
    public void theFeedbackFormsTextIsKeptAndTheTaskPageListsTheServedTasks() throws Exception {
        AppDriver d = new AppDriver();
        home(d, "5550149");
        String uid = app.data.UserSession.getSavedUid();
        // the feedback form: the text typed is sent and kept, and the form closes
        d.app.startActivity(new Intent(d.app, app.home.live.ui.pages.tabs.SearchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.home.live.ui.pages.tabs.SearchActivity form = d.waitFor(app.home.live.ui.pages.tabs.SearchActivity.class, 20);
        form.searchInput.setText("The video froze");
        form.titleView.performClick();
        until(form::isFinishing, "the sent feedback");
        assertEquals(1, AppDriver.backend.store.feedbacks.size());
        assertEquals(uid, AppDriver.backend.store.feedbacks.get(0).get("uid").getAsString());
        assertEquals("The video froze", AppDriver.backend.store.feedbacks.get(0).get("feedback_type").getAsString());

        // the task page: data.json's daily tasks in its first list, the one-time tasks in its second
        d.app.startActivity(new Intent(d.app, app.home.media.ui.waiting.WaitingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.home.media.ui.waiting.WaitingActivity tasks = d.waitFor(app.home.media.ui.waiting.WaitingActivity.class, 20);
        app.dailytask.DailyTaskDialog dialog = (app.dailytask.DailyTaskDialog) tasks.getSupportFragmentManager().getFragments().get(0);
        until(() -> dialog.getPrimaryAdapter().getData().size() == 2, "the daily tasks");
        assertEquals("chat", ((com.normetra.app.live.lib_commons.model.task.DailyTask) dialog.getPrimaryAdapter().getData().get(0)).getTaskId());
        assertEquals(1, dialog.getSecondaryAdapter().getData().size());
    }

    @Test
    @Config(instrumentedPackages = "fresh.people.anchorpages")
    public void theRecordPageAndTheGoodCasesShowTheServedClipsAndCases() throws Exception {
        AppDriver d = new AppDriver();
        home(d, "5550150");
        // the voice record page: the clips that the server offers for its task type
        d.app.startActivity(new Intent(d.app, com.normetra.app.live.internal.activity.AnchorRecordActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        com.normetra.app.live.internal.activity.AnchorRecordActivity record =
                d.waitFor(com.normetra.app.live.internal.activity.AnchorRecordActivity.class, 20);
        until(() -> record.getViewModel().uploadItems.getValue() != null, "the clips");
        assertEquals(AppDriver.backend.store.list("record_tags").size(), record.getViewModel().uploadItems.getValue().size());
        assertEquals("Greeting", record.getViewModel().uploadItems.getValue().get(0).name);

        // the good cases of the videos: data.json's video case, and no more after it
        d.app.startActivity(new Intent(d.app, app.home.live.ui.pages.tabs.LivePlayerActivity.class)
                .putExtra(app.util3.AppUtils.unscramble("e_xyartetp"), "VIDEO").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.home.live.ui.pages.tabs.LivePlayerActivity cases = d.waitFor(app.home.live.ui.pages.tabs.LivePlayerActivity.class, 20);
        until(() -> cases.noMoreData, "the good cases");
        assertEquals(1, cases.goodCases.size());
    }

    @Test
    @Config(instrumentedPackages = "fresh.people.push")
    public void aPushMessageShowsTheNotificationTheCodeBuildsAndItsTapOpensTheChatItNames() throws Exception {
        AppDriver d = new AppDriver();
        home(d, "5550144");
        // the user leaves the app: no screen in front (the system ends the ones that finished)
        for (org.robolectric.android.controller.ActivityController<? extends android.app.Activity> c : d.screens) {
            if (c.get().isDestroyed()) continue;
            if (c.get().isFinishing()) c.pause().stop().destroy();
            else c.pause().stop();
        }
        assertEquals(0, app.util3.ActivityStack.getForegroundCount());

        // a message from another user arrives: the IM SDK hands it to the message filter that the app registers
        // (NimSdkInitializer), flagged for a notification in its remote extension
        com.netease.nimlib.session.IMMessageImpl message = (com.netease.nimlib.session.IMMessageImpl)
                com.netease.nimlib.sdk.msg.MessageBuilder.createTextMessage("10001",
                        com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, "Hello there");
        message.setFromAccount("10001");
        message.setFromNick("Mila");
        message.setDirect(com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum.In);
        java.util.Map<String, Object> extension = new java.util.HashMap<>();
        extension.put(app.util3.AppUtils.unscramble("ssihylt"), "1");
        message.setRemoteExtension(extension);
        new app.chat.filter.NimMessageFilter(System.currentTimeMillis() - 10_000).shouldIgnore(message);

        android.app.NotificationManager manager = (android.app.NotificationManager) d.app.getSystemService(
                android.content.Context.NOTIFICATION_SERVICE);
        org.robolectric.shadows.ShadowNotificationManager notifications = Shadows.shadowOf(manager);
        until(() -> notifications.size() > 0, "the notification");
        android.app.Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Hello there", shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());

        // its tap opens the screen that routes it, which opens the chat with that user
        Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(com.normetra.app.live.internal.activity.NotificationHandleActivity.class.getName(), tap.getComponent().getClassName());
        d.app.startActivity(tap);
        android.app.Activity chat = d.waitUntil(a -> a.getClass().getSimpleName().equals("P2PChatActivity"), 30);
        assertEquals("10001", chat.getIntent().getStringExtra(app.chatentry.P2PChatActivity.EXTRA_UID));
    }

    /** The follow tab's following page (FollowGirlFragment), once it shows. */
    private static androidx.fragment.app.Fragment followPage(app.home.HomeActivity home) {
        java.util.Deque<androidx.fragment.app.Fragment> open = new java.util.ArrayDeque<>(home.getSupportFragmentManager().getFragments());
        while (!open.isEmpty()) {
            androidx.fragment.app.Fragment f = open.pop();
            if (f instanceof app.follow.FollowGirlFragment && f.getView() != null) return f;
            if (f.isAdded()) open.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** Hands the open picture selector the picture that the user picked: a small picture on this device. */
    private static void pickPicture(AppDriver d) throws Exception {
        java.io.File file = new java.io.File(d.app.getCacheDir(), "picked.png");
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        media.setSize(file.length());
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onSuccess(java.util.List.of(media));
    }

    /** Taps the row of the Me tab's entry with this icon, as a user taps it. */
    private static void tapEntry(app.live.feature.MeFragment me, int icon) throws Exception {
        RecyclerView list = (RecyclerView) me.getView();
        int position = me.getAdapter().getHeaderLayoutCount() + me.getAdapter().getData().indexOf(me.findItem(icon));
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null, "the entry's row");
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static app.live.feature.MeFragment meTab(app.home.HomeActivity home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.live.feature.MeFragment && f.isResumed()) return (app.live.feature.MeFragment) f;
        }
        return null;
    }

    /** The users that the following page of the follow lists shows. */
    private static java.util.List<String> followingRows(app.home.live.ui.pages.tabs.TabsActivity lists) {
        java.util.List<String> uids = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : lists.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.live.feature.FollowListFragment && f.getView() != null) {
                RecyclerView rows = f.getView().findViewById(R.id.ito);
                app.adapter.BaseAdapter<?> adapter = (app.adapter.BaseAdapter<?>) rows.getAdapter();
                if (f.getArguments().getInt(app.util3.AppUtils.unscramble("fwe_lpyootl")) != 1) continue;
                for (Object row : adapter.getData()) uids.add(((com.normetra.app.live.lib_commons.model.FollowInfo) row).getUid());
            }
        }
        return uids;
    }

    private static com.normetra.app.live.lib_commons.model.FollowInfo followInfo(String uid) {
        com.normetra.app.live.lib_commons.model.FollowInfo info = new com.normetra.app.live.lib_commons.model.FollowInfo();
        info.setUid(uid);
        return info;
    }

    /** The users the session user follows, as the app's own client reads them. */
    private static java.util.List<String> following() {
        java.util.List<String> uids = new java.util.ArrayList<>();
        try {
            for (Object u : (java.util.List<?>) kotlinx.coroutines.BuildersKt.runBlocking(
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> app.nearby.AppRepository.INSTANCE.getFollowing(c))) {
                uids.add(((app.nearby.FollowingUser) u).getUid());
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return uids;
    }

    /** The user's page as the server answers it now (UserInfoRepository's fetch, past its cache). */
    private static com.normetra.app.live.lib_commons.model.UserInfo fetched(String uid) throws Exception {
        return (com.normetra.app.live.lib_commons.model.UserInfo) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> app.data.UserInfoRepository.INSTANCE.fetchUserInfo(uid, "", true, c));
    }
}
