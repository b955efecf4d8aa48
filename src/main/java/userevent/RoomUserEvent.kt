package userevent

/** A change to one room user (the user's uid) that RoomEvents hands to the room screens. */
class RoomUserEvent(private val uid: Long) {
    fun getUid(): Long = uid
}
