package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Shows the transitions posted to [events] in [container], one at a time: each view comes in with
 * the style's entry animation, stays until its transition is done with it or its delay runs out,
 * then leaves with the exit animation. The buffer policy sets how many wait (observeState).
 */
class SceneController(
    private val container: ViewGroup,
    scope: CoroutineScope,
    private val bufferPolicy: BufferPolicy,
    private val animationStyle: AnimationStyle
) {
    val events = MutableSharedFlow<Transition>(extraBufferCapacity = bufferPolicy.buffer)

    init {
        scope.launch { bufferPolicy.observeState(this@SceneController) }
    }

    suspend fun handle(transition: Transition) {
        val holder = transition.createView(container.context)
        val view = holder.view
        container.addView(view, transition.createLayoutParams())
        try {
            awaitEnd(animationStyle.fadeIn(transition.duration, view))
            withTimeoutOrNull(transition.getDelay()) { transition.awaitAnimation(holder) }
            awaitEnd(animationStyle.fadeOut(transition.exitDuration, view))
        } finally {
            container.removeView(view)
        }
    }

    /** Starts the animator and suspends until it ends or is cancelled. */
    private suspend fun awaitEnd(animator: ViewPropertyAnimator) = suspendCancellableCoroutine<Unit> { cont ->
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (cont.isActive) cont.resume(Unit)
            }

            override fun onAnimationCancel(animation: Animator) {
                if (cont.isActive) cont.resume(Unit)
            }
        })
        cont.invokeOnCancellation { animator.cancel() }
        animator.start()
    }
}
