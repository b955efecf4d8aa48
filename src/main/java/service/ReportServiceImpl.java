package service;

import app.event.StatsScheduler;
import report.IReportService;

/**
 * The implementation that RalraTia's routing table registers for IReportService.
 */
public final class ReportServiceImpl implements IReportService {
    /** Sends the events that waited for the engine's config. */
    @Override
    public void startUp() {
        StatsScheduler.InstanceHolder.getInstance().scheduleStatsFlush(0L, false);
    }
}
