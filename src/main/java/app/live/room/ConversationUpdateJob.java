package app.live.room;

import concurrency.CoroutineScope;

import coroutines.Continuation2;

import app.deal.DealManager;

import functions.Function2;

import inapp.InappMessageDial;

import intrinsics.CoroutineSingletons;

import runtime.ResultKt;
import runtime.Unit;

import suspending.SuspendLambda;

/**
 * Reports an order-paid update for a conversation through the deal dial. It has no suspension
 * point, so it completes on its first run.
 */
public final class ConversationUpdateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super Unit>, Object> {
    public final String $conversationId;
    public final String $updateEvent;

    public ConversationUpdateJob(String conversationId, String updateEvent, Continuation2<? super ConversationUpdateJob> continuation) {
        super(2, (Continuation2) continuation);
        this.$conversationId = conversationId;
        this.$updateEvent = updateEvent;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new ConversationUpdateJob(this.$conversationId, this.$updateEvent, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation2<? super Unit> continuation) {
        return ((ConversationUpdateJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A new manager is built on every run. Its enabled flag is cleared before getDeal is
        // called.
        DealManager dealManager = new DealManager();
        dealManager.enabled = false;
        InappMessageDial dial = dealManager.getDeal();
        // The third argument is always true here.
        dial.onOrderPaid(this.$conversationId, this.$updateEvent, true);
        return Unit.INSTANCE;
    }
}
