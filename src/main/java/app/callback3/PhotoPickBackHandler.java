package app.callback3;

import app.home.register.AvatarPickActivity;

import app.dispatch4.BannerHost;

/**
 * Sends back presses to the activity's handleBackPress().
 */
public final class PhotoPickBackHandler extends BannerHost {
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
