/*
 * Renders one row of a lazy list of RoomMode entries as a SelectableItem labelled by
 * ModeLabelText. The row is selected when it equals selectedMode, and its click is wired to a
 * remembered SelectModeAction.
 */
package app.live.room5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.gift.send.CallStateViewModel
import app.util3.unscramble
import app.widget.SelectableItem

class ModeItemRow(
    private val items: List<RoomMode>,
    private val selectedMode: RoomMode,
    private val modeState: CallStateViewModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(columnScope: LazyItemScope, index: Int, composer: Composer, changedState: Int) {
        unscramble("C82z.212Ll882sn8y46k7D@#a:taLm")

        // selectedMode is fixed when the row is built, and RoomMode is a data class, so equality
        // compares modeType, modeValue and labelResId. Showing a different selection needs a new
        // row instance.
        val content: @Composable () -> Unit = {
            val roomMode = items[index]
            val selected = selectedMode == roomMode
            val onClick = remember(modeState, roomMode) { SelectModeAction(modeState, roomMode) }
            SelectableItem.show(Modifier, onClick, selected) { ModeLabelText(roomMode)(this, currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changedState)
    }
}
