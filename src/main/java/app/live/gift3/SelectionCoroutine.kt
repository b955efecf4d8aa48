package app.live.gift3

import app.events5.EventBus as EventBusHelper
import app.live.event.RoomCmdEvent
import app.live.model4.MicGiftParams
import com.normetra.app.live.lib_commons.model.SendGiftFromType

/**
 * Passed to ThemedContent as a callback; each call posts command 8216 for one user, with userIds,
 * xIndex and yIndex left null.
 */
object SelectionCoroutine : (Int) -> Unit {
    override fun invoke(userId: Int) {

        val params = MicGiftParams(
                isMultiPick = false,
                type = SendGiftFromType.SelectGiftForActionEdit.getType(),
                userIds = null,
                xIndex = null,
                yIndex = null,
                userId = userId,
        )

        val event = RoomCmdEvent(8216, params)
        EventBusHelper.post(event)
    }
}
