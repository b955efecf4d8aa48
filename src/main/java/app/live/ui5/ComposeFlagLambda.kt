package app.live.ui5

import androidx.compose.runtime.Composer
import app.share.util.ShareUtil

class ComposeFlagLambda(
    @JvmField val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Ignores changed and forces bit 0 on in the captured flags first.
        PreviewContent(composer, ShareUtil.spreadBits(changedFlags or 1))
    }
}
