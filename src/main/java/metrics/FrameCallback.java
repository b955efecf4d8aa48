/*
 * Contract for an activity check, an interval hook given two timestamps, and a reset.
 */
package metrics;

public interface FrameCallback {
    boolean isActive();
    void onInterval(long now, long currentTime);
    void onReset();
}
