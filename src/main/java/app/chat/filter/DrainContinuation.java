/*
 * Holds the suspended state of PendingMessageDrainer.drainPending, which is the drained batch, the
 * resume point and the result passed back, and re-enters drainPending when the batch insert
 * resumes.
 */
package app.chat.filter;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrainContinuation extends ContinuationImpl {
    public int label;
    public ArrayList drainedList;
    public final PendingMessageDrainer<Object> owner;
    public Object result;

    public DrainContinuation(PendingMessageDrainer<Object> pendingMessageDrainer, Continuation<? super DrainContinuation> continuation2) {
        super((Continuation) continuation2);
        this.owner = pendingMessageDrainer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks this as a resume, so drainPending reuses this object and
        // clears the bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.drainPending(this);
    }
}
