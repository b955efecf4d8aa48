/*
 * DelayedTrigger subtype that BatchBuffer uses to call its sink's flush.
 */
package app.batch;

import android.os.Looper;

public final class IdleTimer extends DelayedTrigger {
    public IdleTimer(long delay, Looper looper, Condition condition) {
        super(delay, looper, condition);
    }
}
