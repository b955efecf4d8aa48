/*
 * Holds mutable timing fields plus a fixed unit of 1,000,000 nanoseconds; no methods act on them
 * here.
 */
package app.display2;

public final class PlaybackClock {
    public long accumulated;
    public long timestamp;
    public long lastTimestamp;
    public final long unitNanos = 1_000_000L;
    public boolean enabled = true;
}
