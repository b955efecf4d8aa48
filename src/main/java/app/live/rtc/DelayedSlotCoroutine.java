/*
 * Suspendable block that waits 300 ms and then passes one VideoSlot to the owner's sendOperation.
 * invokeSuspend is a three-state machine. Label 0 starts the delay. Label 1 resumes after the
 * delay and falls through to build and send the slot. Label 2 resumes after a suspended send and
 * returns Unit.
 */
package app.live.rtc;

import app.util3.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Waits 300 ms, then sends a VideoSlot with default settings to the owner.
 */
public final class DelayedSlotCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point, from 0 to 2; any other value throws IllegalStateException.
     */
    public int label;
    public final LiveRtcManager owner;

    public DelayedSlotCoroutine(LiveRtcManager owner, kotlin.coroutines.Continuation<? super DelayedSlotCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DelayedSlotCoroutine(this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always runs a new instance built through create, so each run starts at label 0.
        return ((DelayedSlotCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            default: {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            case 2: {
                kotlin.ResultKt.throwOnFailure(object);
                return Unit.INSTANCE;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(object);
                break;
            }
            case 0: {
                kotlin.ResultKt.throwOnFailure(object);
                this.label = 1;
                // If the delay finishes without suspending, break falls through to the send at
                // once.
                if (DelayKt.delay(300L, this) != coroutineSingletons) {
                    break;
                }
                return coroutineSingletons;
            }
        }
        // Flags 62 are 2+4+8+16+32, so render mode, view, mirror and setup mode become 0, null,
        // false and 0 whatever is passed. The constructor does not check bit 32.
        VideoSlot videoSlot = new VideoSlot(AppUtils.unscramble("rn_citti"), 0, null, false, 0, 62);
        // Label 2 is set first so that a suspended send resumes into the case that only rethrows a
        // failure.
        this.label = 2;
        if (owner.sendOperation(videoSlot, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
