/*
 * Pairs a monitor object with an integer counter that starts at zero.
 */
package app.live.dispatch;

public final class CounterLock {
    public final Object lock = new Object();
    public int count = 0;
}
