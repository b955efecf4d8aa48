/*
 * Wraps a toggle's checked state, callback and modifier as a (Composer, Int) function that calls
 * LiveComposables.showToggleIcon, with the composer passed fourth.
 */
package app.live.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.share.util.ShareUtil

internal class SwitchLambda(
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val enabled: Int,
    private val colors: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // enabled is OR'd with 1 before spreadBits, so 8 becomes 9; colors is passed last without
        // any change.
        LiveComposables.showToggleIcon(
            checked,
            onCheckedChange,
            modifier,
            composer,
            ShareUtil.spreadBits((enabled or 1)),
            colors
        )
    }

}
