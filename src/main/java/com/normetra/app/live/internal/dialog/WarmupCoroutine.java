/*
 * Runs one call, CouponDialogManager.showFirstValidCoupon with null and false, inside a coroutine,
 * and finishes with Unit once that call completes, discarding its result. invokeSuspend is a
 * two-state machine kept in label.
 */
package com.normetra.app.live.internal.dialog;

import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WarmupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public WarmupCoroutine() {
        super(0);
        throw null;
    }

    public WarmupCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WarmupCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create makes a new instance with label 0 and ignores the scope argument, so every
        // launch begins at the call.
        return (Continuation<Unit>) (Continuation) new WarmupCoroutine(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            CouponDialogManager manager = CouponDialogManager.INSTANCE;
            // label becomes 1 before the call, so when a suspended call resumes this method it
            // takes the else branch, rethrows any failure and returns Unit.
            this.label = 1;
            if (manager.showFirstValidCoupon(null, false, this) == obj2) {
                return obj2;
            }
        } else {
            // Any label other than 0 or 1 is an illegal state.
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
