/*
 * Serves as the continuation frame for RecentSessionSync.processContacts. Its fields hold that
 * function's values across suspensions, and invokeSuspend stores the resumed result and re-enters
 * processContacts with this frame and null for the other argument.
 */
package app.chat.session;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SessionSyncContinuation extends ContinuationImpl {
    public final RecentSessionSync owner;
    public RecentContact lastContact;
    public Object result;
    public int index;
    public int total;
    public int pageIndex;
    public int stateFlags;
    public List contacts;
    public ArrayList addedContacts;
    public Map contactMap;
    public ArrayList keptContacts;
    public ArrayList newContacts;
    public int offset;
    public int count;
    public Object value;

    public SessionSyncContinuation(RecentSessionSync owner, Continuation<? super SessionSyncContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the other 31 bits of
        // stateFlags unchanged.
        stateFlags |= Integer.MIN_VALUE;
        return RecentSessionSync.processContacts(owner, null, this);
    }
}
