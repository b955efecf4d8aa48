/*
 * Sink with begin, end and flush hooks, plus per-window samples carrying nanosecond frame times,
 * bins, and max, average and p95 milliseconds.
 */
package metrics;

public interface TraceSink {
    void onBegin();
    void onSample(String windowId,
                  long[] perFrameNs,
                  int[] bins,
                  float maxMs,
                  float avgMs,
                  float p95Ms);
    void onEnd();
    void flush();
}
