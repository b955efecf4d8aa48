package social;

import friend.IFriendService;

/**
 * The implementation that RalraTia's routing table registers for IFriendService; no file calls a
 * member of it, so it adds none.
 */
public final class FriendServiceImpl implements IFriendService {
}
