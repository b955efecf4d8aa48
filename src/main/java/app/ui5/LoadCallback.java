/*
 * Config load callback that refreshes LoginActivity's agreement on success and on failure alike,
 * so the screen updates whether or not loading worked; onStart does nothing.
 */
package app.ui5;

import com.normetra.lib.cloudconfig.core.ConfigManager;

import app.login.phone.LoginActivity;

public final class LoadCallback implements ConfigManager.LoadCallback {
    public final LoginActivity target;

    public LoadCallback(LoginActivity loginActivity) {
        this.target = loginActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess() {
        LoginActivity.refreshAgreement(this.target);
    }

    @Override
    public final void onFailure() {
        LoginActivity.refreshAgreement(this.target);
    }
}
