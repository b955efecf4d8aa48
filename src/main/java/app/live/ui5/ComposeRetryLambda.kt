/*
 * Runs ContentWrapper(content) as a plain (Composer, Int) function, ignoring the changed argument
 * and passing ShareUtil.spreadBits of changedFlags with bit 0 set.
 */
package app.live.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.share.util.ShareUtil

class ComposeRetryLambda(
    @JvmField val changedFlags: Int,
    @JvmField val content: () -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = ShareUtil.spreadBits(changedFlags or 1)
        val body: @Composable () -> Unit = { ContentWrapper(content) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updatedFlags)
    }
}
