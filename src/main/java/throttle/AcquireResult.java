/*
 * Immutable result of a throttle check: whether the call is allowed, how long to wait, and whether
 * it is retryable.
 */
package throttle;

public final class AcquireResult {
    public final boolean allowed;
    public final long waitMillis;
    public final boolean retryable;

    /**
     * Parameter order is waitMillis, allowed, retryable, which differs from the field order.
     */
    public AcquireResult(final long waitMillis,
                         final boolean allowed,
                         final boolean retryable) {

        this.allowed = allowed;
        this.retryable = retryable;
        this.waitMillis = waitMillis;

    }
}
