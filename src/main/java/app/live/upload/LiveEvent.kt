/*
 * Closed set of live-room events: Idle carries nothing, the others may carry a RoomInfo2, and
 * Failed and Updated also carry an active flag.
 */
package app.live.upload

internal sealed interface LiveEvent {
    object Idle : LiveEvent
    data class Joined(val target: RoomInfo2? = null) : LiveEvent
    data class Left(val detail: RoomInfo2? = null) : LiveEvent
    data class Failed(val target: RoomInfo2? = null, val active: Boolean = false) : LiveEvent
    data class Updated(val active: Boolean, val detail: RoomInfo2?) : LiveEvent
}
