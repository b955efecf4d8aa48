/*
 * Runs as a coroutine body that waits 200 ms and then calls scheduleRetry on the held LiveRtcBase
 * with the stored flag. The work is split across two entries of invokeSuspend: the first starts
 * the delay and returns the suspension marker, and the second, reached when the delay resumes it,
 * makes the call. label records which entry comes next.
 */
package app.live.room4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import utils.AppUtils;

/**
 * Coroutine to delay for 200ms and then schedule a retry.
 */
public final class DelayedNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds 0 before the delay starts and 1 once it has been started; invokeSuspend rejects any
     * other value.
     */
    public int label;
    public final LiveRtcBase room;
    public final boolean enabled;

    public DelayedNotifyCoroutine(LiveRtcBase room, boolean enabled, Continuation<? super DelayedNotifyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.room = room;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a fresh instance with the same room and flag, so each launch has its own label
        // starting at 0; the value argument is not used.
        return (Continuation<Unit>) (Continuation) new DelayedNotifyCoroutine(room, enabled, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedNotifyCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;

        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // A failed resume, such as a cancelled delay, rethrows here, so scheduleRetry is
            // skipped.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            long delayMs = 200L;
            this.label = 1;
            // If delay completes without suspending, execution falls straight through to the call
            // below in the same entry.
            if (DelayKt.delay(delayMs, this) == suspended) {
                return suspended;
            }
        }

        String TAG = LiveRtcBase.TAG;
        room.scheduleRetry(enabled);
        return Unit.INSTANCE;
    }
}
