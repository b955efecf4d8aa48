/*
 * Click handler for the avatar image in AvatarEditActivity. It disables the view, calls
 * onAvatarClicked and posts ClickReenableRunnable to re-enable the view after 600 ms, so taps
 * within that window are ignored.
 */
package app.ui3;

import android.view.View;
import android.widget.ImageView;

import app.home.feature.ui.page.AvatarEditActivity;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View target;
    public final AvatarEditActivity host;

    public ThrottledClickListener(ImageView imageView, AvatarEditActivity avatarEditActivity) {
        this.target = imageView;
        this.host = avatarEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        View view = this.target;
        view.setClickable(false);
        AvatarEditActivity.onAvatarClicked(this.host);
        view.postDelayed(new ClickReenableRunnable(view), 600L);
    }
}
