package app.live.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.widget.GradientButton
import com.normetra.app.live.R
import androidx.compose.foundation.layout.ColumnScope
import app.live.ui3.ItemKey

/**
 * Panel content stacked top to bottom: headline title, width-limited subtitle, count banner, then
 * a gradient retry button. Fixed spacers of 12, 12 and 20 separate them.
 */
internal class TitleSubtitleLambda(
    private val item: ItemKey,
    private val onRetry: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.tjj),
                color = Color(0xFF161824),
                fontSize = 18.sp,
                lineHeight = 22.sp,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline
            )
            // Each child chains its own size from an empty Modifier, so no sizing leaks between
            // children.
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.tjl),
                modifier = Modifier.width(248.dp),
                color = colorResource(R.color.ck8),
                fontSize = 14.sp,
                lineHeight = 17.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(12.dp))
            // The banner is always shown enabled here, whatever the item's state.
            LiveComposables.CountBanner(item.type, item.index, item.name, true, color = Color(0xFF818791))
            Spacer(Modifier.height(20.dp))
            // The gradient receives the colors in list order, end color first, so swapping them
            // changes the fill. The button gets a fixed 232 by 52 size, and onRetry is passed
            // through unchanged as its click handler.
            GradientButton(
                onClick = onRetry,
                modifier = Modifier.size(232.dp, 52.dp),
                brush = Brush.horizontalGradient(listOf(Color(0xFFFE7550), Color(0xFFEF336A))),
                content = titleSlot
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
