package crash.canary

import analytics2.DetectIssueStatus
import analytics2.DetectResult
import app.report.coroutine.CrashSender

/**
 * Hands an issue that NativeCrashCanary detected to the report sender of its kind (Detectors binds
 * one to crashes and one to ANRs): the sender uploads the report stored in the issue's extras under
 * extraKey and answers with the upload's status.
 */
class Detector<T>(private val sender: CrashSender<T>) {
    suspend fun detect(tag: String, issue: DetectResult, extraKey: String): DetectIssueStatus =
        sender.reportCrash(tag, issue, extraKey)
}
