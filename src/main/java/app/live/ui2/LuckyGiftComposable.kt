package app.live.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.share.util.ShareUtil

internal class LuckyGiftComposable(
    val modifier: Modifier,
    val title: String,
    val subtitle: String,
    val durationMs: Long,
    val flags: Int,
    val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of flags is always forced on before ShareUtil.spreadBits, whatever the caller
        // passed in flags. durationMs carries the value colour's packed value.
        val content: @Composable () -> Unit = {
            LabeledRow(
                modifier = modifier,
                label = title,
                value = subtitle,
                valueColor = Color(durationMs.toULong())
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, ShareUtil.spreadBits(flags or 1))
    }
}
