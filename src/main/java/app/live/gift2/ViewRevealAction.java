/*
 * Suspend lambda that reveals a view for FloatAnimController: it runs the onReveal callback, makes
 * the view visible, waits for layout, fades it in, holds, then fades it out. fadeIn receives the
 * queue limit's retry limit and fadeOut an int pref, and the hold length is another int pref; both
 * prefs default to 0. Each await sets label to the next step (1 after layout, 2 after fade-in, 3
 * after the hold, 4 after fade-out), and invokeSuspend jumps to that step on resume.
 */
package app.live.gift2;

import android.view.View;
import android.view.ViewPropertyAnimator;

import animation.AnimatorAwaiter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.util3.AppUtils;
import app.util3.Logger2;
import view.ViewExtensionsKt;

public final class ViewRevealAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final View $target;
    public final Function0<Unit> $onReveal;
    public final FloatAnimController this$0;

    public ViewRevealAction(View target, Function0<Unit> onReveal, FloatAnimController controller, Continuation<? super ViewRevealAction> completion) {
        super(2, (Continuation) completion);
        this.$target = target;
        this.$onReveal = onReveal;
        this.this$0 = controller;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ViewRevealAction(this.$target, this.$onReveal, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ViewRevealAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        FloatAnimController controller = this.this$0;
        View target = this.$target;
        // Show, hold for a configured time, then hide the target view.
        exit: {
            hold: {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                if (label != 4) {
                                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                }
                                ResultKt.throwOnFailure($result);
                                // Label 4: fade-out is done, nothing is left to run.
                                return Unit.INSTANCE;
                            }
                            ResultKt.throwOnFailure($result);
                            // Label 3: the hold is over, so fade-out runs next.
                            break exit;
                        }
                        ResultKt.throwOnFailure($result);
                        // Label 2: fade-in is done, so the hold runs next.
                        break hold;
                    }
                    ResultKt.throwOnFailure($result);
                } else {
                    ResultKt.throwOnFailure($result);
                    Logger2.INSTANCE.d(AppUtils.unscramble("RlcCooaeroSnrrlotteonlFem"), AppUtils.unscramble("s a airttgminant") + target.getClass().getSimpleName());
                    // onReveal runs before the view becomes visible, so its changes are in place
                    // by the first layout.
                    this.$onReveal.invoke();
                    // Visibility is set before awaiting layout so that the enter animation starts
                    // on a laid-out view.
                    target.setVisibility(View.VISIBLE);
                    this.label = 1;
                    if (ViewExtensionsKt.awaitLayout(target, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                ViewPropertyAnimator animator = controller.getWidthProvider().fadeIn(controller.getQueueLimit().getRetryLimit(), target);
                this.label = 2;
                // Suspends until the animator finishes; the resume lands in label 2, which goes to
                // the hold.
                if (AnimatorAwaiter.awaitAnimation(animator, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            // Example: with the pref unset, the default 0 makes the delay return at once, so
            // fade-out follows fade-in directly.
            long j = controller.getQueueLimit().getPrefs().getInt(AppUtils.unscramble("stoemt_ip"), 0);
            this.label = 3;
            if (DelayKt.delay(j, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // Runs both when the hold ends without suspending and on resume with label 3.
        ViewPropertyAnimator animator2 = controller.getWidthProvider().fadeOut(controller.getQueueLimit().getPrefs().getInt(AppUtils.unscramble("etiemx_it"), 0), target);
        this.label = 4;
        // Visibility is not reset after fade-out; the view keeps whatever state the animator
        // leaves it in.
        if (AnimatorAwaiter.awaitAnimation(animator2, this) == coroutine_suspended) {
            return coroutine_suspended;
        }
        return Unit.INSTANCE;
    }
}
