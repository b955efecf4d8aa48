package command

import app.collections.MessageConverter

/**
 * Room commands on the app's bus: code and payload go out as an ErrorWrapper (MessageConverter.postEvent), as the
 * float views post 4117 after a jump to another room (FloatAnimController, LiveGameFloatFragment).
 */
object RoomCommands {
    @JvmStatic
    fun sendCommand(code: Int, payload: Any?) = MessageConverter.postEvent(code, payload)
}
