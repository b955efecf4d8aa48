/*
 * Does the same as ResumeWithString: each string passed to invoke resumes the held continuation as
 * a success.
 */
package app.bridge2

import kotlin.coroutines.Continuation

class ResumeWithStringAlt(
	private val callback: Continuation<String>
) : (String) -> Unit {
	override fun invoke(p1: String) {
		val result = Result.success(p1)
		callback.resumeWith(result)
	}
}
