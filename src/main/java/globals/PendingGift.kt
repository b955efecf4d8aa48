package globals

/**
 * A gift chosen before the chat it is meant for was open: the chat screen sends it once it is
 * shown, and empties giftId so it is sent only once.
 */
object PendingGift {
    var giftId: String = ""
}
