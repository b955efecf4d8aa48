/*
 * Takes a Boolean flag. When the flag is false, it dismisses the host presenter's dialog if that
 * dialog is showing. It then posts two request events carrying the flag.
 */
package app.live.gift2

import app.events5.EventBus
import app.live.event.RoomCmdEvent
import app.live.features.ErrorWrapper
import app.util3.Logger2
import app.util3.unscramble
import app.live.gift2.GameWinSharePresenter

private class DialogDismissHandler(private val host: GameWinSharePresenter) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        Logger2
            .d(
                "RhnrraolCnoteCmlooBtt".unscramble(),
                "kas rpbOoni eyde".unscramble() + it
            )
        // Only a false flag closes the dialog. A true flag leaves it open.
        if (it.not()) {
            host.dialog?.apply {
                if (isShowing) {
                    host.dialog?.dismiss()
                }
            }
        }
        // Both events are posted on every call, whether or not a dismiss happened.
        EventBus.postRequest(
            ErrorWrapper(4125, it)
        )
        EventBus.postRequest(RoomCmdEvent(8206, it))
    }
}
