package chat

/**
 * Where a chat screen was opened from. Screens hand it on as the "from" argument (its ordinal) or
 * by name, and report it with their events; ChatList is first, so a missing argument reads as it.
 */
enum class ChatScreenType2 {
    ChatList,
    ChatMessage,
    Notification,
    SummonBellNotification,
    SummonDialog,
    CallHis,
    CreateChatGroup,
    FollowList,
    FRIEND,
    I_LIKE,
    LIKE_ME,
    MatchWall,
    NearByList,
    /** TraderListAdapter's chat with a reseller. */
    Reseller,
}
