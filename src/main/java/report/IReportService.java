package report;

/**
 * A joint service that RalraTia's routing table registers (ReportServiceImpl serves it): the statistics
 * engine's report service, which the application starts once the engine has its config.
 */
public interface IReportService {
    void startUp();
}
