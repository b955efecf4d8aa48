/*
 * Suspends a coroutine until a view has been laid out, or until a translate animation on it ends.
 * A layout listener or AnimationEndListener resumes a cancellable continuation with Unit. Each
 * function returns COROUTINE_SUSPENDED while it waits, or Unit when no wait is needed, following
 * the Kotlin suspend-function calling convention.
 */
package view;

import android.view.View;
import android.view.animation.TranslateAnimation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.WeakHashMap;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ViewExtensionsKt {
    public static final Object awaitLayout(View $this$awaitLayout, Continuation<? super Unit> $completion) {
        Object result;
        // A view that is laid out and has no pending layout request returns Unit at once, without
        // suspending.
        if (!$this$awaitLayout.isLaidOut() || $this$awaitLayout.isLayoutRequested()) {
            CancellableContinuationImpl cancellable$iv = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted($completion), 1);
            cancellable$iv.initCancellability();
            View view = $this$awaitLayout;
            // The check is repeated after the continuation is created, and the continuation is
            // resumed at once if layout has already finished.
            if (view.isLaidOut() && !view.isLayoutRequested()) {
                if (cancellable$iv.isActive()) {
                    cancellable$iv.resumeWith(Unit.INSTANCE);
                }
            } else {
                $this$awaitLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The listener removes itself on the first layout change, so it fires at
                        // most once per call.
                        v.removeOnLayoutChangeListener(this);
                        CancellableContinuation it$iv = cancellable$iv;
                        if (it$iv.isActive()) {
                            it$iv.resumeWith(Unit.INSTANCE);
                        }
                    }
                });
            }
            result = cancellable$iv.getResult();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object awaitAnimation(View $this$awaitAnimation, TranslateAnimation animation, Continuation $completion) {
        Object result;
        CancellableContinuationImpl cancellable$iv = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted($completion), 1);
        cancellable$iv.initCancellability();
        CancellableContinuationImpl cont = cancellable$iv;
        // Any current animation is cleared and the view is made visible. The listener is attached
        // before startAnimation, so the end event cannot be missed.
        $this$awaitAnimation.clearAnimation();
        $this$awaitAnimation.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new AnimationEndListener(cont));
        $this$awaitAnimation.startAnimation(animation);
        result = cont.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
