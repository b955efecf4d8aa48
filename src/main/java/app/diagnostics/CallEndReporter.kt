package app.diagnostics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Reports how a one-to-one call ended (CallViewModel2.endCall): the status it sent for the call,
 * with the call's id, the peer, its tag and its type, through CallStatusReporter's call-status
 * request. The report outlives the call screen, so it runs on the global scope.
 */
object CallEndReporter {
    @JvmStatic
    fun report(callType: Int, peerId: String?, status: String?, callId: String?, tag: String) {
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(block = CallStatusReporter(callId, peerId, tag, callType, status, null) as suspend CoroutineScope.() -> Unit)
    }
}
