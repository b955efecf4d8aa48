/*
 * Wraps stored arguments as a (Composer, Int) function that calls
 * LiveComposables.showWrappedContent, with the composer passed fourth.
 */
package app.live.ui3

import androidx.compose.runtime.Composer
import app.share.util.ShareUtil
import app.live.ui3.ItemKey

internal class CardLambda(
    val onToggle: () -> Unit,
    val onCheckedChange: () -> Unit,
    val label: ItemKey,
    val i: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // i always has its lowest bit set before spreadBits, so 6 becomes 7 while 7 stays 7.
        val changedBE = ShareUtil.spreadBits(((i) or 1))
        LiveComposables.showWrappedContent(
            onToggle,
            onCheckedChange,
            label,
            composer,
            changedBE
        )
    }
}
