/*
 * Provides a three-argument suspend lambda with no effect: invoke ignores its first two arguments
 * and builds a new instance of arity 3 on the given continuation, and invokeSuspend only rethrows
 * a failed resume result before returning Unit.
 */
package app.chat2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

public final class MuteMemberHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MuteMemberHandler muteMemberHandler = new MuteMemberHandler(3, (Continuation) obj3);
        return muteMemberHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public MuteMemberHandler(int i, Continuation continuation) {
        super(i, continuation);
    }
}
