/*
 * Hands the captured IM message to the message sender source reporter's reportMessageBeforePay. It
 * has a single step and never suspends: it rethrows a failed resume result, makes the report call
 * and completes with Unit.
 */
package app.chat2;

import com.netease.nim.base.common.util.MessageSenderSourceReporter;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReportPayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IMMessage message;

    public ReportPayCoroutine(IMMessage message, Continuation<? super ReportPayCoroutine> completion) {
        super(2, (Continuation) completion);
        this.message = message;
    }

    /**
     * Each launch gets a new instance bound to the same message. The scope value is ignored.
     */
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReportPayCoroutine(this.message, (Continuation) completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((ReportPayCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MessageSenderSourceReporter.INSTANCE.reportMessageBeforePay(this.message);
        return Unit.INSTANCE;
    }
}
