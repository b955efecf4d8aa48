/*
 * Keeps a map of UserInfo by uid in front of a UserInfoStore. getUser answers from the map when it
 * can and otherwise loads from the store. When the store yields null or throws an Exception, it
 * falls back to a new UserInfo with only the uid set. Either way the result is put into the map. A
 * GetUserContinuation holds the suspended state; label 0 is the first entry and label 1 resumes
 * after loadUserById.
 */
package app.data;

import app.chatroom3.UserInfoStore;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.diagnostics.LiveEventHandler;

import java.io.Serializable;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.CoroutineScope;

public final class UserCache {
    public final UserInfoStore dao;
    public final CoroutineScope scope;
    /**
     * Passed in by the caller, so anyone else holding this map sees the entries getUser adds.
     */
    public final ConcurrentHashMap<String, UserInfo> cache;
    /**
     * A fixed set of four ids, read by FetchUncachedUsers to decide what to preload.
     */
    public final Set<String> reservedIds;

    public UserCache(UserInfoStore dao, CoroutineScope scope, ConcurrentHashMap cache) {
        this.dao = dao;
        this.scope = scope;
        this.cache = cache;
        reservedIds = SetsKt.setOf(new String[]{AppUtils.unscramble("99999999"), AppUtils.unscramble("99999899"),
                AppUtils.unscramble("99999799"), AppUtils.unscramble("99999699")});
    }

    public final Serializable getUser(String uid, kotlin.coroutines.Continuation $completion) {
        GetUserContinuation continuation;
        resumed: {
            // A GetUserContinuation with label's top bit set is a resumption of this call. The bit
            // is removed and the continuation reused, so label 0x80000001 minus Integer.MIN_VALUE
            // gives 1. Anything else, including a first call, gets a new continuation that wraps
            // the caller's.
            if ($completion instanceof GetUserContinuation) {
                continuation = (GetUserContinuation) $completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resumed;
                }
            }
            continuation = new GetUserContinuation(this, $completion);
        }
        Object result = continuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        UserCache owner;
        UserInfo user;
        loaded: {
            String spilledId;
            Exception e;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    user = continuation.cachedUser;
                    spilledId = continuation.userId;
                    owner = continuation.cacheRef;
                    try {
                        kotlin.ResultKt.throwOnFailure(result);
                        // On resumption the uid argument arrives as null, so the id is restored
                        // from the continuation.
                        uid = spilledId;
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                } else {
                    kotlin.ResultKt.throwOnFailure(result);
                    user = cache.get(uid);
                    if (user != null) {
                        // A cache hit returns at once, without touching the store or the map.
                        return user;
                    }
                    try {
                        UserInfoStore store = this.dao;
                        // The state is stored before label becomes 1, since a suspended load comes
                        // back here with only the continuation's fields.
                        continuation.cacheRef = this;
                        continuation.userId = uid;
                        continuation.cachedUser = user;
                        continuation.label = 1;
                        result = store.loadUserById(uid, continuation);
                        if (result == suspended) {
                            return suspended;
                        }
                        owner = this;
                    } catch (Exception e1) {
                        spilledId = uid;
                        e = e1;
                        owner = this;
                        break failed;
                    }
                }
                try {
                    // A result that is not a UserInfo fails the cast and is handled like a load
                    // failure; a null result passes through.
                    user = (UserInfo) result;
                    break loaded;
                } catch (Exception e1) {
                    spilledId = uid;
                    e = e1;
                }
            }
            // Only Exception is caught; the error is logged and the fallback below still runs.
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("OieafUnirrsfalaMecg");
            LiveEventHandler.appendAndLogError("ffleUe:fCgrricsoc rOe arhx eiati", new StringBuilder(), e, logger, tag);
            uid = spilledId;
        }
        // A null or failed load caches a placeholder with only the uid, so later calls for that
        // uid get it from the map without asking the store again.
        if (user == null) {
            user = new UserInfo();
            user.setUid(uid);
        }
        owner.cache.put(uid, user);
        return user;
    }
}
