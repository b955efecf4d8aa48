package app.debug

import analytics2.DetectIssueStatus
import android.widget.TextView

/**
 * The callback of the debug page's log report (ClickHandler case 2): when AppMonitor.reportEvent
 * answers, the row's text shows the outcome, the status code and the message that came with it.
 * The row stays disabled, so a finished report is not sent again.
 */
class TextViewUpdater(private val textView: TextView) : (DetectIssueStatus) -> Unit {
    override fun invoke(status: DetectIssueStatus) {
        textView.text = status.msg?.let { "${status.code} $it" } ?: status.code.toString()
    }
}
