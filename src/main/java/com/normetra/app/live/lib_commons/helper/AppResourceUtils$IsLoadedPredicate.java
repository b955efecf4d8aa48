/*
 * A suspend predicate that reports whether the value it is given is non-null, which lets
 * getResourceSuspend wait on resourceFlow. invoke calls create to build a fresh instance holding
 * the argument in value, then runs invokeSuspend on that instance. invokeSuspend returns
 * Boolean.TRUE for a non-null map and Boolean.FALSE otherwise, and it never suspends.
 */
package com.normetra.app.live.lib_commons.helper;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AppResourceUtils$IsLoadedPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each evaluation works on its own copy, so the instance passed to FlowKt.first never
        // stores a value itself.
        AppResourceUtils$IsLoadedPredicate copy = new AppResourceUtils$IsLoadedPredicate(2, continuation);
        copy.value = value;
        return (Continuation) copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AppResourceUtils$IsLoadedPredicate) create((Map) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        CoroutineSingletons s = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(arg0);
        return (Map) value != null ? Boolean.TRUE : Boolean.FALSE;
    }

    public AppResourceUtils$IsLoadedPredicate() {
        super(0);
        throw null;
    }

    /**
     * Arity 2 matches Function2: the flow value plus the continuation.
     */
    public AppResourceUtils$IsLoadedPredicate(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
