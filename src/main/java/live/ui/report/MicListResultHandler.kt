package live.ui.report

import app.live.model.MicUserListResult

/**
 * Keeps the note that a mic user list answer carries in the screen's model, which QuataTixFragment
 * toasts when it is closed; an answer without one clears it.
 */
class MicListResultHandler(private val viewModel: ReportViewModel) : (MicUserListResult?) -> Unit {
    override fun invoke(result: MicUserListResult?) {
        viewModel.message = result?.message
    }
}
