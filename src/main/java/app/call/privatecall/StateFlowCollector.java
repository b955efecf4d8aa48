/*
 * Suspendable block that collects the UI state flow of the private call fragment's roomViewModel
 * with collectLatest. Each value is handed to a new UiStateCollector. collectLatest cancels the
 * handling of one value when a newer one arrives. It stays suspended while collection lasts, so
 * this block finishes only when collection ends or its scope is cancelled.
 */
package app.call.privatecall;

import app.call.CallViewModel;
import app.util3.AppUtils;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * 0 on first entry, 1 once collection has started; resuming in state 1 only checks the result
     * and returns Unit.
     */
    public int state;
    public final PrivateCallFragment owner;
    public StateFlowCollector(PrivateCallFragment privateCallFragment, kotlin.coroutines.Continuation<? super StateFlowCollector> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = privateCallFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StateFlowCollector(this.owner, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateFlowCollector) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        if(state != 0) {
            if(state != 1) {
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            kotlin.ResultKt.throwOnFailure(result);
        }
        else {
            kotlin.ResultKt.throwOnFailure(result);
            PrivateCallFragment fragment = this.owner;
            CallViewModel viewModel = fragment.roomViewModel;
            // With no view model or no flow the block returns at once and nothing is collected.
            if(viewModel != null) {
                StateFlow flow = viewModel.getUiState();
                if(flow != null) {
                    UiStateCollector collector = new UiStateCollector(fragment, null);
                    // state is set before collectLatest so that a resume after its suspension
                    // lands in the state-1 branch instead of starting a second collection.
                    this.state = 1;
                    return FlowKt.collectLatest(flow, collector, this) == coroutine_SUSPENDED ? coroutine_SUSPENDED : kotlin.Unit.INSTANCE;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
