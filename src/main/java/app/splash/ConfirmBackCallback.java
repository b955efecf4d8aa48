/*
 * Back-press callback, enabled from creation, that routes the system back action to
 * WebPayActivity.handleBack, the same handler ClickActionListener uses for index 0.
 */
package app.splash;

import androidx.activity.OnBackPressedCallback;
import app.main.home.ui.entry.WebPayActivity;

public final class ConfirmBackCallback extends OnBackPressedCallback {
    public final WebPayActivity host;

    public ConfirmBackCallback(WebPayActivity webPayActivity) {
        super(true);
        this.host = webPayActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.host.handleBack();
    }
}
