package friend;

/**
 * A joint service that RalraTia's routing table registers (FriendServiceImpl serves it). It declares no
 * members; a lookup of it hands out the registered class.
 */
public interface IFriendService {
}
