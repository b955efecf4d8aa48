/*
 * Casts the status to DetectIssueStatus, throwing on other types, then posts aB(index, status,
 * imp) to the web view.
 */
package com.normetra.app.live.internal.activity.login

import analytics2.DetectIssueStatus

class PostMessageLambda(private val index: Int, private val imp: ComInfoJsImp) : (Any?) -> Unit {
    override fun invoke(status: Any?) {
        status as DetectIssueStatus
        imp.web.post(com.google.android.exoplayer2.util.aB(index, status, imp))
    }
}
