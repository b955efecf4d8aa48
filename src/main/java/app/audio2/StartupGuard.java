/*
 * Lazily creates one shared instance, starting a ProcessContext in its constructor, and exposes
 * whether its started flag is set.
 */
package app.audio2;

import app.marker.Marker;
import app.state2.ProcessContext;
import app.util3.AppUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StartupGuard implements Marker {
    public static StartupGuard instance;
    public static final Object LOCK = new Object();
    public final AtomicBoolean started;

    public StartupGuard() {
        new AtomicBoolean(false);
        this.started = new AtomicBoolean(false);
        new ProcessContext(AppUtils.unscramble("FnteUUlyticia")).start();
    }

    /**
     * The check and creation sit inside the LOCK block, so concurrent first calls make one
     * instance and start one ProcessContext.
     */
    public static StartupGuard getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new StartupGuard();
            }
        }
        return instance;
    }

    public final boolean isStarted() {
        return started.get();
    }
}
