package app.chat.msg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation of AppInit.runWithTimeout: holds its label and the result it resumes with, and
 * on resumption runs runWithTimeout again with the high bit of the label set.
 */
public final class TimedRunContinuation extends ContinuationImpl {
    public final AppInit owner;
    public Object result;
    public int label;

    public TimedRunContinuation(AppInit owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppInit.runWithTimeout(this.owner, this);
    }
}
