package app.util3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow action that runs action once and emits nothing.
 */
public final class OnCompleteAction extends rHG.kO implements rQa.pw_2 {

    public final rQa.aB<rCY.qI> action;

    public OnCompleteAction(rQa.aB<rCY.qI> action, rEv.aZ_2<? super OnCompleteAction> completion) {
        super(2, (rEv.aZ_2) completion);
        this.action = action;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object collector, rEv.aZ_2<?> continuation) {
        // The collector is not kept; only the action carries over to the new instance.
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new OnCompleteAction((rQa.aB) action, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((OnCompleteAction) (Object) create((FlowCollector) collector, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        rQa.aB<rCY.qI> others = action;
        // A null action makes the call a no-op; the flow carries on either way.
        if (others != null) {
            others.invoke();
        }
        return rCY.qI.y;
    }
}
