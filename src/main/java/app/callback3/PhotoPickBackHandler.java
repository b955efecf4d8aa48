package app.callback3;

import app.home.register.AvatarPickActivity;

import androidx.activity.OnBackPressedCallback;

/**
 * Sends back presses to the activity's handleBackPress().
 */
public final class PhotoPickBackHandler extends OnBackPressedCallback {
    public final AvatarPickActivity activity;

    public PhotoPickBackHandler(AvatarPickActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.handleBackPress();
    }
}
