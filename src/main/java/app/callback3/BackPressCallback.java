package app.callback3;

import app.home.main.ui.pages.verify.VerifyActivity;

import navigation.BannerHost;

/**
 * System back presses go to the same handleBack as ClickHandler's kind 0 click.
 */
public final class BackPressCallback extends BannerHost {
    public final VerifyActivity activity;

    public BackPressCallback(VerifyActivity verifyActivity) {
        super(true);
        activity = verifyActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.handleBack();
    }
}
