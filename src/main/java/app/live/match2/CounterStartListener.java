/*
 * Animator listener that acts only when an animation ends. It then launches a fresh
 * CounterLoopCoroutine on the host's lifecycle scope, and start, cancel and repeat do nothing.
 * Android also calls onAnimationEnd after a cancel, so a cancelled animation still starts the
 * loop. Because the scope is tied to the host's lifecycle, the loop is cancelled when that
 * lifecycle is destroyed.
 */
package app.live.match2;

import android.animation.Animator;

/** Animation listener that starts the counter coroutine when the animation ends */
public final class CounterStartListener implements Animator.AnimatorListener {

    public final CallStateTransferReason host;

    public CounterStartListener(CallStateTransferReason host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {

        // Start counter coroutine after animation
        CallStateTransferReason activityInstance = host;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activityInstance), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT, new CounterLoopCoroutine(activityInstance, null));
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationRepeat(Animator animator) {}
}
