/*
 * Lets a suspended coroutine serve as a result callback: invoking it resumes the held continuation
 * with the result.
 */
package app.bridge5

import com.normetra.lib.game.model.bridge.CallBackEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Handles coroutine resume
 */
class ContinuationResumer(private val continuation: @ParameterName(name = "continuation") Continuation<CallBackEntity>) :
    (CallBackEntity) -> Unit {
    override fun invoke(result: CallBackEntity) {
        // A continuation resumes only once, so a second invoke throws IllegalStateException.
        continuation.resume(result)
    }
}
