package app.callback3;

import app.home.main.ui.pages.verify.VerifyActivity;

import androidx.activity.OnBackPressedCallback;

/**
 * System back presses go to the same handleBack as ClickHandler's kind 0 click.
 */
public final class BackPressCallback extends OnBackPressedCallback {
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
