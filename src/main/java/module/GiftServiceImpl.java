package module;

import gift.IGiftService;

/**
 * The implementation that RalraTia's routing table registers for IGiftService; no file calls a
 * member of it, so it adds none.
 */
public final class GiftServiceImpl implements IGiftService {
}
