package activator;

import activation.ActivationConfig;
import activationui.ActivityWatcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the device activation SDK's manager (the SDK is not served, and the activation
 * service it reports to is not rebuilt): it holds the config, and its engine starts without a
 * service to reach, so no activation result ever comes back.
 */
public final class ActivationManager {
    public ActivationConfig config;
    public final Lazy<Engine> engineLazy = LazyKt.lazy(Engine::new);

    public static final class Holder {
        private static final ActivationManager INSTANCE = new ActivationManager();

        public static ActivationManager get() {
            return INSTANCE;
        }
    }

    public static final class Engine {
        public ActivationConfig config;
        public volatile boolean started;
        /** The application of the activity in front when first read, or null before one shows. */
        public final Lazy<Context> contextLazy = LazyKt.lazy(
                () -> ActivityWatcher.current != null ? ActivityWatcher.current.getApplication() : null);
        public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                start();
            }
        };

        /** Starts once a config is set; without an activation service nothing more happens. */
        public void start() {
            if (config != null) {
                started = true;
            }
        }
    }
}
