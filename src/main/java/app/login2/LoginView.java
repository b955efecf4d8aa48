/*
 * Callbacks the login UI exposes to its presenter. They show messages and forward activity
 * results. They also report a successful login with its token, name and country codes, phone
 * values and password flag, and dismiss the screen.
 */
package app.login2;

import android.content.Intent;

import app.lifecycle.Destroyable;

public interface LoginView extends Destroyable<LoginPresenter> {

    void onMessage(final String msg);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onLoginSuccess(String deviceToken, String nameCode, String countryCode,
                        String phone, String phoneValue, boolean passwordFlag);

    void onDismiss();
}
