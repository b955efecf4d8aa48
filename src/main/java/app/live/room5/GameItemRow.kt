/*
 * Renders one row of a lazy list of ThemeOption games. It takes the item at index and marks it
 * selected when it equals selectedItem's current value. It then shows the item as a SelectableItem
 * whose content is GameItemText and whose click is a GameSelectToggle on modeState.
 */
package app.live.room5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.gift.send.CallStateViewModel
import app.live.model4.ThemeOption
import app.util3.unscramble
import app.widget.SelectableItem

class GameItemRow(
    private val items: List<ThemeOption>,
    private val modeState: CallStateViewModel,
    private val selectedItem: State<ThemeOption?>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(columnScope: LazyItemScope, index: Int, composer: Composer, changedState: Int) {
        unscramble("C82z.212Ll882sn8y46k7D@#a:taLm")

        // The toggle is remembered per modeState and item pair, so recompositions reuse one
        // instance until either of them changes.
        val content: @Composable () -> Unit = {
            val gameItem = items[index]
            val isSelected = gameItem == selectedItem.value
            val onClick = remember(modeState, gameItem) { GameSelectToggle(modeState, gameItem) }
            SelectableItem.show(Modifier, onClick, isSelected) { GameItemText(gameItem)(this, currentComposer, 0) }
        }
        // Runs the composable block directly with the composer and changed flags the lazy list
        // passes in.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changedState)
    }
}
