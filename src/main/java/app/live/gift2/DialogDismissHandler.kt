package app.live.gift2

import app.events5.EventBus
import app.live.event.RoomCmdEvent
import app.live.features.ErrorWrapper
import app.util3.Logger2
import app.util3.unscramble as mdeciphr
import app.live.gift2.GameWinSharePresenter as ProfitMsgInfo

private class DialogDismissHandler(private val host: ProfitMsgInfo) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        Logger2
            .d(
                "RhnrraolCnoteCmlooBtt".mdeciphr(),
                "kas rpbOoni eyde".mdeciphr() + it
            )
        // Only false dismisses a showing dialog; both requests are posted for either value.
        if (it.not()) {
            host.dialog?.apply {
                if (isShowing) {
                    host.dialog?.dismiss()
                }
            }
        }
        EventBus.postRequest(
            ErrorWrapper(4125, it)
        )
        EventBus.postRequest(RoomCmdEvent(8206, it))
    }
}
