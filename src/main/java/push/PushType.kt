package push

/**
 * The kind of a push as the notification statistics report it (shown and clicked events).
 * Each value is its name in lower case.
 */
enum class PushType(val value: String) {
    ONLINE("online"),
    RUSH("rush"),
    LIVE("live"),
    REWARD("reward"),
    SIGN_IN("sign_in"),
    SHARE_LIVE_ROOM("share_live_room"),
    RECOMMEND_ANCHOR("recommend_anchor"),
    VIP_CARD("vip_card"),
    INTERACTIVE("interactive"),
    IM("im"),
    SUPER_WIN("super_win"),
    RECOMMEND_CHATROOM("recommend_chatroom"),
    MOMENT_NOTICE("moment_notice"),
    RECOMMEND_LIVE("recommend_live"),
    RECOMMEND_GAME("recommend_game"),
    COMMON_PUSH("common_push"),
    SUMMON_BELL("summon_bell"),
    RELATION_MESSAGE("relation_message"),
    GROUP_INVITE("group_invite");

    /** The reported value, for callers that read it as a call. */
    fun value(): String = value
}
