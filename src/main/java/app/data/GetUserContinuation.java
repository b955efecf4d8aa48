/*
 * Carries the state of a suspended UserCache.getUser call: the id, user, cache and resume label.
 * On resumption it stores the result and sets label's top bit, which getUser checks and clears.
 */
package app.data;

import com.normetra.app.live.lib_commons.model.UserInfo;

public final class GetUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String userId;
    public UserInfo cachedUser;
    public int label;
    public Object result;
    public UserCache cacheRef;
    public final UserCache owner;

    public GetUserContinuation(UserCache owner, kotlin.coroutines.Continuation<? super GetUserContinuation> $completion) {
        super((kotlin.coroutines.Continuation) $completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= 0x80000000;
        // The null id is expected; getUser restores the real id from userId.
        return owner.getUser(null, this);
    }
}
