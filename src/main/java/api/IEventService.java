package api;

/**
 * A joint service that RalraTia's routing table registers (EventServiceImpl serves it). It declares
 * no members; a lookup of it hands out the registered class.
 */
public interface IEventService {
}
