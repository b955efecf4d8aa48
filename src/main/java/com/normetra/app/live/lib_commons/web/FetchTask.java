package com.normetra.app.live.lib_commons.web;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The block that LoadRemoteInfoCoroutine runs on the IO dispatcher: posts the page's request JSON (its url and
 * params) through CrashJsPoster and returns the answer's body, or null when the post failed.
 */
public final class FetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String json;

    public FetchTask(String json, Continuation<? super FetchTask> completion) {
        super(2, (Continuation) completion);
        this.json = json;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchTask(json, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FetchTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // post blocks until the answer arrives; the caller runs this block on the IO dispatcher.
        return new CrashJsPoster(json).post();
    }
}
