/*
 * Wraps stored arguments as a (Composer, Int) function that calls
 * LiveComposables.showColorButtons, with the composer passed third.
 */
package app.live.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.share.util.ShareUtil

internal class ActionButtonsLambda(
    private val isFocused: Int,
    private val enabled: Int,
    private val label: Modifier,
    private val onHide: () -> Unit,
    private val isHidden: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // isFocused is OR'd with 1 before spreadBits, so its lowest bit is always set; for example
        // 4 becomes 5.
        LiveComposables.showColorButtons(
            ShareUtil.spreadBits((isFocused or 1)),
            enabled,
            composer,
            label,
            onHide,
            isHidden
        )
    }
}
