/*
 * Composable wrapper that subscribes the gift sheet through ComposeHost.subscribeSheet for the
 * stored host and view model.
 */
package app.live.gift3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.gift.send.LiveRoomViewModel2

internal class GiftSheetContentWrapper(val viewModel: ComposeHost,
                             val state: LiveRoomViewModel2,
                             val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val content: @Composable () -> Unit = { ComposeHost.subscribeSheet(viewModel, state) }
        // Uses the stored flags with bit 0 set and ignores the flags given at call time, so a
        // stored 4 becomes 5.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
