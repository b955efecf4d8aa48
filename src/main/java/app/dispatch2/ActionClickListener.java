/*
 * Handles taps on an image view on the profile screen. It disables the view, calls
 * UserProfileActivity.onGreetClick and then makes the view clickable again 600 ms later, so quick
 * repeat taps are dropped.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import android.view.View;
import android.widget.ImageView;

public final class ActionClickListener implements View.OnClickListener {
    public final UserProfileActivity host;
    public final View view;

    public ActionClickListener(
            ImageView imageView, UserProfileActivity userProfileActivity) {
        this.view = imageView;
        this.host = userProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        UserProfileActivity.onGreetClick(this.host);
        // The delay starts only after the handler returns, so the view stays unclickable for at
        // least 600 ms.
        view2.postDelayed(
                new ActionClickReenableRunnable(view2), 600L);
    }
}
