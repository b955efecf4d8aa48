package app.live.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.share.util.ShareUtil

class ComposeFlagLambda(
    @JvmField val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Ignores changed and forces bit 0 on in the captured flags first.
        val body: @Composable () -> Unit = { PreviewContent() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, ShareUtil.spreadBits(changedFlags or 1))
    }
}

/** The gift ranking rules sheet as its preview shows it: the whole content, with no one to close it. */
@Composable
fun PreviewContent() {
    ContentWrapper(onClose = {})
}
