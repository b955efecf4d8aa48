package crash;

import live.ILiveReportService;

/**
 * The implementation that RalraTia's routing table registers for ILiveReportService; no file calls a
 * member of it, so it adds none.
 */
public final class LiveReportServiceImpl implements ILiveReportService {
}
