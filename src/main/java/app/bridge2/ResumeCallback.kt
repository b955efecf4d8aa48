/*
 * Wraps a continuation as a String callback, so invoking the callback resumes the suspended
 * coroutine with that value.
 */
package app.bridge2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeCallback(private val continuation: Continuation<String>) : (String) -> Unit {
    override fun invoke(r: String) {
        continuation.resume(r)
    }
}
