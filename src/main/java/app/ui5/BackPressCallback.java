/*
 * Back-press handler for LoginActivity, created enabled by passing true to super, that hands every
 * back press to exitOnDoubleBack.
 */
package app.ui5;

import app.login.phone.LoginActivity;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final LoginActivity host;

    public BackPressCallback(LoginActivity loginActivity) {
        super(true);
        this.host = loginActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        int i = LoginActivity.zeroCode;
        this.host.exitOnDoubleBack();
    }
}
