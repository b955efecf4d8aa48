package app.events2

import callevents.CallEventHub
import melrara.MelraRaState

/**
 * The live room's state channels: melraRaState carries the pick-me round's state to the room's
 * presenters (MelraRaRoomController starts its countdown or shows the result from it). A state
 * posted before an observer came is handed to it once, marked true.
 */
object EventBus2 {
    @JvmField
    val melraRaState = CallEventHub.Channel<MelraRaState>()
}
