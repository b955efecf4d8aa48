/*
 * Back-press callback, enabled as soon as it is added, that sends every back press on
 * AvatarUploadActivity to handleBackPress in place of the default back behaviour.
 */
package app.callback3;

import app.home.user.profile.avatar.AvatarUploadActivity;

import androidx.activity.OnBackPressedCallback;

public final class PhotoPickBackHandler extends OnBackPressedCallback {
    public final AvatarUploadActivity activity;

    public PhotoPickBackHandler(AvatarUploadActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.handleBackPress();
    }
}
