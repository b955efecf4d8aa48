package chat;

/**
 * A joint service that RalraTia's routing table registers (ChatServiceImpl serves it). It declares no
 * member; a lookup of it hands out the registered class.
 */
public interface IChatService {
}
