package app.im.model

/**
 * The kind of an incoming IM or push message, read from its type tag; IM is a plain chat message.
 */
enum class MessageType {
    IM,
    RECOMMEND_CHATROOM,
    COMMON_PUSH,
    SUMMON_BELL,
    ANCHOR_LIVE,
    ANCHOR_ONLINE,
    MOMENT_NOTICE,
    GROUP_INVITE,
    SHARE_LIVE_ROOM,
    RECOMMEND_ANCHOR,
    VIP_CARD,
    RECOMMEND_GAME,
    RECOMMEND_LIVE,
    SIGN_IN,
    SUPER_WIN,
    RELATION_MESSAGE,
    ANCHOR_RUSH_HOUR_PUSH,
    ACTIVATION_REWARD,
    INTERACTIVE
}
