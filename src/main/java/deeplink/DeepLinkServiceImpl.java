package deeplink;

import referrer.IDeepLinkService;

/**
 * The implementation that RalraTia's routing table registers for IDeepLinkService; no file calls a
 * member of it, so it adds none.
 */
public final class DeepLinkServiceImpl implements IDeepLinkService {
}
