/*
 * Handles taps on a LinearLayout the same way ActionClickListener handles its image view. It
 * disables the layout, calls UserProfileActivity.onGreetClick and re-enables the layout 600 ms
 * later.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearActionClickListener implements View.OnClickListener {
    public final UserProfileActivity host;
    public final View view;

    public LinearActionClickListener(
            LinearLayout linearLayout, UserProfileActivity userProfileActivity) {
        this.view = linearLayout;
        this.host = userProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        UserProfileActivity.onGreetClick(this.host);
        view2.postDelayed(
                new LinearActionClickReenableRunnable(view2), 600L);
    }
}
