/*
 * Relays the config loader's callbacks to the application that was given at construction.
 */
package app.live.tabs;

import app.config.api.LoadCallback;
import app.util3.Logger2;
import app.util3.StringDecoder;

import com.normetra.app.live.DatingApplication;

/**
 * Passes the config load outcome to applyCloudConfig: true on success, false on failure. onStart
 * only logs.
 */
public final class AppLoadCallbacks implements LoadCallback {
    /**
     * The application instance that both outcomes are reported to.
     */
    public final DatingApplication app;

    public AppLoadCallbacks(DatingApplication datingApplication) {
        this.app = datingApplication;
    }

    @Override
    public final void onStart() {
        // onStart has no effect apart from this log line.
        Logger2.log(StringDecoder.unscramble("dn-giqofc"), StringDecoder.unscramble("CCgtofSu tilnnoorda"));
    }

    @Override
    public final void onSuccess() {
        DatingApplication.applyCloudConfig(this.app, true);
    }

    @Override
    public final void onFailure() {
        DatingApplication.applyCloudConfig(this.app, false);
    }
}
