/*
 * Draws a game's name as Text with 22dp horizontal and 8dp vertical padding, the primary text
 * colour and 13sp size, with no line limit. A null name falls back to an unscrambled literal.
 */
package app.live.room5

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.model4.ThemeOption
import app.util3.unscramble
import palette.TextColors

class GameItemText(
    private val gameItem: ThemeOption
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: BoxScope, composer: Composer, changedState: Int) {
        val content: @Composable () -> Unit = {
            Text(
                gameItem.name ?: unscramble(""),
                Modifier.padding(horizontal = 22.dp, vertical = 8.dp),
                TextColors.Primary,
                13.sp,
            )
        }
        // Runs the block with the composer and flags that GameItemRow supplies.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changedState)
    }
}
