package message;

import chat.IChatService;

/**
 * The implementation that RalraTia's routing table registers for IChatService; no file calls a
 * member of it, so it adds none.
 */
public final class ChatServiceImpl implements IChatService {
}
