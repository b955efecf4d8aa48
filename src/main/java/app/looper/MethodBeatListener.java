/*
 * Pauses MethodBeat's tick loop on onInterval and resumes it on onReset, refreshing elapsed and
 * waking the waiting loop; it reports active while status is at least 1, which includes the
 * initial Integer.MAX_VALUE.
 */
package app.looper;

import android.os.SystemClock;

import metrics.FrameCallback;

public final class MethodBeatListener implements FrameCallback {
    @Override
    public final boolean isActive() {
        return MethodBeat.status >= 1;
    }

    @Override
    public final void onInterval(long durationNanos, long timeSum) {
        MethodBeat.paused = true;
    }

    @Override
    public final void onReset() {
        MethodBeat.elapsed = SystemClock.uptimeMillis() - MethodBeat.baseUptime;
        MethodBeat.paused = false;
        Object obj = MethodBeat.waitLock;
        synchronized (obj) {
            obj.notify();
        }
    }
}
