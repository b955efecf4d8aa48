package app.live.gift3

import androidx.compose.runtime.State as a1D
import androidx.compose.runtime.MutableState as akq
import app.live.model4.ItemPage

class ApplyStateAction(
    val panel: LiveRoomGiftPanel,
    stateFlow: akq<ItemPage>
) : () -> Unit {
    val stateFlow: a1D<ItemPage> = stateFlow
    /**
     * Reads the state value at call time, so the latest page title is opened.
     */
    override fun invoke() {
        panel.openGiftPage(stateFlow.value.title)
    }
}
