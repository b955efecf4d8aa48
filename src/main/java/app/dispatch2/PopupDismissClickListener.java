/*
 * Closes the profile screen on tap. It dismisses avatarTipPopup if it exists, finishes the
 * activity and re-enables the tapped view 600 ms later.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final UserProfileActivity host;
    public final View view;

    public PopupDismissClickListener(
            ImageView imageView, UserProfileActivity userProfileActivity) {
        this.view = imageView;
        this.host = userProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        UserProfileActivity userProfileActivity = this.host;
        PopupWindow popupWindow = userProfileActivity.avatarTipPopup;
        // avatarTipPopup is null when no tip popup was created. In that case only finish() runs.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // finish() only schedules the activity to close, so the reenable runnable below is still
        // posted.
        userProfileActivity.finish();
        view2.postDelayed(
                new PopupClickReenableRunnable(view2), 600L);
    }
}
