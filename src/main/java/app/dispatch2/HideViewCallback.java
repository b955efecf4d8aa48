/*
 * Animation listener that acts only when the animation ends. It calls updateGreetingIcons(false)
 * on the activity and then hides svgEffectView. Start, repeat and pause do nothing.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;
import app.util.AnimationListener;

import android.view.View;

public final class HideViewCallback implements AnimationListener {
    public final UserProfileActivity host;

    public HideViewCallback(UserProfileActivity userProfileActivity) {
        this.host = userProfileActivity;
    }

    @Override // app.util.AnimationListener
    public final void onStart() {
    }

    @Override // app.util.AnimationListener
    public final void onRepeat() {
    }

    @Override // app.util.AnimationListener
    public final void onEnd() {
        UserProfileActivity userProfileActivity = this.host;
        UserProfileActivity.Companion companion = UserProfileActivity.Companion;
        userProfileActivity.updateGreetingIcons(false);
        View view = userProfileActivity.svgEffectView;
        if (view == null) {
            view = null;
        }
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    @Override // app.util.AnimationListener
    public final void onPause() {
    }
}
