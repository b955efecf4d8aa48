/*
 * Fans frame metrics out to FrameStats accumulators. onFrame may be called from any thread and
 * posts the real work to a handler on the shared default HandlerThread. There, under the
 * collector's monitor, the frame goes to the stats registered under the frame's name and to every
 * stats keyed by a TraceSink. The two maps are the state shared with CleanupTask, which reports
 * and resets the same entries.
 */
package app.framestats;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.FrameMetrics;

import app.feedback.HandlerThreads;

import java.util.HashMap;
import java.util.Iterator;

import metrics.FrameListener;
import metrics.TraceSink;


public final class FrameMetricsCollector implements FrameListener {
    public final Handler handler;
    /**
     * Looked up by the name passed to onFrame, so a frame reaches at most one entry here.
     */
    public final HashMap<String, FrameStats> namedListeners;
    /**
     * Every entry here receives every frame, whatever its name.
     */
    public final HashMap<TraceSink, FrameStats> listeners;

    public FrameMetricsCollector() {
        HandlerThread handlerThread;
        HandlerThreads handlerThreads = HandlerThreads.INSTANCE;
        synchronized (handlerThreads) {
            handlerThread = HandlerThreads.INSTANCE.getDefaultThread();
        }
        // All recording runs on this one looper thread, so posted frames are handled one at a time
        // in posting order.
        this.handler = new Handler(handlerThread.getLooper());
        this.namedListeners = new HashMap<>();
        this.listeners = new HashMap<>();
    }

    @Override
    public final void onFrame(final String str, final FrameMetrics frameMetrics, final float firstMetric, final float secondMetric) {
        // The arguments are captured as finals and read later on the handler thread, after onFrame
        // has already returned.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                String name = str;
                FrameMetricsCollector frameMetricsCollector = FrameMetricsCollector.this;
                // Code that changes either map while this loop iterates must hold the same
                // monitor.
                synchronized (frameMetricsCollector) {
                    FrameStats frameStats = frameMetricsCollector.namedListeners.get(name);
                    // A name with no registered stats is simply skipped, and the sink-keyed stats
                    // still get the frame.
                    if (frameStats != null) {
                        frameStats.recordFrame(str, frameMetrics, firstMetric, secondMetric);
                    }
                    Iterator it = frameMetricsCollector.listeners.values().iterator();
                    while (it.hasNext()) {
                        ((FrameStats) it.next()).recordFrame(str, frameMetrics, firstMetric, secondMetric);
                    }
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                }
            }
        });
    }
}
