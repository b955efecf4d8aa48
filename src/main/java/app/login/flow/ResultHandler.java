/*
 * Starts a DelayedCheckJob once an advertising id result arrives, ignoring the id itself; an error
 * starts nothing.
 */
package app.login.flow;

import app.adid.AdIdThread;
import app.support.Analytics;

public final class ResultHandler implements AdIdThread.AdIdListener {

    public final NetworkSyncManager manager;

    public ResultHandler(NetworkSyncManager syncer) {
        manager = syncer;
    }

    @Override
    public final void onResult(String adId) {
        // This must come before the launch, because the job returns at once while syncing is
        // false.
        manager.syncing = true;
        Analytics.launch(new DelayedCheckJob(manager, null));
    }

    @Override
    public final void onError() {
    }
}
