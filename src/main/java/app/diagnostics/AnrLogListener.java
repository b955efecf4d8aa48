/*
 * ANR tracer callback handed to the crash reporter: the two-string callback asks the shared
 * StatsScheduler for a stats flush, and the one-string callback does nothing.
 */
package app.diagnostics;

import org.acra.reporter.SignalAnrTracer;

import app.event.StatsScheduler;

public final class AnrLogListener implements SignalAnrTracer.aB {
    @Override
    public final void ab(String anrStopInfo) {
    }

    @Override
    public final void y(String anrStartInfo, String anrStopInfo) {
        StatsScheduler.InstanceHolder.getInstance().scheduleStatsFlush(0L, true);
    }
}
