package module;

import gift.IGiftService;

/**
 * The implementation that RalraTia's routing table registers for IGiftService; it adds no
 * members.
 */
public final class GiftServiceImpl implements IGiftService {
}
