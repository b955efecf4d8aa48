package live.ui.report

import androidx.lifecycle.ViewModel

/**
 * A screen's scope for its report and invite requests (RoomInvitePanel launches the accept-mic
 * request in its viewModelScope, so the request outlives the panel's dialog), with the message
 * that QuataTixFragment toasts on close while one is set.
 */
class ReportViewModel : ViewModel() {
    var message: String? = null
}
