/*
 * Captures two callbacks, an ItemKey, a flag and an int, and passes them to
 * LiveComposables.showStatefulCard once a Composer is supplied.
 */
package app.live.ui3

import androidx.compose.runtime.Composer
import app.share.util.ShareUtil
import app.live.ui3.ItemKey

internal class ItemRowLambda(
    private val onToggle: () -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val enabled: ItemKey,
    private val modifier: Boolean,
    private val onStartBlock: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // onStartBlock is OR'd with 1 before spreadBits, so 0 becomes 1 and odd values are
        // unchanged.
        LiveComposables.showStatefulCard(
            onToggle,
            onCheckedChange,
            enabled,
            modifier,
            composer,
            ShareUtil.spreadBits((onStartBlock or 1))
        )
    }

}
