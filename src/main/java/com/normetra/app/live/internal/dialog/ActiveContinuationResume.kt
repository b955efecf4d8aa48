/*
 * Callback that resumes the continuation with true only while it is still active, so a cancelled
 * or already resumed continuation is left untouched.
 */
package com.normetra.app.live.internal.dialog

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ActiveContinuationResume(
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }
}
