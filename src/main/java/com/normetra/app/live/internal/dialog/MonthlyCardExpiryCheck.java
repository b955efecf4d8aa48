/*
 * Coroutine body that decides whether to announce that a monthly card is about to expire. invoke
 * builds a fresh copy through create and runs invokeSuspend at once. invokeSuspend looks up
 * whether a calendar event exists for the key at the current time, logs daysLeft with that result,
 * and posts a MonthlyCardEvent when daysLeft is three or less and no event was found. It never
 * suspends, so one call completes it and returns Unit.
 */
package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.lib_commons.model.MonthlyCardList;

import app.events5.EventBus;
import app.live.tabs.CalendarEventChecker;
import app.live.tabs.RecordKey;
import app.util3.Logger2;
import app.util3.StringDecoder2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MonthlyCardExpiryCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final long daysLeft;
    public final MonthlyCardList cardList;

    public MonthlyCardExpiryCheck(String key, long daysLeft, MonthlyCardList cardList, Continuation<? super MonthlyCardExpiryCheck> completion) {
        // Arity 2 matches the two Function2 arguments: the receiver and the continuation.
        super(2, (Continuation) completion);
        this.key = key;
        this.daysLeft = daysLeft;
        this.cardList = cardList;
    }

    /**
     * Copies the three captured values into a new instance bound to the given completion, so each
     * launch runs on its own state.
     */
    @Override public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MonthlyCardExpiryCheck(key, daysLeft, cardList, (Continuation) completion);
    }

    @Override public Object invoke(Object obj, Object obj2) {
        return ((MonthlyCardExpiryCheck) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons token = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);

        long now = System.currentTimeMillis();
        RecordKey recordKey = new RecordKey(now, key);
        boolean hasEvent = CalendarEventChecker.hasCalendarEvent(recordKey);

        Logger2 logger = Logger2.INSTANCE;
        String tag = StringDecoder2.unscramble("xsasDhiUgo-rle");
        String msg = StringDecoder2.unscramble("cee rca=agtr pdnaale") + daysLeft + StringDecoder2.unscramble(",ts=xie") + hasEvent;
        logger.d(tag, msg);
        // Both conditions must hold. For example, daysLeft 2 with no calendar event posts;
        // daysLeft 2 with an event, or daysLeft 5, posts nothing. Zero and negative values also
        // count as due.
        if (daysLeft <= 3L) {
            if (!hasEvent) {
                EventBus bus = EventBus.INSTANCE;
                String evtName = StringDecoder2.unscramble("show");
                MonthlyCardEvent evt = new MonthlyCardEvent(this.cardList);
                EventBus.post(evt);

            }
        }
        return Unit.INSTANCE;
    }
}
