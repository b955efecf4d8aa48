package app.rtc2;

import java.lang.reflect.Method;
import java.util.Arrays;

import rCY.jp;
import rCY.qI;

import rQa.pw_2;

import rYo.Ge_2;

/**
 * Works like InvokeMethodContinuation, except that any failure, including an
 * InvocationTargetException from the target, propagates out of invokeSuspend.
 */
public final class InvokeRethrowContinuation extends rHG.kO implements pw_2 {
    public final Method method;
    public final Object receiver;
    public final Object[] args;

    public InvokeRethrowContinuation(Method method, Object receiver, Object[] args,
                                     rEv.aZ_2<? super InvokeRethrowContinuation> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.method = method;
        this.receiver = receiver;
        this.args = args;
    }

    @Override
    public final rEv.aZ_2<qI> create(Object value, rEv.aZ_2<?> completion) {
        Object obj = this.receiver;
        Object[] objArr = this.args;
        return (rEv.aZ_2<qI>) (rEv.aZ_2) new InvokeRethrowContinuation(this.method, obj, objArr, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InvokeRethrowContinuation) (Object) create((Ge_2) scope,
                (rEv.aZ_2) continuation)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
            jp.y(result);
            Object[] args = this.args;
            Object[] params = args == null ? new Object[0] : args;
            Object[] copy = Arrays.copyOf(params, params.length);
            this.method.invoke(this.receiver, copy);
            return qI.y;
        } catch (Throwable throwable) {
            // rethrow never returns normally. Its RuntimeException return type only lets the call
            // be written as a throw statement.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and the original throwable escapes unchanged,
        // whether checked or not.
        throw (T) thrown;
    }
}
