/*
 * Continuation that resumes AppInit.runWithTimeout for its owner. On resume it records the result,
 * sets the sign bit of label so the callee recognises a resume and reuses this object, and then
 * re-enters runWithTimeout.
 */
package app.chat.msg;

import app.util3.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public final AppInit owner;
    public Object result;

    public RefreshContinuation(AppInit init, Continuation<? super RefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = init;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells runWithTimeout that this continuation is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object runDelayedInit = AppInit.runWithTimeout(this.owner, this);
        // The suspended marker passes through unchanged. Any other value is boxed as a Result
        // before it is returned.
        if (runDelayedInit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runDelayedInit;
        }
        return ResultBox.box(runDelayedInit);
    }
}
