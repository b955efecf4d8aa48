package link;

import referrer.ILinkService;

/**
 * The implementation that RalraTia's routing table registers for ILinkService; it adds no
 * members.
 */
public final class LinkServiceImpl implements ILinkService {
}
