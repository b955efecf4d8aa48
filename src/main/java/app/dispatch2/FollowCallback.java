/*
 * Receives the callbacks of the ActionDialog that FollowClickListener shows. When the dialog is
 * shown, an UnfollowCoroutine is launched in the host's lifecycle scope. When it is dismissed, a
 * FollowCoroutine is launched there. Confirming calls UserProfileActivity.onFollowClick. The
 * negative action reports an analytics event. It then either opens a guide dialog for the profile
 * user, if RoomSettingsStore holds any rooms, or shows a short toast.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import Hashing.ListAppender;

import android.app.Dialog;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.dialog.GuideDialogKt;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.analytics2.EventBuilder;
import app.live.room.RoomSettingsStore;
import app.live.seat.RoomSettings;
import app.log.Reporter;
import app.upload2.StatusViewUtils;
import app.util3.AppUtils;
import app.util3.ToastUtils;

import ui.dialog2.DialogCallback;

import java.util.Map;

public final class FollowCallback implements DialogCallback {
    /**
     * Used as the context for the coroutines and the guide dialog. User data is always read from
     * host.
     */
    public final UserProfileActivity activity;
    public final UserProfileActivity host;

    public FollowCallback(UserProfileActivity userProfileActivity, UserProfileActivity userProfileActivity2) {
        this.host = userProfileActivity;
        this.activity = userProfileActivity2;
    }

    @Override
    public final void onShown(Dialog dialog) {
        UserProfileActivity userProfileActivity = this.host;
        // launch returns right away, so onShown ends before the unfollow request finishes.
        kotlinx.coroutines.BuildersKt.launch(
                app.lifecycle.LifecycleScopes.scopeOf(userProfileActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new UnfollowCoroutine(this.activity, userProfileActivity, null));
    }

    @Override
    public final void onConfirmed() {
        UserProfileActivity.onFollowClick(this.host);
    }

    @Override
    public final void onDismissed(Dialog dialog) {
        UserProfileActivity userProfileActivity = this.host;
        // This runs in the same lifecycle scope as onShown, so follow and unfollow coroutines may
        // both be active on one host.
        kotlinx.coroutines.BuildersKt.launch(
                app.lifecycle.LifecycleScopes.scopeOf(userProfileActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new FollowCoroutine(this.activity, userProfileActivity, null));
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onNegative() {
        RoomSettingsStore roomStore = RoomSettingsStore.INSTANCE;
        // The branch depends only on whether the room map is empty. A non-empty map leads to the
        // guide dialog and return. An empty map falls through to the toast.
        if (!((Map<String, RoomSettings>) RoomSettingsStore.rooms.getValue()).isEmpty()) {
            EventBuilder eventObj =
                    new EventBuilder(AppUtils.unscramble("anm_taecoti"));
            eventObj.putParam(ListAppender.appendAndDecode(
                    "ienitv", eventObj, AppUtils.unscramble("scuia_tnbo"),
                    "scbenuse_"), AppUtils.unscramble("uheems_or"));

            // Both branches build an event with the same name but a different first parameter
            // before they act.
            Reporter.Defaults.flush(eventObj, false, 3);
            UserProfileActivity userProfileActivity = this.host;
            UserInfo userProperties = userProfileActivity.userInfo;
            String userName;
            if (userProperties != null) {
                userName = userProperties.getNickName();
            } else {
                userName = null;
            }
            // A null userInfo or a null nickname both fall back to the unscrambled default, so the
            // dialog always gets a non-null name.
            if (userName == null) {
                userName = AppUtils.unscramble("");
            }
            UserInfo userProperties2 = userProfileActivity.userInfo;
            String str2;
            Long uid;
            long uidValue;
            // The uid string is parsed with toLongOrNull. For example, "12345" gives 12345L, while
            // "abc", a null uid or a null userInfo all give 0L.
            if (userProperties2 != null && (str2 = userProperties2.getUid()) != null
                    && (uid = kotlin.text.StringsKt.toLongOrNull(str2)) != null) {
                uidValue = uid;
            } else {
                uidValue = 0L;
            }
            GuideDialogKt.showFragmentDialog(
                    this.activity, userName, uidValue);
            return;
        }
        EventBuilder eventObj2 =
                new EventBuilder(AppUtils.unscramble("anm_taecoti"));
        eventObj2.putParam(ListAppender.appendAndDecode(
                "ieotreiv_rnr", eventObj2,
                AppUtils.unscramble("scuia_tnbo"),
                "scbenuse_"), AppUtils.unscramble("uheems_or"));
        Reporter.Defaults.flush(eventObj2, false, 3);
        kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
        // Reached only when no room settings are stored. The text comes from string resource t1m.
        ToastUtils.showShort(StatusViewUtils.getString2(R.string.t1m));
    }
}
