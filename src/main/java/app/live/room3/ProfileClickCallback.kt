package app.live.room3

/**
 * The callback that LiveRoomController.sendAlert hands on with a follow's key (the user id) and
 * message (its source): AnchorInfoHolder's follow button passes it as a lambda, so it is a fun
 * interface; it is told whether the follow went through.
 */
fun interface ProfileClickCallback {
    fun onResult(followed: Boolean)
}
