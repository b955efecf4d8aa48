/*
 * Turns the callback-based applyAnimation into a suspending call that returns when the completion
 * callback fires.
 */
package animation

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Transition.awaitAnimation(viewModel: ViewHolder) {
    suspendCancellableCoroutine<Unit> { continuation ->
        applyAnimation(viewModel) {
            // The check stops a resume after the coroutine has been cancelled.
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
}
