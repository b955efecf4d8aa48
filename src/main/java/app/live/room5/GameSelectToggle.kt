/*
 * Toggles the selected theme in CallStateViewModel. Choosing the game that is already selected
 * clears selectedTheme to null, and choosing any other game selects it.
 */
package app.live.room5

import app.gift.send.CallStateViewModel
import app.live.model4.ThemeOption

class GameSelectToggle(
    private val selectionFlow: CallStateViewModel,
    private val gameItem: ThemeOption
) : () -> Unit {
    override fun invoke() {
        val mutableState = selectionFlow
        mutableState.selectedTheme.value = if (selectionFlow.selectedTheme.value == gameItem) {
            null
        } else {
            gameItem
        }
    }
}
