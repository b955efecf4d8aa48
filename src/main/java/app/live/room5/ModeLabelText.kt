/*
 * Draws a room mode's label as Text with 10dp horizontal and 8dp vertical padding, the primary
 * text colour and 13sp size.
 */
package app.live.room5

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import palette.TextColors

class ModeLabelText(
    private val mode: RoomMode
) : (BoxScope, Composer, Int) -> Unit {
    /**
     * The explicit colour and 13sp size take precedence over the same properties in
     * AppTheme.typography.label, so only the style's other attributes apply. With maxLines 1, a
     * long label is cut with an ellipsis instead of wrapping.
     */
    override fun invoke(columnScope: BoxScope, composer: Composer, changedState: Int) {
        val content: @Composable () -> Unit = {
            // Resolves the label text from mode.labelResId. Unlike GameItemText, it passes the
            // theme's label typography, on one line ending in an ellipsis.
            Text(
                stringResource(mode.labelResId),
                Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                TextColors.Primary,
                13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label,
            )
        }
        // Runs the block directly with the composer and changed flags that ModeItemRow passes in.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changedState)
    }
}
