package app.live.gift3

import androidx.compose.runtime.Composer
import app.gift.send.LiveRoomViewModel2
import app.recompose.mergeChangedFlags

internal class GiftSheetContentWrapper(val viewModel: ComposeHost,
                             val state: LiveRoomViewModel2,
                             val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * Ignores the incoming flags and passes the captured changed value with bit 1 set.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHost.subscribeSheet(
            viewModel,
            state,
            composer, mergeChangedFlags(changed or 1),
        )
    }
}
