/*
 * Per-value step for onEach on a flow of integers. Each call makes a fresh instance holding the
 * value and runs it right away. The value is passed to callback when callback is not null. The
 * step finishes without suspending, so each value is fully handled before the flow continues.
 */
package app.util3;

public final class IntCallbackFlow extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback;
    /**
     * Value for this run, copied in by create.
     */
    public int value;

    public IntCallbackFlow(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> callback,
                           kotlin.coroutines.Continuation<? super IntCallbackFlow> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.callback = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        IntCallbackFlow copy = new IntCallbackFlow(callback, (kotlin.coroutines.Continuation) completion);
        // Any Number is accepted and truncated by intValue; a non-Number throws
        // ClassCastException.
        copy.value = ((Number) value).intValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // The first argument is the emitted value, not a collector; it is unboxed and boxed again
        // before create.
        int intValue = ((Number) collector).intValue();
        return ((IntCallbackFlow) (Object) create(Integer.valueOf(intValue), (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        int value = this.value;
        kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callStateChange = callback;
        if (callStateChange != null) {
            callStateChange.invoke(Integer.valueOf(value));
        }
        return kotlin.Unit.INSTANCE;
    }
}
