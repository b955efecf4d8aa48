/*
 * Runs connection.openSocket for the captured request as a coroutine body and returns whatever it
 * yields, whether it completes directly or after suspending. Label 0 makes the call, and label 1
 * receives the resumed value.
 */
package app.connection;

import app.callback5.ResourceKey;

import app.util3.AppUtils;

/*
 * Runs WebSocketConnection.openSocket for a request and returns its result.
 */
public final class RequestRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public int label;
    public final WebSocketConnection connection;
    public final ResourceKey request;

    /**
     * The connection and request are kept so that create can copy them into each fresh instance.
     */
    public RequestRunner(WebSocketConnection connection2, ResourceKey request2, kotlin.coroutines.Continuation<? super RequestRunner> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        connection = connection2;
        request = request2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RequestRunner(connection, request, (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * The coroutine argument obj is ignored, and the body always starts from Unit.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RequestRunner) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object wantedResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            this.label = 1;
            // label is 1 before the call, so a suspended openSocket resumes into the branch that
            // returns its value.
            obj = connection.openSocket(request, this);
            if (obj == wantedResult) {
                return wantedResult;
            }
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        // Both paths return openSocket's value unchanged, so the launcher receives exactly what
        // openSocket produced.
        return obj;
    }
}
