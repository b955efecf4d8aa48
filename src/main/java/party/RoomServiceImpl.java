package party;

import room.IRoomService;

/**
 * The implementation that RalraTia's routing table registers for IRoomService; it adds no
 * members.
 */
public final class RoomServiceImpl implements IRoomService {
}
