package app.stats

import app.diagnostics.CallEndReporter

/**
 * Reports a call's status while it goes on (BaseCallFragment, for one of its event labels): CallEndReporter's
 * call-status request with the call's stage in place of the call type, and no end reason, since
 * the call has not ended.
 */
object DiagnosticsReporter {
    @JvmStatic
    fun report(callState: Int, peerId: String?, callId: String?, tag: String) {
        CallEndReporter.report(callState, peerId, null, callId, tag)
    }
}
