package app.rtc2;

import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import java.lang.reflect.Method;
import java.util.Arrays;

import rCY.jp;
import rCY.qI;

import rQa.pw_2;

import rYo.Ge_2;

/**
 * Coroutine job that invokes one method reflectively with fixed arguments. Failures are logged and
 * never thrown out of the job.
 */
public final class InvokeMethodContinuation extends rHG.kO implements pw_2 {
    public final Method method;
    public final Object receiver;
    public final Object[] args;

    public InvokeMethodContinuation(Method method, Object receiver, Object[] args,
                                    rEv.aZ_2<? super InvokeMethodContinuation> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.method = method;
        this.receiver = receiver;
        this.args = args;
    }

    @Override
    public final rEv.aZ_2<qI> create(Object value, rEv.aZ_2<?> completion) {
        Object obj = this.receiver;
        Object[] objArr = this.args;
        // Builds a fresh job with the same method, receiver and arguments, and ignores value.
        return (rEv.aZ_2<qI>) (rEv.aZ_2) new InvokeMethodContinuation(this.method, obj, objArr, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InvokeMethodContinuation) (Object) create((Ge_2) scope,
                (rEv.aZ_2) continuation)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        jp.y(result);
        try {
            Method m = this.method;
            Object r = this.receiver;
            Object[] args = this.args;
            // Null args become an empty array, so a method with no parameters can still be
            // invoked. invoke gets a copy, not the stored array.
            Object[] params = args == null ? new Object[0] : args;
            m.invoke(r, Arrays.copyOf(params, params.length));
        } catch (Exception e) {
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("dosiAanrnggB-qaEee");
            LiveEventHandler.appendAndLogError("pAa retrrtrnnseoa=nooi", new StringBuilder(), e, logger, tag);
        }
        return qI.y;
    }
}
