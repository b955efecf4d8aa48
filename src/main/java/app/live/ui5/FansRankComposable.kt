package app.live.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class FansRankComposable(private val state: HourlyRankingDialog) {
    // The Compose compiler skips this when state is unchanged and the composer allows skipping.
    @Composable
    operator fun invoke() {
        val key = state
        // The hide lambda is remembered and rebuilt only when state changes, which keeps
        // ContentWrapper's argument stable.
        val hideHandler = remember(key) { HideComposeAction(key) }
        ContentWrapper(hideHandler)
    }
}
