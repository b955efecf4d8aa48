package app.live.room5

import androidx.compose.runtime.Composer
import app.composable.ComposableLambdas
import app.gift.send.CallStateViewModel
import app.list.ListItemScope
import app.util3.unscramble
import app.widget.SelectableItem

class ModeItemRow(
    private val items: List<RoomMode>,
    private val selectedMode: RoomMode,
    private val modeState: CallStateViewModel
) : Function4<ListItemScope, Int, Composer, Int, Unit> {
    override fun invoke(columnScope: ListItemScope, index: Int, composer: Composer, changedState: Int) {
        unscramble("C82z.212Ll882sn8y46k7D@#a:taLm")

        // Adds 4 or 2 for columnScope and 32 or 16 for index when their change state is not yet
        // known. A masked value of 146 against 147 means no parameter changed.
        var flags = changedState
        if ((changedState and 6) == 0) {
            flags = changedState or if (composer.Ad(columnScope)) 4 else 2
        }
        if ((changedState and 48) == 0) {
            flags = flags or if (composer.aZ(index)) 32 else 16
        }
        if (!composer.iz(flags and 1, (flags and 147) != 146)) {
            composer.xK()
            return
        }

        // index must be within items, otherwise it throws.
        val roomMode = items[index]
        composer.Cs(-1781352592)
        // Data-class equality, so any RoomMode with the same three fields counts as selected.
        val selected = selectedMode == roomMode
        val modifier = androidx.compose.foundation.layout.iu.y
        composer.Cs(2020747779)
        // The select action is rebuilt when modeState or roomMode changes. Otherwise the
        // remembered one is reused.
        val changed = composer.ue(modeState) or composer.Ad(roomMode)
        val rememberedValue = composer.pX()
        val onClick = if (changed || rememberedValue == Composer.aB.y) {
            val nextValue = SelectModeAction(modeState, roomMode)
            composer.jv(nextValue)
            nextValue
        } else {
            rememberedValue
        }
        composer.v3()
        SelectableItem.show(
            modifier,
            onClick as () -> Unit,
            selected,
            ComposableLambdas.create(-1044760081, ModeLabelText(roomMode), composer),
            composer,
            3078,
            0
        )
        // Closes the group opened with Cs(-1781352592).
        composer.v3()
    }
}
