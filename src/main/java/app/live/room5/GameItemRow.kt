package app.live.room5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.a1D
import app.composable.ComposableLambdas
import app.gift.send.CallStateViewModel
import app.list.ListItemScope
import app.live.model4.ThemeOption
import app.util3.unscramble
import app.widget.SelectableItem

class GameItemRow(
    private val items: List<ThemeOption>,
    private val modeState: CallStateViewModel,
    private val selectedItem: a1D
) : (ListItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(columnScope: ListItemScope, index: Int, composer: Composer, changedState: Int) {
        unscramble("C82z.212Ll882sn8y46k7D@#a:taLm")

        // Adds a bit for each parameter whose change state is not yet known: 4 or 2 for
        // columnScope, 32 or 16 for index, depending on composer.Ad and composer.aZ.
        var flags = changedState
        if ((changedState and 6) == 0) {
            flags = changedState or if (composer.Ad(columnScope)) 4 else 2
        }
        if ((changedState and 48) == 0) {
            flags = flags or if (composer.aZ(index)) 32 else 16
        }
        // 147 is 128+16+2+1. A masked result of 146 (128+16+2) means no parameter changed, and
        // then composer.iz decides whether the body is skipped.
        if (!composer.iz(flags and 1, (flags and 147) != 146)) {
            composer.xK()
            return
        }

        // index must be within items, otherwise it throws.
        val gameItem = items[index]
        composer.Cs(782291349)
        val modifier = androidx.compose.foundation.layout.iu.y
        // Uses ThemeOption equality against the current value of selectedItem.
        val isSelected = gameItem == selectedItem.value
        composer.Cs(1410709539)
        // The toggle is rebuilt when modeState or the game item changes. Otherwise the remembered
        // one is reused.
        val changed = composer.ue(modeState) or composer.ue(gameItem)
        val rememberedValue = composer.pX()
        val onClick = if (changed || rememberedValue == Composer.aB.y) {
            val nextValue = GameSelectToggle(modeState, gameItem)
            composer.jv(nextValue)
            nextValue
        } else {
            rememberedValue
        }
        composer.v3()
        SelectableItem.show(
            modifier,
            onClick as () -> Unit,
            isSelected,
            ComposableLambdas.create(-1506086020, GameItemText(gameItem), composer),
            composer,
            3078,
            0
        )
        // Closes the group opened with Cs(782291349). The inner group is closed right after the
        // remember step.
        composer.v3()
    }
}
