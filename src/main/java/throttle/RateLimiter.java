/*
 * Lets at most one acquisition through per interval, measured on the elapsedRealtime clock. A
 * window starts at windowStart and lasts intervalMillis. When a call arrives after the window
 * ends, the window restarts at that time and throttled clears. tryAcquire(true) inside an open
 * window sets throttled, and later calls in that window are denied along with the remaining wait.
 */
package throttle;

import android.os.SystemClock;

/**
 * Request pacing throttle using a minimum-interval gate.
 */
public final class RateLimiter {
    /**
     * Window state is read and written by both methods; both take the lock for the whole call.
     */
    public long windowStart = 0L;
    /**
     * Set by an acquiring call; cleared when a call finds the window over.
     */
    public boolean throttled = false;
    public long intervalMillis = 0L;


    /**
     * Applies the new interval at once and restarts the window if it has already ended under the
     * new length. Shortening the interval can therefore free a throttled caller.
     */
    public final synchronized void setInterval(long intervalMillis) {


        this.intervalMillis = intervalMillis;

        final long now = SystemClock.elapsedRealtime();

        if (now >= (windowStart + this.intervalMillis)) {
            windowStart = now;
            throttled = false;
        }

    }


    public final synchronized AcquireResult tryAcquire(final boolean acquire) {

        boolean hasLimit;

        synchronized (this) {
            // A negative interval denies every call and marks the result not retryable.
            hasLimit = intervalMillis < 0L;
        }

        if (hasLimit) {
            return new AcquireResult(0L, false, false);
        }

        boolean unlimited;

        synchronized (this) {
            unlimited = (intervalMillis == 0L);
        }

        // A zero interval allows every call and never sets throttled.
        if (unlimited) {
            return new AcquireResult(0L, true, true);
        }

        final long now = SystemClock.elapsedRealtime();

        if (now >= (windowStart + intervalMillis)) {
            windowStart = now;
            throttled = false;
        }

        if (throttled) {
            // Example: with interval 1000, a window starting at 10000 and now at 10400, the wait
            // is 600. The clock is read again here, and Math.max keeps the wait from going
            // negative.
            final long waitMillis = Math.max(0L, (windowStart + intervalMillis) - SystemClock.elapsedRealtime());
            return new AcquireResult(waitMillis, false, true);
        } else {
            // With acquire false the call only checks: it reports allowed without using up the
            // window.
            if (acquire) {
                throttled = true;
            }
            return new AcquireResult(0L, true, true);
        }

    }
}
