/*
 * Fills a CircularProgressView up to its maximum over durationMs, updating about every 16 ms. Each
 * value comes from wall-clock elapsed time, so progress tracks real time even when frames are
 * late. invokeSuspend is a state machine: state 0 is the first entry and records the start time,
 * and state 1 is a resume after delay, which restores startTime and scopeRef saved before
 * suspending. When time runs out, progress is set to the maximum; if the scope was cancelled,
 * ensureActive throws first and that final value is not set.
 */
package app.live.anim2;

import kotlinx.coroutines.JobKt;

import com.normetra.app.live.widget.CircularProgressView;

import app.util3.AppUtils;

import kotlinx.coroutines.DelayKt;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ProgressAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The pause between two progress steps: one frame at 60 frames a second. */
    private static final long FRAME_INTERVAL_MS = 16L;
    private Object scopeRef;
    public int state;
    public long startTime;
    public final long durationMs;
    public final CircularProgressView progressView;

    public ProgressAnimationCoroutine(long j, CircularProgressView circularProgressView, Continuation<? super ProgressAnimationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.durationMs = j;
        this.progressView = circularProgressView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ProgressAnimationCoroutine progressAnimationCoroutine = new ProgressAnimationCoroutine(this.durationMs, this.progressView, (Continuation) continuation);
        progressAnimationCoroutine.scopeRef = obj;
        return (Continuation<Unit>) (Continuation) progressAnimationCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressAnimationCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        long j;
        CoroutineScope coroutineScope;
        if (i != 0) {
            if (i != 1) {
                // Any state other than 0 or 1 means an invalid resume, so it fails at once.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            j = this.startTime;
            coroutineScope = (CoroutineScope) this.scopeRef;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            coroutineScope = (CoroutineScope) this.scopeRef;
            j = System.currentTimeMillis();
        }
        CircularProgressView circularProgressView;
        // Advance the progress with elapsed time until the duration has passed or the scope ends.
        while (true) {
            boolean isActive = CoroutineScopeKt.isActive(coroutineScope);
            circularProgressView = this.progressView;
            if (!isActive) {
                break;
            }
            long elapsed = System.currentTimeMillis() - j;
            long duration = this.durationMs;
            // A zero or negative duration breaks on the first pass. This also keeps the division
            // below from ever using a zero duration.
            if (elapsed >= duration) {
                break;
            }
            float maxProgress = circularProgressView.maxProgress;
            // Progress is elapsed divided by duration, scaled to maxProgress and capped there. For
            // example, with durationMs 1000, maxProgress 100 and 250 ms elapsed, it sets 25.
            // Multiplying by the float first avoids long division truncating the result to 0.
            circularProgressView.setCurrentProgress(RangesKt.coerceAtMost(elapsed * maxProgress / duration, maxProgress));
            // Saved before delay because a suspending call returns out of invokeSuspend. The later
            // resume re-enters through state 1 and reads these fields back.
            this.scopeRef = coroutineScope;
            this.startTime = j;
            this.state = 1;
            // COROUTINE_SUSPENDED means the delay really suspended, so it is handed up to the
            // dispatcher. Any other result lets the loop continue in place.
            if (DelayKt.delay(FRAME_INTERVAL_MS, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Throws if the loop ended because the scope was cancelled, so a cancelled animation is
        // not shown as complete.
        JobKt.ensureActive(coroutineScope.getCoroutineContext());
        circularProgressView.setCurrentProgress(circularProgressView.maxProgress);
        return Unit.INSTANCE;
    }
}
