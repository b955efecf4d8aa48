/*
 * Presenter side of the login screen, attached to a LoginView, with hooks for phone and password
 * errors, loading state, countdown display and detaching.
 */
package app.login2;

import app.lifecycle.Attachable;

public interface LoginPresenter extends Attachable<LoginView> {
    void showPhoneError(String msg);

    void showPasswordError(String msg);

    void showLoading();

    void hideLoading();

    void showCountdown(int timeLeft);

    void detach();
}
