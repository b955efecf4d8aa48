/*
 * Suspending block that waits for a deferred CallBackEntity and returns it unchanged; it serves as
 * the body of the timed wait when a game closes. The first step awaits source. If await suspends,
 * the marker is returned and the value later comes back as obj at label 1, and both paths return
 * obj as the block's result.
 */
package app.bridge5;

import com.normetra.lib.game.model.bridge.CallBackEntity;

import app.util3.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public final class DelayedResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Deferred<CallBackEntity> source;
    /**
     * 0 before await, 1 after resumption; other values throw IllegalStateException.
     */
    public int label;

    public DelayedResultCoroutine(Deferred<CallBackEntity> source, Continuation<? super DelayedResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.source = source;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedResultCoroutine(source, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedResultCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // A failure of source propagates as an exception, either from await or from
            // throwOnFailure on resumption.
            obj = this.source.await(this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        }
        return obj;
    }
}
