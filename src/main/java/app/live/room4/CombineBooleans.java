/*
 * Three-argument suspend lambda used as the transform of FlowKt.combine: it takes two Boolean
 * values and a continuation and returns their logical AND. invoke builds a fresh instance for each
 * call to hold the two inputs, so separate combinations share no state. invokeSuspend returns the
 * result at once and never suspends.
 */
package app.live.room4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CombineBooleans extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public boolean rightValue;
    public boolean leftValue;

    public CombineBooleans(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both inputs must be non-null Booleans, or the cast or unboxing throws.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        CombineBooleans combined = new CombineBooleans(3, (Continuation) obj3);
        combined.leftValue = booleanValue;
        combined.rightValue = booleanValue2;
        return combined.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.leftValue && this.rightValue);
    }
}
