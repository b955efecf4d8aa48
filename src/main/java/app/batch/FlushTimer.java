/*
 * DelayedTrigger subtype that BatchBuffer uses to hand pending entries on.
 */
package app.batch;

import android.os.Looper;

public final class FlushTimer extends DelayedTrigger {
    public FlushTimer(long delay, Looper looper, Condition condition) {
        super(delay, looper, condition);
    }
}
