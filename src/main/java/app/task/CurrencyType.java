/*
 * Continuation frame for TaskCache.getOrCreate, holding that method's locals and state across
 * suspension. On resume it stores the result, flags itself and calls getOrCreate again with null
 * arguments, which are then read back from the frame.
 */
package app.task;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class CurrencyType extends ContinuationImpl {

    public Object resultValue;

    public Function1 keyArg;

    public Object pendingResult;

    public TaskCache owner;

    public kotlinx.coroutines.sync.Mutex lockHandle;

    public int stateBits;

    public final TaskCache<Object, Object> body;

    public CurrencyType(TaskCache<Object, Object> cache, Continuation<? super CurrencyType> continuation) {
        super((Continuation) continuation);
        this.body = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // The sign bit tells getOrCreate that this frame is resuming, so the frame is reused
        // rather than wrapped. For example, 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return this.body.getOrCreate(null, null, this);
    }
}
