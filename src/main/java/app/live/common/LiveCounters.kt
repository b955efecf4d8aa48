package app.live.common

/**
 * The live room's publishing stage, shared by the room's parts (the code reaches it as LiveCounters,
 * LiveCounter and LiveState.counter): RoomEventRunnable sets 2 once the stream publishes,
 * RoomStateLoader and LiveCallController reset it to 0 when the live ends, and the room reads it
 * to tell a running live (2 and up) from one that is still starting (1 or less).
 */
object LiveCounters {
    @JvmField
    var counter: Int = 0
}
