package app.call.privatecall;

import app.call.CallViewModel;
import app.util3.AppUtils;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Suspendable block that collects the fragment's UI state with UiStateCollector for as long as it
 * runs.
 */
public final class StateFlowCollector extends rHG.kO implements rQa.pw_2 {

    public int state;
    public final PrivateCallFragment owner;
    public StateFlowCollector(PrivateCallFragment privateCallFragment, rEv.aZ_2<? super StateFlowCollector> completion) {
        super(2, (rEv.aZ_2) completion);
        this.owner = privateCallFragment;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new StateFlowCollector(this.owner, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateFlowCollector) create(scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_SUSPENDED = rFr.aB.COROUTINE_SUSPENDED;
        int state = this.state;
        // Resuming in state 1 means collection has ended; any other non-zero state is invalid.
        if(state != 0) {
            if(state != 1) {
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            rCY.jp.y(result);
        }
        else {
            rCY.jp.y(result);
            PrivateCallFragment fragment = this.owner;
            CallViewModel viewModel = fragment.roomViewModel;
            // With no view model or no uiState the block ends at once without collecting.
            if(viewModel != null) {
                StateFlow flow = viewModel.uiState;
                if(flow != null) {
                    UiStateCollector collector = new UiStateCollector(fragment, null);
                    this.state = 1;
                    // collectLatest cancels the previous collector run when a new state arrives,
                    // so only the newest state is fully handled.
                    return FlowKt.collectLatest(flow, collector, this) == coroutine_SUSPENDED ? coroutine_SUSPENDED : rCY.qI.y;
                }
            }
        }
        return rCY.qI.y;
    }
}
