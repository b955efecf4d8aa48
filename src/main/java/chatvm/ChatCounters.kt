package chatvm

/** How many messages this user has sent in chats; the VIP level dialog reads its level from it. */
object ChatCounters {
    var sentCount: Int = 0
}
