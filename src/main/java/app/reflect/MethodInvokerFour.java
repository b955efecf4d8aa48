/*
 * Wraps one reflective method call as a Kotlin suspend lambda of two parameters, so it can serve
 * as a coroutine body. invoke() builds a fresh instance through create() that keeps method,
 * receiver and args but takes the new continuation, then runs invokeSuspend() at once with Unit.
 * invokeSuspend() calls the method once, drops its return value and returns Unit without ever
 * suspending.
 */
package app.reflect;

import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MethodInvokerFour extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Throws the given Throwable unchanged. The generic cast is erased, so checked exceptions pass
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * sneakyRethrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    public final Method method;

    public final Object receiver;

    public final Object[] args;

    public MethodInvokerFour(
            Method method,
            Object receiver,
            Object[] args,
            Continuation<? super MethodInvokerFour> completion) {

        // Arity 2 matches Function2, and completion is the continuation resumed when the body
        // finishes.
        super(2, (Continuation) completion);
        this.method = method;
        this.receiver = receiver;
        this.args = args;
    }

    @Override
    public final Continuation<Unit> create(
            Object value,
            Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new MethodInvokerFour(
                this.method,
                this.receiver, this.args, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object coroutinescope, Object continuation) {
        return ((MethodInvokerFour) (Object) this.create((CoroutineScope) coroutinescope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resumed value carries a failure; otherwise that value is ignored.
            ResultKt.throwOnFailure($result);
            Object[] storedArgs = this.args;
            // args must be non-null here, because copyOf reads its length. The method receives a
            // copy, so the stored array itself is never passed out.
            Object[] argsCopy = Arrays.copyOf(storedArgs, storedArgs.length);
            // An exception thrown by the target arrives wrapped in InvocationTargetException, and
            // the catch below rethrows that wrapper as it is.
            this.method.invoke(this.receiver, argsCopy);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }
}
