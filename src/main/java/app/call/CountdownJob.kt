package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The call screen's countdown, launched on the view model's scope: counts countdownSeconds down
 * once a second and raises statusEvent when it reaches zero (the screen then finishes with a
 * message). Cancelling the job (onVideoPlaying) stops it first. (The continuation parameter is
 * that of the coroutine form the caller uses.)
 */
class CountdownJob(
    val owner: LifecycleOwnerHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (owner.countdownSeconds > 0) {
            delay(1000L)
            owner.countdownSeconds--
        }
        owner.statusEvent.postValue(true)
    }
}
