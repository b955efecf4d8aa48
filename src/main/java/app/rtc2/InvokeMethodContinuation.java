/*
 * Runs one reflective method call as a Kotlin coroutine body, so callers can start it on a
 * dispatcher with BuildersKt.launch. The coroutine machinery calls invoke, which builds a fresh
 * instance through create and runs invokeSuspend on it. That step performs the call, logs any
 * exception instead of passing it on, and ends with Unit without ever suspending.
 */
package app.rtc2;

import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeMethodContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Method method;
    public final Object receiver;
    public final Object[] args;

    public InvokeMethodContinuation(Method method, Object receiver, Object[] args,
                                    Continuation<? super InvokeMethodContinuation> continuation) {
        // Arity 2 matches the Function2 shape of scope and continuation that launch uses to start
        // the block.
        super(2, (Continuation) continuation);
        this.method = method;
        this.receiver = receiver;
        this.args = args;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object obj = this.receiver;
        Object[] objArr = this.args;
        // Returns a new instance with the same method, receiver and args, bound to the given
        // completion, so each start gets its own continuation state.
        return (Continuation<Unit>) (Continuation) new InvokeMethodContinuation(this.method, obj, objArr, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InvokeMethodContinuation) (Object) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; on a normal start the value is Unit and
        // this passes.
        ResultKt.throwOnFailure(result);
        try {
            Method m = this.method;
            Object r = this.receiver;
            Object[] args = this.args;
            // A null args array becomes an empty one, so a method with no parameters can still be
            // called.
            Object[] params = args == null ? new Object[0] : args;
            m.invoke(r, Arrays.copyOf(params, params.length));
        } catch (Exception e) {
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("dosiAanrnggB-qaEee");
            LiveEventHandler.appendAndLogError("pAa retrrtrnnseoa=nooi", new StringBuilder(), e, logger, tag);
        }
        return Unit.INSTANCE;
    }
}
