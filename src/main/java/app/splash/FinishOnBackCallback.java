/*
 * Back-press callback, enabled from creation, that finishes the held SplashActivity whenever the
 * system back action reaches it.
 */
package app.splash;

import androidx.activity.OnBackPressedCallback;
import app.main.home.ui.entry.SplashActivity;

public final class FinishOnBackCallback extends OnBackPressedCallback {
    public final SplashActivity activity;

    public FinishOnBackCallback(SplashActivity splashActivity) {
        super(true);
        this.activity = splashActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.finish();
    }
}
