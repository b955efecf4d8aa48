/*
 * Coroutine body that asks the app config to show the extra-gift specie notice popup, then
 * completes with Unit. invokeSuspend runs a two-state machine on label. State 0 calls showPopup
 * and either returns the suspension marker or falls through; state 1 handles the resumption after
 * that call; any other label throws IllegalStateException.
 */
package com.normetra.app.live.internal.dialog;

import app.config4.ConfigHolder;
import app.protocol.PopupType;
import app.util3.StringDecoder2;
import config.ConfigSource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SpecieNoticeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    /**
     * Always throws NullPointerException, so instances come only from the two-argument
     * constructor.
     */
    public SpecieNoticeTask() {
        super(0);
        throw null;
    }

    public SpecieNoticeTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Builds a fresh task with arity 2 and label 0, so each invoke starts from the first
        // state.
        return (Continuation<Unit>) (Continuation) new SpecieNoticeTask(2, completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SpecieNoticeTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons token = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // A failure result passed in is rethrown before showPopup is called.
            ResultKt.throwOnFailure(obj);
            ConfigSource conf = ConfigHolder.getConfig();
            PopupType type = PopupType.POPUP_TYPE_EXTRA_GIFT_SPECIE_NOTICE;
            // label must be set before the call, so that a later resumption takes the state-1
            // branch.
            this.label = 1;
            // If showPopup suspends, the marker is returned and this method is re-entered later
            // with label 1.
            if (conf.showPopup(type, this) == token) {
                return token;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            // On resumption, only a failure from showPopup is rethrown; a successful value is
            // ignored.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
