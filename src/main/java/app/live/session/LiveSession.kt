package app.live.session

/**
 * The live room that the process is showing: room presenters record the room type that each
 * room info update carries (-1 until one arrives, as LiveRoomInfo's default).
 */
object LiveSession {

    @JvmField
    var roomType: Int = -1
}
