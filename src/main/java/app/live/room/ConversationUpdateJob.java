/*
 * Coroutine body that does its work in one step, without suspending. It builds a DealManager, sets
 * enabled to false, gets the manager's ServiceOrderListener and calls bindUser with the captured
 * conversation id, update-event string and true. create and invoke follow the suspend-lambda
 * protocol: both strings are copied into a fresh instance, which is started with Unit.
 */
package app.live.room;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.deal.DealManager;

import kotlin.jvm.functions.Function2;

import pay4.ServiceOrderListener;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConversationUpdateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $conversationId;
    public final String $updateEvent;

    public ConversationUpdateJob(String conversationId, String updateEvent, Continuation<? super ConversationUpdateJob> continuation) {
        super(2, (Continuation) continuation);
        this.$conversationId = conversationId;
        this.$updateEvent = updateEvent;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConversationUpdateJob(this.$conversationId, this.$updateEvent, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ConversationUpdateJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // No label is kept because there is no suspension point. invokeSuspend runs its body once
        // and first rethrows a failed start result.
        ResultKt.throwOnFailure(result);
        DealManager dealManager = new DealManager();
        // enabled is cleared before getDeal, so the listener comes from a manager that is already
        // disabled.
        dealManager.enabled = false;
        ServiceOrderListener dial = dealManager.getDeal();
        dial.bindUser(this.$conversationId, this.$updateEvent, true);
        return Unit.INSTANCE;
    }
}
