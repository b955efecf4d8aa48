package app.chat.filter;

import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.Dispatchers;

/**
 * MutableSharedFlow never completes, so collect returns only when the scope is cancelled.
 */
public final class DebouncedMessageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public DebouncedMessageCollector(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new DebouncedMessageCollector(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((DebouncedMessageCollector) (Object) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // queue each message, then drain the queue in batches once the flow goes quiet
            Flow flow = FlowKt.debounce(FlowKt.flowOn(FlowKt.onEach((MutableSharedFlow) MessageCache.messageFlow.getValue(),
                    new PendingMessageEnqueuer(2, null)), Dispatchers.getIO()), 500L);
            // flowOn runs on IO, as the queued messages go to the database.
            // Messages dropped by debounce were already queued, and the drainer empties the whole
            // queue, so none of them are lost.
            PendingMessageDrainer drainer = PendingMessageDrainer.instance;
            this.label = 1;
            if (flow.collect(drainer, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
