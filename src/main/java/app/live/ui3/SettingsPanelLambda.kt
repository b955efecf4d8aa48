/*
 * Builds a column-scoped panel for one ItemKey, stacked top to bottom: a centered headline, a
 * count banner for the item, color buttons, and a row holding a select toggle and its caption.
 * Stored callbacks go straight to the child composables, except that onToggle is paired with
 * selected in a BooleanCallbackInvoker. Spacers of 12, 20 and 16 dp separate the blocks.
 */
package app.live.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.normetra.app.live.R
import androidx.compose.foundation.layout.ColumnScope
import app.live.ui3.ItemKey

internal class SettingsPanelLambda(
    private val item: ItemKey,
    private val enabled: Boolean,
    private val onRetry: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val selected: Boolean,
    private val onSelect: (Boolean) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The toggle callback is remembered with onToggle and selected as keys, so a new invoker is
     * built only when either of them changes.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The banner receives item.type, item.index and item.name plus enabled; within this panel,
        // enabled is used only by the banner.
        val content: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.tjo),
                color = Color(0xFF161824),
                fontSize = 18.sp,
                lineHeight = 22.sp,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline
            )
            Spacer(Modifier.height(12.dp))
            LiveComposables.CountBanner(item.type, item.index, item.name, enabled)
            Spacer(Modifier.height(20.dp))
            val toggleCallback = remember(onToggle, selected) { BooleanCallbackInvoker(onToggle, selected) }
            LiveComposables.ColorButtons(Modifier, onRetry, toggleCallback)
            Spacer(Modifier.height(16.dp))
            // The row holding the select toggle and its caption.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // ToggleIcon gets selected and onSelect directly, so the panel keeps no selection
                // state and shows only the value passed to the constructor.
                LiveComposables.ToggleIcon(selected, onSelect, Modifier.size(16.dp))
                Spacer(Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.n0m),
                    color = Color(0xFF9098A4),
                    fontSize = 13.sp,
                    lineHeight = 15.sp,
                    style = AppTheme.typography.body
                )
            }
        }
        // The composable block is cast to a (Composer, Int) function and run with the incoming
        // composer and changed value.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
