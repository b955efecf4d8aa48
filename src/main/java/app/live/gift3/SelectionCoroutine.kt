/*
 * Turns an Int user id from the gift panel's content into a MicGiftParams with the
 * SelectGiftForActionEdit from-type and posts it as a RoomCmdEvent with code 8216.
 */
package app.live.gift3

import app.events5.EventBus as EventBusHelper
import app.live.event.RoomCmdEvent
import app.live.model4.MicGiftParams
import com.normetra.app.live.lib_commons.model.SendGiftFromType

object SelectionCoroutine : (Int) -> Unit {
    override fun invoke(userId: Int) {

        val params = MicGiftParams(
                false,
                SendGiftFromType.SelectGiftForActionEdit.type,
                null,
                null,
                null,
                userId,
        )

        val event = RoomCmdEvent(8216, params)
        EventBusHelper.post(event)
    }
}
