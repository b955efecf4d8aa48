/*
 * Wraps a MutableSharedFlow and forwards every flow operation to it, adding emitOrLaunch for
 * callers that cannot suspend. The constructor reads a bit mask to pick defaults: bits 1, 2 and 4
 * replace replay, extra capacity and overflow policy, and the inner flow is created only when bit
 * 8 is set. When the non-suspending emit is rejected, a coroutine on a shared main-thread scope
 * performs the suspending emit instead.
 */
package app.util3;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class BufferedFlow<T> implements MutableSharedFlow<T> {
    public static final kotlinx.coroutines.CoroutineScope defaultScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    public final MutableSharedFlow<T> delegate;

    /**
     * Two-state machine for the fallback emit. State 0 calls the suspending emit and returns the
     * suspension marker if that emit parks, and state 1 finishes after it resumes. An emit that
     * completes at once falls through from 0 to 1 directly, and any other state throws.
     */
    final class EmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        private final T value;

        public int state;

        EmitCoroutine(T value, Continuation continuation) {
            super(2, continuation);
            this.value = value;
        }

        @Override
        public final Continuation create(Object object, Continuation continuation) {
            return new EmitCoroutine(value, continuation);
        }

        @Override
        public final Object invoke(Object object, Object completion) {
            return ((EmitCoroutine) create(object, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (this.state) {
                case 0:
                    ResultKt.throwOnFailure(object);
                    this.state = 1;
                    if (delegate.emit(value, this) == obj) {
                        return obj;
                    }
                case 1:
                    ResultKt.throwOnFailure(object);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        }
    }

    /**
     * Example: mask 15 ignores the three passed arguments and builds a flow with replay 0, extra
     * capacity 1 and SUSPEND overflow; with bit 8 clear the delegate stays null.
     */
    public BufferedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        if ((mask & 1) != 0) {
            replay = 0;
        }
        if ((mask & 2) != 0) {
            extraBufferCapacity = 1;
        }
        if ((mask & 4) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        MutableSharedFlow<T> flow = null;
        if ((mask & 8) != 0) {
            flow = SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
        }
        this.delegate = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        return this.delegate.emit(value, continuation);
    }

    @Override
    public final List getReplayCache() {
        return this.delegate.getReplayCache();
    }

    @Override
    public final StateFlow getSubscriptionCount() {
        return this.delegate.getSubscriptionCount();
    }

    @Override
    public final void resetReplayCache() {
        this.delegate.resetReplayCache();
    }

    @Override
    public final boolean tryEmit(T value) {
        return this.delegate.tryEmit(value);
    }

    public final void emitOrLaunch(T value) {
        // tryEmit returns false when it would have to wait, such as a full buffer under SUSPEND
        // overflow; the launched coroutine then waits for room.
        if (!tryEmit(value)) {
            kotlinx.coroutines.BuildersKt.launch(defaultScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmitCoroutine(value, null));
        }
    }
}
