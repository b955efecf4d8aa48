package rpc;

import chat.IConversationService;

/**
 * The implementation that RalraTia's routing table registers for IConversationService; no file calls a
 * member of it, so it adds none.
 */
public final class ConversationServiceImpl implements IConversationService {
}
