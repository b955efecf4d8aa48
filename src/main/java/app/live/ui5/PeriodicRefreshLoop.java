/*
 * Runs as a long-lived timer coroutine built on a label-driven switch. On a first run the switch
 * falls straight through: a 5 s delay, a first showOverlayTemporarily call, a 10-minute delay, a
 * second call. It then enters an endless loop of log line, 10-minute delay, call. There is no path
 * to normal completion: the coroutine ends only by cancellation or an exception from delay or the
 * overlay call.
 */
package app.live.ui5;

import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

// Calls showOverlayTemporarily after 5 seconds and then every 10 minutes.
public final class PeriodicRefreshLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveRoomChatFragment fragment;
    public PeriodicRefreshLoop(LiveRoomChatFragment fragment, Continuation<? super PeriodicRefreshLoop> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PeriodicRefreshLoop(this.fragment, (Continuation) continuation);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PeriodicRefreshLoop) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Each case falls through to the next step once its own suspension point has completed.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                label = 1;
                // The label is set before each suspension point; if delay returns without
                // suspending, control falls directly into case 1.
                if (DelayKt.delay(5000L, this) == coroutinesuspended) return coroutinesuspended;
            case 1:
                ResultKt.throwOnFailure(obj);
                label = 2;
                // showOverlayTemporarily is itself suspending; passing this means it resumes the
                // loop at case 2 when it completes.
                if (LiveRoomChatFragment.showOverlayTemporarily(fragment, this) == coroutinesuspended) return coroutinesuspended;
            case 2:
                ResultKt.throwOnFailure(obj);
                label = 3;
                // 600000 ms is 10 minutes. Ignoring how long the calls take, the overlay fires at
                // about 5 s, 10 min 5 s, 20 min 5 s, and so on.
                if (DelayKt.delay(600000L, this) == coroutinesuspended) return coroutinesuspended;
            case 3:
                ResultKt.throwOnFailure(obj);
                label = 4;
                if (LiveRoomChatFragment.showOverlayTemporarily(fragment, this) == coroutinesuspended) return coroutinesuspended;
            // Case 4 is reached after the second call of the straight sequence and also after
            // every call made inside the loop, because the loop reuses labels 3 and 4.
            case 4:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // Resuming after a loop delay enters case 3 and runs the call; resuming after a loop call
        // enters case 4. Either way, control comes back into this loop, which logs and starts the
        // next wait.
        for (;;) {
            LiveRoomChatFragment frag = fragment;
            // Written once per pass, just before each 10-minute wait.
            Logger2.instance.d(frag.logTag, AppUtils.unscramble("siwoVwhe"));
            label = 3;
            Object delayResult = DelayKt.delay(600000L, this);
            if (delayResult == coroutinesuspended) return coroutinesuspended;
            label = 4;
            Object showResult = LiveRoomChatFragment.showOverlayTemporarily(frag, this);
            if (showResult == coroutinesuspended) return coroutinesuspended;
        }
    }
}
