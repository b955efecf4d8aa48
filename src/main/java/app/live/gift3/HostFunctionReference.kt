package app.live.gift3

import app.gift.send.LiveRoomViewModel2
import app.live.model4.DisableHint
import app.live.model4.DismissHint

/**
 * The card's action button callback (StatusContent's onAction): true when the button is tapped
 * dismisses the hint, which also unchecks the selection; false, sent once when the button shows,
 * only keeps it from showing for the next selection.
 */
internal class HostFunctionReference(val state: LiveRoomViewModel2) : (Any) -> Unit {
    override fun invoke(tapped: Any) {
        state.handleAction(if (tapped == true) DismissHint else DisableHint)
    }
}
