package crash;

import live.ILiveReportService;

/**
 * The implementation that RalraTia's routing table registers for ILiveReportService; it adds no
 * members.
 */
public final class LiveReportServiceImpl implements ILiveReportService {
}
