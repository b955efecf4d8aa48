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

/**
 * The people jobs, from the login as a user runs them: search, a user's profile and follow, the Me tab and settings,
 * and a push notification's tap. The backend stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    private static AppDriver loggedIn(String phone) throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        d.loginByPhone(phone, null);
        return d;
    }

    /** Runs the main looper until the condition holds (the program's requests answer on other threads). */
    private static void until(java.util.function.BooleanSupplier done, String what) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited for " + what);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void searchFindsTheUsersOfTheTextTypedAndOpensTheProfileOfTheOneTapped() throws Exception {
        AppDriver d = loggedIn("5550141");
        // the live wall's search button (OpenLiveActivityOnClick) starts the search screen
        d.app.startActivity(new Intent(d.app, LiveSearchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
    }

    @Test
    public void aProfileShowsItsUserFollowAndUnfollowReachTheFollowListAndABlockReachesTheBlockList() throws Exception {
        AppDriver d = loggedIn("5550142");
        // the user pages' starter (LiveRoomBridge.openRoomActivity) with the user's id
        app.live.audit2.LiveRoomController.LiveRoomHelper.startUserInfo(new app.feed.LiveRoomBridge(), d.top(), "10002",
                app.diagnostics.RankType.Default);
        UserProfileActivity profile = d.waitFor(UserProfileActivity.class, 20);
        until(() -> profile.userInfo != null, "the profile");
        assertTrue(AppDriver.texts(profile).contains("[Sofia]"));

        // the follow button's sheet: not followed yet, so its first row hides; the follow row follows
        d.tap(R.id.r17_7_profile_follow);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.jmf).getVisibility());
        sheet.findViewById(R.id.jcm).performClick();
        until(() -> following().contains("10002"), "the follow");
        assertEquals("->", fetched("10002").getFollowStatus());

        // the sheet again (the button takes taps again after 600 ms): its unfollow row unfollows
        org.robolectric.shadows.ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
        d.tap(R.id.r17_7_profile_follow);
        sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.jip).performClick();
        until(() -> !following().contains("10002"), "the unfollow");

        // a user's block sheet (as the video page's more button opens it) puts the user on the block list
        com.normetra.app.live.internal.dialog.ProfileDialogs.show(profile, "10002", new app.core.ResultCallback() {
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
