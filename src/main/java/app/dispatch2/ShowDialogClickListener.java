/*
 * On a tap, asks AnchorCallTips.showForAnchor to show tips for the profile's userInfo, passing a
 * CallStateTransferReason built on the activity. The view becomes clickable again 600 ms later
 * through ShowDialogClickReenableRunnable.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.upload2.AnchorCallTips;
import app.util3.AppUtils;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final UserProfileActivity host;
    public final View view;

    public ShowDialogClickListener(
            ConstraintLayout constraintLayout,
            UserProfileActivity userProfileActivity) {
        this.view = constraintLayout;
        this.host = userProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        UserProfileActivity userProfileActivity = this.host;
        // userInfo is passed as it is, even when null, together with a null second argument. The
        // callback keeps a reference to the activity.
        AnchorCallTips.showForAnchor(userProfileActivity.userInfo, null, AppUtils.unscramble("plieofr"), new CallStateTransferReason(userProfileActivity));
        view2.postDelayed(
                new ShowDialogClickReenableRunnable(view2), 600L);
    }
}
