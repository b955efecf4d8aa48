package chatservice

/**
 * The chat source that the application's component hands out.
 */
interface ChatRepository
