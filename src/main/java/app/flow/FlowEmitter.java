package app.flow;

import app.util3.AppUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

import rCY.jp;
import rCY.qI;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;

/**
 * Coroutine body that emits one fixed value into the flow's shared events. Each create() returns a
 * fresh instance starting at label 0.
 */
public final class FlowEmitter extends kO implements pw_2 {

    public int label;

    public final EventFlow<Object> sharedFlow;

    public final Object value;

    public FlowEmitter(EventFlow<Object> sharedFlow, Object value, rEv.aZ_2<? super FlowEmitter> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.sharedFlow = sharedFlow;
        this.value = value;
    }

    @Override
    public final rEv.aZ_2<qI> create( Object obj,  rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<qI>) (rEv.aZ_2) new FlowEmitter(this.sharedFlow, this.value, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke( Object obj,  Object obj2) {
        return ((FlowEmitter) (Object) create((Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                jp.y(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            jp.y(obj);
            MutableSharedFlow<Object> mutableSharedFlow = this.sharedFlow.events;
            // The label is set before emit, so a suspended emit resumes at label 1 and completes
            // without emitting a second time.
            this.label = 1;
            if (mutableSharedFlow.emit(this.value, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return qI.y;
    }
}
