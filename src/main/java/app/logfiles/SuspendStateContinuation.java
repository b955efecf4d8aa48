/*
 * Continuation used by FeedbackWorker.uploadLogs: on resume it stores the result, sets the sign
 * bit of flags and calls uploadLogs again with null arguments and itself, so that call must take
 * its state from this object's fields.
 */
package app.logfiles;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {

    public int flags;
    public Serializable data;
    public Object savedObject;
    public FeedbackWorker helper;
    public ArrayList list;
    public String name;
    public Serializable serializedArg;
    public Object result;
    public final FeedbackWorker owner;

    public SuspendStateContinuation(FeedbackWorker receiver, Continuation completion) {
        super(completion);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object result = $result;
        this.result = result;
        int i = this.flags;
        this.flags = i | 0x80000000;
        return this.owner.uploadLogs(null, null, null, this);
    }
}
