/*
 * A two-argument Kotlin suspend lambda that takes a Boolean and hands it back boxed, without ever
 * suspending. invoke builds a fresh instance through create, which unboxes the first argument into
 * flag. It then runs invokeSuspend on that instance, so each call works on its own copy of the
 * flag.
 */
package app.live.gift2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        BooleanSuspendLambda itemView = new BooleanSuspendLambda(2, continuation);
        // The cast throws ClassCastException if the argument is not a Boolean, and unboxing throws
        // if it is null.
        itemView.flag = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) itemView;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean value = ((Boolean) p1).booleanValue();
        return ((BooleanSuspendLambda) (Object) create(Boolean.valueOf(value), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The suspended marker is never returned, so the caller gets the stored flag on the first
        // run.
        return Boolean.valueOf(this.flag);
    }

    public BooleanSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
