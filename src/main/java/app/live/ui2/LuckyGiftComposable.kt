package app.live.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.share.util.ShareUtil

internal class LuckyGiftComposable(
    val modifier: Modifier,
    val title: String?,
    val subtitle: String?,
    val durationMs: Long,
    val flags: Int,
    val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of flags is always forced on before ShareUtil.spreadBits, whatever the caller
        // passed in flags.
        LabeledRow(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            durationMs = durationMs,
            composer = composer,
            changed = ShareUtil.spreadBits(flags or 1),
            index = index
        )
    }
}
