package logging;

import xlog.IXlogService;

/**
 * The implementation that RalraTia's routing table registers for IXlogService; no file calls a
 * member of it, so it adds none.
 */
public final class XlogServiceImpl implements IXlogService {
}
