/*
 * Stores the banner arguments and, when invoked, passes them to LiveComposables.showCountBanner,
 * with the composer placed after textColor and the bit-adjusted int after that.
 */
package app.live.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.share.util.ShareUtil

internal class LabelLambda(
    private val label: Int,
    private val modifier: Int,
    private val imageRes: String?,
    private val enabled: Boolean,
    private val colors: Modifier,
    private val textColor: Long,
    private val activeGradient: Int,
    private val scramble: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // activeGradient goes through spreadBits after an OR with 1, so 2 becomes 3; scramble is
        // passed last without any change.
        LiveComposables.showCountBanner(
            label,
            modifier,
            imageRes,
            enabled,
            colors,
            textColor,
            composer,
            ShareUtil.spreadBits(
                (
                    activeGradient or 1
                )
            ),
            scramble
        )
    }
}
