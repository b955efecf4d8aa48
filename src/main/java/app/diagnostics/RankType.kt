package app.diagnostics

/**
 * Where a user list or a screen was opened from. Screens pass it on by name (valueOf) and report
 * that name with their events.
 */
enum class RankType {
    Default,
    Debug,
    Notification,
    Push_Notification,
    RelationNotificationItem,
    Chat,
    GroupChatSetting,
    CallHis,
    LiveEndCall,
    Live,
    LiveRoom,
    Following,
    Follower,
    FollowGirls,
    Friend,
    I_LIKE,
    LIKE_ME,
    Intimacy,
    GiftRank,
    Trader,
    Reseller,
    MoneyInvite,
    MatchWall,
    NearByList,
    ImageNew,
    ImageRec,
    ImageTopUp,
    VideoTab,
    VideoVibe,
    UserInfoCardAvatar,
    Query,
}
