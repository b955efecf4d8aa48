package app.util3;

/**
 * Per-value action that hands each emitted int to callback.
 */
public final class IntCallbackFlow extends rHG.kO implements rQa.pw_2 {

    public final rQa.kg_2<Integer, rCY.qI> callback;
    public int value;

    public IntCallbackFlow(rQa.kg_2<? super Integer, rCY.qI> callback,
                           rEv.aZ_2<? super IntCallbackFlow> completion) {
        super(2, (rEv.aZ_2) completion);
        this.callback = (rQa.kg_2<Integer, rCY.qI>) callback;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        IntCallbackFlow copy = new IntCallbackFlow(callback, (rEv.aZ_2) completion);
        // Any Number is accepted and truncated to int; a value that is not a Number throws
        // ClassCastException.
        copy.value = ((Number) value).intValue();
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) copy;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        int intValue = ((Number) collector).intValue();
        return ((IntCallbackFlow) (Object) create(Integer.valueOf(intValue), (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        int value = this.value;
        rQa.kg_2<Integer, rCY.qI> callStateChange = callback;
        // A null callback skips the value, but the flow still proceeds.
        if (callStateChange != null) {
            callStateChange.invoke(Integer.valueOf(value));
        }
        return rCY.qI.y;
    }
}
