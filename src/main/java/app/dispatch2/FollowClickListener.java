/*
 * Handles taps on the profile's action image. When the session matches the profile's targetUserId,
 * it starts AccountSettingsFragment with an Intent. Otherwise, once userInfo with a uid is loaded,
 * it may report an analytics event and shows an ActionDialog wired to a FollowCallback. In every
 * path the view is unclickable for 600 ms.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;
import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import Hashing.ListAppender;

import app.analytics2.EventBuilder;
import app.config2.LiveState;
import app.data.UserSession;
import app.log.Reporter;
import app.logging.AppLogger;
import follow.FollowUtils;
import app.util3.AppUtils;
import ui.dialog2.ActionDialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.normetra.app.live.lib_commons.model.UserInfo;

public final class FollowClickListener implements View.OnClickListener {
    public final UserProfileActivity activity;
    public final UserProfileActivity host;
    public final View view;

    public FollowClickListener(
            ImageView imageView,
            UserProfileActivity userProfileActivity,
            UserProfileActivity userProfileActivity2) {
        this.view = imageView;
        this.host = userProfileActivity;
        this.activity = userProfileActivity2;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        UserProfileActivity userProfileActivity = this.host;
        // When the session matches targetUserId, the settings screen is opened and no follow
        // dialog is shown.
        if (AppLogger.matchesName(UserSession.INSTANCE, userProfileActivity.targetUserId)) {
            UserProfileActivity userProfileActivity2 = this.activity;
            userProfileActivity2.startActivity(
                    new Intent(userProfileActivity2, AccountSettingsFragment.class));
        } else {
            UserInfo userProperties = userProfileActivity.userInfo;
            // Without userInfo and a uid, no dialog opens and the tap is only debounced.
            if (userProperties != null && userProperties.getUid() != null) {
                UserInfo userInfo;
                UserInfo userProperties2;
                // z needs LiveState.loadingFlow to be true and a non-null user who is neither an
                // anonymous anchor nor a robot. userInfo is read again at each check.
                boolean z =
                        LiveState.loadingFlow.getValue().booleanValue()
                                && (userInfo = userProfileActivity.userInfo) != null
                                && !userInfo.isAnonymousAnchor()
                                && (userProperties2 = userProfileActivity.userInfo) != null
                                && !userProperties2.isRobotUser();
                // The event is reported only when z holds. The same z is also passed to the
                // dialog.
                if (z) {
                    EventBuilder eventObj =
                            new EventBuilder(AppUtils.unscramble("anm_taecoti"));
                    eventObj.putParam(ListAppender.appendAndDecode(
                            "dgw_aohiosl", eventObj,
                            AppUtils.unscramble("scuia_tnbo"),
                            "scbenuse_"), AppUtils.unscramble("uheems_or"));

                    Reporter.Defaults.flush(eventObj, false, 3);
                }
                FollowCallback followCallback = new FollowCallback(userProfileActivity, this.activity);
                UserProfileActivity userProfileActivity3 = this.activity;
                UserInfo userInfo2 = userProfileActivity.userInfo;
                // The dialog gets whether the user is already followed, taken from the follow
                // status (null if userInfo is null), then z, then true.
                ActionDialog.show(
                        userProfileActivity3, followCallback,
                        FollowUtils.isFollowed(userInfo2 != null
                                        ? userInfo2.getFollowStatus()
                                        : null),
                        z, true);
            }
        }
        // Posted on every branch, including when nothing was opened because userInfo or the uid
        // was missing.
        view2.postDelayed(
                new FollowClickReenableRunnable(view2), 600L);
    }
}
