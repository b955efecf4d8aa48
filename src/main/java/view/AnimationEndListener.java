/*
 * Bridges an Animation end callback to a coroutine continuation, so a suspended caller resumes
 * with Unit once the animation finishes. Start and repeat events are ignored.
 */
package view;

import android.view.animation.Animation;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Resumes the continuation when the animation ends, if it is still active.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final CancellableContinuation<Unit> continuation;
    public AnimationEndListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        CancellableContinuation<Unit> continuation = this.continuation;
        // Checking isActive first skips continuations that were cancelled or already resumed
        // before the animation ended.
        if (continuation.isActive()) {
            continuation.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
