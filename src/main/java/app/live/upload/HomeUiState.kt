package app.live.upload

/**
 * The home screen's state that LiveHomeViewModel publishes: the unread count of the recent
 * sessions plus the red dot count; the loading state before a refresh carries 0.
 */
class HomeUiState(@JvmField val unreadCount: Int)
