/*
 * Runs as a coroutine body that loads the messages for the view model's session and turns each one
 * into screen state. On first entry it asks MessageRepository for a Flow keyed by the session id,
 * drops null values, and collects the rest with a StateEmitter that writes back to the same view
 * model. The label field records that collection has started, so a resumed call only checks the
 * result and finishes, and any other label value throws IllegalStateException.
 */
package app.chat2;

import app.data.MessageRepository;

import app.util3.AppUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlowStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SessionViewModel viewModel;

    public FlowStateLoader(SessionViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same view model, so label starts at 0 for
        // every run.
        return (Continuation<Unit>) (Continuation) new FlowStateLoader(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlowStateLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            SessionViewModel viewModel = this.viewModel;
            MessageRepository repository = viewModel.sessionState;
            String sessionId = viewModel.getSessionId();
            // Calling getClass on the repository throws NullPointerException if sessionState is
            // null, even though loadMessages itself is called statically.
            repository.getClass();
            Flow flow = FlowKt.filterNotNull(MessageRepository.loadMessages(sessionId));
            FlowCollector emitter = new StateEmitter(this.viewModel);
            // Set before collect so that, if collect suspends, the resume lands in the label 1
            // branch instead of starting a second collection.
            this.label = 1;
            if (flow.collect(emitter, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
