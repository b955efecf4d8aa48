package app.events6;

import app.util3.AppUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rQa.pw_2;

import rYo.Ge_2;

/**
 * A coroutine that emits a value to the holder's events SharedFlow.
 */
public final class EmitValueCoroutine extends rHG.kO implements pw_2 {
    public int label;
    public final EventFlow<Object> holder;
    public final Object value;

    public EmitValueCoroutine(EventFlow<Object> holder, Object value, aZ_2<? super EmitValueCoroutine> completion) {
        super(2, (aZ_2) completion);
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final aZ_2<qI> create(Object scope, aZ_2<?> completion) {
        return (aZ_2<qI>) (aZ_2) new EmitValueCoroutine(this.holder, this.value, (aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EmitValueCoroutine) (Object) create((Ge_2) scope, (aZ_2) completion)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        aB suspended = aB.COROUTINE_SUSPENDED;
        int label = this.label;
        // Only labels 0 and 1 are valid, and resuming at 1 means the emit has already finished.
        if (label != 0) {
            if (label == 1) {
                jp.y(result);
                return qI.y;
            }
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        jp.y(result);
        MutableSharedFlow<Object> events = holder.events;
        // emit can suspend while the SharedFlow buffer has no room. Label 1 is set first so that
        // the resumption just completes.
        this.label = 1;
        if (events.emit(value, this) == suspended) {
            return suspended;
        }
        return qI.y;
    }
}
