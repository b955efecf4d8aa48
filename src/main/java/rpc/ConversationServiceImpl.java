package rpc;

import chat.IConversationService;

/**
 * The implementation that RalraTia's routing table registers for IConversationService; it adds no
 * members.
 */
public final class ConversationServiceImpl implements IConversationService {
}
