package party;

import room.IRoomService;

/**
 * The implementation that RalraTia's routing table registers for IRoomService; no file calls a
 * member of it, so it adds none.
 */
public final class RoomServiceImpl implements IRoomService {
}
