package app.report2;

import app.config15.LogBuffer;
import app.event.EventParams;
import app.event.StatsScheduler;

import java.util.Map;

/**
 * Builds the statistics engine's events for the reporters of this package and queues them with the
 * engine (StatsScheduler). lastSent is when ThrottledReporter last sent one.
 */
public final class ReportBuilder {
    public static long lastSent;

    private ReportBuilder() {
    }

    /** The event's parameters: the standard fields that EventParams fills in for name, then params over them. */
    public static Map<String, String> buildParams(String name, Map params) {
        EventParams event = new EventParams(name, null);
        event.putAll(params);
        return event.params;
    }

    /** Queues each event of buffer with the engine, at the ordinary priority 0. */
    public static void sendEvent(LogBuffer buffer) {
        StatsScheduler scheduler = StatsScheduler.InstanceHolder.getInstance();
        for (Map<String, String> event : buffer.logs) {
            scheduler.enqueueEvent(event, 0);
        }
    }
}
