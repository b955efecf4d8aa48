/*
 * Mutable settings that TraceService reads when it starts. enabled gates method-beat recording,
 * and sampling and debug switch on the frame sampler and tracer. The interval defaults to 700 ms
 * and the sample count to 5.
 */
package feedback;

public final class MonitorConfig {
    public boolean debug;
    public boolean sampling;
    public boolean enabled = true;
    public long intervalMs = 700;
    public int maxSamples = 5;

    /**
     * Holds the same two default values as final fields.
     */
    public static final class Defaults {
        public final long defaultIntervalMs;
        public final int defaultMaxSamples;

        public Defaults() {
            this.defaultIntervalMs = 700L;
            this.defaultMaxSamples = 5;
        }
    }
}
