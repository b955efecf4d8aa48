/*
 * Passes a country list from CountryLoader to the LoginView attached to a LoginPresenter, which is
 * used here as an AccountRepository.
 */
package app.login.view;

import app.mvp.AccountRepository;
import app.login.CountryLoader;

import com.normetra.app.live.lib_commons.model.Country;

import java.util.List;

public final class CountryListCallback implements CountryLoader.CountryCallback {
    public final LoginPresenter owner;

    public CountryListCallback(LoginPresenter loginPresenter) {
        owner = loginPresenter;
    }

    @Override
    public final void onCountries(List<Country> list) {
        AccountRepository repository = owner;
        repository.getClass();
        // A null or empty list, or a missing view, is ignored, so the view is never asked to show
        // an empty list.
        if (list != null && !list.isEmpty()) {
            LoginView view = (LoginView) repository.view;
            if (view != null) {
                view.showCountries(list);
            }
        }
    }
}
