package report;

import analytics.EventCategory;

import app.event.EventParams;

/**
 * The statistics database's error report (StatisticsDataBase.executeSafely posts it on the stats
 * scheduler's handler): one technology event, sent at once, with the exception's message.
 */
public final class ReportErrorTask implements Runnable {
    public static final String EVENT = "stats_db_error";
    public static final String KEY_MESSAGE = "msg";

    public final String message;

    public ReportErrorTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        EventParams event = new EventParams(EVENT, EventCategory.TECHNOLOGY);
        event.put(KEY_MESSAGE, String.valueOf(message));
        event.priority = 1;
        event.build();
    }
}
