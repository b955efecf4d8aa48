package app.live.gift3

import app.live.model4.RunCheck
import app.live.ui2.VisibilityState

/**
 * The card's click while its state is active: runs the room view model's check, which reports and
 * emits the panel event when it passes (SeatCheckTask); further clicks are ignored while it runs.
 */
internal class ReportAction(val viewModel: ComposeHost, val callbacks: VisibilityState) : () -> Unit {
    override fun invoke() {
        viewModel.roomViewModel.handleAction(RunCheck)
    }
}
