/*
 * Entry point for loading countries. loadCountries launches a CountryFetchTask in GlobalScope with
 * default start, so it returns at once. The callback runs later on the main thread.
 */
package app.login;

import com.normetra.app.live.lib_commons.model.Country;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

public final class CountryLoader {

    public interface CountryCallback {
        void onCountries(List<Country> countries);
    }

    public static final void loadCountries(CountryLoader loader, CountryCallback callback) {

        BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CountryFetchTask(loader, callback, null));
    }
}
