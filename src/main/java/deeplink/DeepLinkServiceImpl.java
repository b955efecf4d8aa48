package deeplink;

import referrer.IDeepLinkService;

/**
 * The implementation that RalraTia's routing table registers for IDeepLinkService; it adds no
 * members.
 */
public final class DeepLinkServiceImpl implements IDeepLinkService {
}
