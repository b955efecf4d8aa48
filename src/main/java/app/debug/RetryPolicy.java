/*
 * Holds retry settings for one action: at most 5 retries, a 500 ms delay and no retry callback.
 * The attempt count, cancel flag and start time are mutable and begin at zero or false.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetryPolicy {
    public final Function0<Unit> action;
    public int attemptCount;
    public boolean cancelled;
    public final int maxRetries;
    public final Function1<Integer, Unit> onRetry;
    public final long delayMillis = 500;
    public long startTime;

    public RetryPolicy(Function0<Unit> function0) {
        this.action = function0;
        this.maxRetries = 5;
        this.onRetry = null;
    }
}
