/*
 * Runs one reflective method call as a Kotlin coroutine body, like InvokeMethodContinuation, but
 * lets every Throwable escape the coroutine unchanged instead of logging it. invoke builds a fresh
 * instance through create and runs invokeSuspend, which calls the method with a copy of args and
 * returns Unit without suspending.
 */
package app.rtc2;

import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeRethrowContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Method method;
    public final Object receiver;
    public final Object[] args;

    public InvokeRethrowContinuation(Method method, Object receiver, Object[] args,
                                     kotlin.coroutines.Continuation<? super InvokeRethrowContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.method = method;
        this.receiver = receiver;
        this.args = args;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        Object obj = this.receiver;
        Object[] objArr = this.args;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new InvokeRethrowContinuation(this.method, obj, objArr, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InvokeRethrowContinuation) (Object) create((CoroutineScope) scope,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Object[] args = this.args;
            Object[] params = args == null ? new Object[0] : args;
            // The target gets a copy of the array. An empty array replaces null args so that
            // methods with no parameters work.
            Object[] copy = Arrays.copyOf(params, params.length);
            this.method.invoke(this.receiver, copy);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the given Throwable unchecked. The cast to T is erased, so checked exceptions pass
     * without a throws clause. It never returns; the RuntimeException return type only lets
     * callers write throw rethrow(...) so the compiler sees that the branch ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
