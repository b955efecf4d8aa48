/*
 * Wraps an optional status callback as a function object: invoke forwards the status when a
 * callback is set, then logs success or failure. AppMonitor.reportContent passes it with a null
 * callback.
 */
package app.diagnostics

import analytics2.DetectIssueStatus
import app.util3.AppUtils
import app.util3.Logger2

class ReportCallback(
    val callback: ((DetectIssueStatus) -> Unit)?
) : (DetectIssueStatus) -> Unit {

    override fun invoke(status: DetectIssueStatus) {
        callback?.invoke(status)

        if (status.isSuccess()) {
            Logger2.log(AppUtils.decode("GneoyeErHedepll"), AppUtils.decode("pasSlcsIy szBsouatieesnsegcGu"))
        } else {
            Logger2.e(AppUtils.decode("GneoyeErHedepll"), AppUtils.decode("pasSllzenieyfGiouaBt assgI"))
        }
    }
}
