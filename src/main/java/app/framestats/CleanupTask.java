/*
 * Runnable that drains a FrameMetricsCollector by calling reportAndReset on every FrameStats it
 * holds, first those keyed by TraceSink and then those keyed by name.
 */
package app.framestats;

import java.util.Iterator;

public final class CleanupTask implements Runnable {
    public final FrameMetricsCollector collector;

    public CleanupTask(FrameMetricsCollector frameMetricsCollector) {
        this.collector = frameMetricsCollector;
    }

    @Override
    public final void run() {
        FrameMetricsCollector frameMetricsCollector = this.collector;
        // The collector is read through the field captured at construction, so one task always
        // drains the same collector.
        Iterator it = frameMetricsCollector.listeners.values().iterator();
        while (it.hasNext()) {
            ((FrameStats) it.next()).reportAndReset();
        }
        Iterator it2 = frameMetricsCollector.namedListeners.values().iterator();
        while (it2.hasNext()) {
            ((FrameStats) it2.next()).reportAndReset();
        }
    }
}
