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

    /**
     * Android also calls onAnimationEnd after a cancel, so the counter loop starts whether the
     * animation finishes or is cancelled.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {

        // Start counter coroutine after animation
        CallStateTransferReason activityInstance = host;
        // Each animation end launches a new CounterLoopCoroutine for the host.
        rYo.dR_2.bD(YI.de.jv(activityInstance), null,
            null, new CounterLoopCoroutine(activityInstance, null), 3);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationRepeat(Animator animator) {}
}
