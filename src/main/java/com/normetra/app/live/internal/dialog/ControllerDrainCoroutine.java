/*
 * Coroutine body that calls LiveDialogController.requestPermission once for its controller and
 * then finishes with Unit. It runs as a two-state machine: label 0 is the first run, and label 1
 * is the resume after requestPermission suspended. create builds a fresh copy for each launch, and
 * invoke runs that copy from state 0.
 */
package com.normetra.app.live.internal.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util3.AppUtils;

public final class ControllerDrainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveDialogController controller;

    public ControllerDrainCoroutine(LiveDialogController controller, Continuation<? super ControllerDrainCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ControllerDrainCoroutine(controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ControllerDrainCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Any label other than 0 or 1 means the object was resumed in a state it never entered, so
        // it throws.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // The label is set before the call so that a later resume lands in the label 1 branch,
            // which only rethrows a failure and then returns Unit.
            this.label = 1;
            if (LiveDialogController.requestPermission(controller, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
