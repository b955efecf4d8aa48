package social;

import friend.IFriendService;

/**
 * The implementation that RalraTia's routing table registers for IFriendService; it adds no
 * members.
 */
public final class FriendServiceImpl implements IFriendService {
}
