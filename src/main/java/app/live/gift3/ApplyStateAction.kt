/*
 * Click callback that opens the gift page named by the title of the current item page.
 */
package app.live.gift3

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import app.live.model4.ItemPage

class ApplyStateAction(
    val panel: LiveRoomGiftPanel,
    stateFlow: MutableState<ItemPage>
) : () -> Unit {
    /**
     * The value is read on each invoke, so the latest title is used, not the one present at
     * construction.
     */
    val stateFlow: State<ItemPage> = stateFlow
    override fun invoke() {
        panel.openGiftPage(stateFlow.value.title)
    }
}
