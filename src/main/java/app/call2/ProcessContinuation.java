/*
 * Keeps the saved values and the resume flag for a suspended NotificationHelper.process call. On
 * resume it stores the result and calls process again with its owner and this frame.
 */
package app.call2;

import app.entry.NotificationEntry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object value, first, second, third, fourth;
    public NotificationEntry keyHolder;
    public int stateBits, flags;
    public final NotificationHelper owner;
    public String tag;

    public ProcessContinuation(NotificationHelper owner, Continuation<? super ProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit marks the call below as a resume of this frame.
        this.flags |= Integer.MIN_VALUE;
        // Only the owner and this frame carry data into the call; the other three arguments are
        // null.
        return NotificationHelper.process(owner, null, null, null, this);
    }
}
