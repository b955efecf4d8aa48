/*
 * Animator listener that acts only when an animation ends. It then launches a fresh
 * HintTimeoutCoroutine on the host's lifecycle scope, and start, cancel and repeat do nothing.
 * Android also calls onAnimationEnd after a cancel, so a cancelled animation still starts the
 * timeout. Each end event starts a new coroutine, which is cancelled when the host's lifecycle is
 * destroyed.
 */
package app.live.match2;

import android.animation.Animator;

/** Animation listener that starts the hint coroutine when the animation ends */
public final class HintStartListener implements Animator.AnimatorListener {

    public final CallStateTransferReason host;

    public HintStartListener(CallStateTransferReason host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {

        // Start hint timeout coroutine after animation
        CallStateTransferReason activityInstance = host;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activityInstance), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT, new HintTimeoutCoroutine(activityInstance, null));
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationRepeat(Animator animator) {}
}
