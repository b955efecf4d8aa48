/*
 * Declares what a Destroyable bound to a LoginView must offer: phone validation, bind results,
 * country choice and error display.
 */
package app.login.view;

import com.normetra.app.live.lib_commons.model.Country;

import app.lifecycle.Destroyable;

public interface LoginEventListener extends Destroyable<LoginView> {
    boolean checkPhoneValid(String phone);

    void showBindResult(String first, String second, boolean flag);

    void showCountry(Country country);

    void showError(String message);
}
