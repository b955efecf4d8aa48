/*
 * Lets coroutine code wait for a ViewPropertyAnimator to finish. awaitAnimation makes a
 * cancellable continuation, attaches a listener that resumes it when the animation ends or is
 * cancelled, and then starts the animator. It returns Unit if the continuation was already
 * resumed, and otherwise the suspend marker, so the caller suspends until the listener fires.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class AnimatorAwaiter {

    // Starts the animator and suspends until it ends or is cancelled.
    public static final Object awaitAnimation(ViewPropertyAnimator animator, Continuation<? super Unit> continuation2) {
        // Mode 1 makes the continuation cancellable, and intercepting it means the caller is
        // resumed on its own dispatcher.
        CancellableContinuationImpl<Unit> cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation2), 1);
        cancellableContinuation.initCancellability();
        // setListener replaces any listener already on this animator. It is set before start so an
        // early end cannot be missed.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                CancellableContinuation<Unit> cancellable = (CancellableContinuation<Unit>) cancellableContinuation;
                // One run can report both cancel and end, and resuming twice would throw, so only
                // the first callback resumes.
                if (cancellable.isActive()) {
                    cancellable.resumeWith(Unit.INSTANCE);
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                CancellableContinuation<Unit> cancellable = (CancellableContinuation<Unit>) cancellableContinuation;
                if (cancellable.isActive()) {
                    cancellable.resumeWith(Unit.INSTANCE);
                }
            }
        });
        animator.start();
        // This is still the suspend marker unless a callback has already resumed the continuation.
        Object result = cancellableContinuation.getResult();
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }
}
