/*
 * Records its wall-clock creation time, set before the constructor body runs, and registers
 * LaunchTimingCallbacks built from itself and the application.
 */
package app.metrics;

import com.normetra.app.live.DatingApplication;

public final class SessionTracker {
    public SessionTracker(DatingApplication app) {
        app.registerActivityLifecycleCallbacks(new LaunchTimingCallbacks(this, app));
    }

    public final long createdAt = System.currentTimeMillis();
    public boolean started;
    public boolean resumed;
    public long pausedAt;
    public long resumedAt;
}
