/*
 * Pairs a detection result with a status code, where zero means success.
 */
package analytics2

import app.util3.AppUtils

data class DetectIssueStatus(val issue: DetectResult, val code: Int, val msg: String?) {
    constructor(detectResult: DetectResult) : this(detectResult, 0, AppUtils.decode(""))

    fun isSuccess() = code == 0
}
