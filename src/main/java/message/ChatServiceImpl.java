package message;

import chat.IChatService;

/**
 * The implementation that RalraTia's routing table registers for IChatService; it adds no
 * members.
 */
public final class ChatServiceImpl implements IChatService {
}
