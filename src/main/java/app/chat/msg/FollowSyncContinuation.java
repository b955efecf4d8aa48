/*
 * Continuation for CacheStore.syncFollow: on resume it saves the result, sets the sign bit of
 * state to mark the call as a resumption, and calls syncFollow again with the same host, null for
 * user and list, and itself.
 */
package app.chat.msg;

import com.normetra.app.live.lib_commons.model.FollowInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowSyncContinuation extends ContinuationImpl {
    public int state;
    public UserInfo user;
    public Object result;
    public FollowInfo followInfo;
    public CacheStore store;
    public final CacheStore host;

    public FollowSyncContinuation(CacheStore cacheStore, Continuation<? super FollowSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.host = cacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return CacheStore.syncFollow(this.host, null, null, this);
    }
}
