package link;

import referrer.ILinkService;

/**
 * The implementation that RalraTia's routing table registers for ILinkService; no file calls a
 * member of it, so it adds none.
 */
public final class LinkServiceImpl implements ILinkService {
}
