/*
 * Serves as the continuation frame for RecentSessionSync.updateContacts: on resume it saves the
 * result, sets the sign bit of label and calls updateContacts again with this frame and null for
 * both other arguments.
 */
package app.chat.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
    public final RecentSessionSync owner;
    public int label;
    public int state;
    public Object result;

    public SyncContinuation(RecentSessionSync owner, Continuation<? super SyncContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return RecentSessionSync.updateContacts(owner, null, null, this);
    }
}
