package app.util.misc;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Exposes Dispatchers.getMain() as a static field, read once when this class is initialised.
 */
public final class ProviderHolder {
    public static final MainCoroutineDispatcher scheduler;

    static {
        scheduler = Dispatchers.getMain();
    }
}
