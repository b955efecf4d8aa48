package command

import app.events5.EventBus
import app.live.features.ErrorWrapper

/**
 * Room commands on the app's bus: code and payload go out as an ErrorWrapper, as the float views
 * post 4117 after a jump to another room (FloatAnimController, LiveGameFloatFragment).
 */
object RoomCommands {
    @JvmStatic
    fun sendCommand(code: Int, payload: Any?) = EventBus.post(ErrorWrapper(code, payload))
}
