package service;

import report.IReportService;

/**
 * The implementation that RalraTia's routing table registers for IReportService; no file calls a
 * member of it, so it adds none.
 */
public final class ReportServiceImpl implements IReportService {
}
