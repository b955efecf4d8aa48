/*
 * Runs the body of one show report. It sends the event through reportMessage, then calls
 * MessageShowExtKt.setShowLocal and logs the boolean it returns. It finishes in a single step
 * because nothing in the body suspends.
 */
package com.netease.nim.base.common.util;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

final class MessageShowReportCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * State-machine index; it stays 0 because the body has no suspension point.
     */
    int label;
    final IMMessage message;

    public MessageShowReportCoroutine(IMMessage message, Continuation<? super MessageShowReportCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a fresh instance for the same message, so label starts at 0.
        return (Continuation<Unit>) (Continuation) new MessageShowReportCoroutine(message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MessageShowReportCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A second resume of the same instance is rejected, because a finished body must not run
        // again.
        if (this.label != 0) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Rethrows if the coroutine was started with a failed result, before anything is reported.
        ResultKt.throwOnFailure(obj);
        MessageSenderSourceReporter.INSTANCE.reportMessage(message, AppUtils.unscramble("crvs_hcmeaiawesegeoseh__t"));
        // Called after reporting, so if reportMessage throws, the local flag is not set.
        boolean showLocal = MessageShowExtKt.setShowLocal(message);

        StringBuilder stringBuilder = new StringBuilder();
        LiveEventHandler.appendAndLogBool("soaSch oLltwe", stringBuilder, showLocal, Logger2.INSTANCE, AppUtils.unscramble("MgwrshosRroepSeeeat"));
        return Unit.INSTANCE;
    }
}
