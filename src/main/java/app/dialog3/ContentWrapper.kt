/*
 * Composable body that renders the stored content inside the app's main theme. It passes its own
 * stored flags with the lowest bit set, not the incoming signal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.work.util.AppUtils

internal class ContentWrapper(
    private val flags: Int,
    private val content: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        signal: Int,
    ) {
        AppUtils.ProvideAppThemeForMain(
            content,
            composer,
            updateChangedFlags(flags or 1)
        )
    }
}
