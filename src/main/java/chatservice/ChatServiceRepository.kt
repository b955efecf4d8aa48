package chatservice

import app.chat.ChatService

/**
 * The chat data source that the application's component builds over its RPC service.
 */
class ChatServiceRepository(@JvmField val service: ChatService) : ChatRepository
