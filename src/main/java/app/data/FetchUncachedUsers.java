/*
 * Preloads the users for a cache's reserved ids through UserCache.getUser, one id after another. A
 * first scan looks for any reserved id missing from the cache map. If it finds one, a second pass
 * walks the whole reserved set from the start. The iterator and cache are stored on the instance
 * before each call, so the loop carries on after a suspension.
 */
package app.data;

import app.util3.AppUtils;

import java.util.Collection;
import java.util.Iterator;

public final class FetchUncachedUsers extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Kept across suspensions so the walk resumes at the next id instead of restarting.
     */
    public Iterator iterator;
    public int label;
    public UserCache spilledCache;
    public final UserCache cache;

    public FetchUncachedUsers(UserCache cache, kotlin.coroutines.Continuation<? super FetchUncachedUsers> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.cache = cache;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> $completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchUncachedUsers(cache, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchUncachedUsers) (Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Loads every reserved id, unless all of them are already cached.
    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Iterator iterator;
        UserCache owner;
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure($result);
            owner = this.cache;
            Iterable<String> reserved = owner.reservedIds;
            // An empty collection returns before any iterator is made; an iterable that is not a
            // Collection reaches the scan, which also returns at once when empty.
            if (reserved instanceof Collection && ((Collection) reserved).isEmpty()) {
                return kotlin.Unit.INSTANCE;
            }
            Iterator<String> it = reserved.iterator();
            String id;
            // Stops at the first id the map does not contain; with reserved ids A and B and only A
            // cached, the scan stops at B.
            do {
                if (!it.hasNext()) {
                    return kotlin.Unit.INSTANCE;
                }
                id = it.next();
            } while (owner.cache.containsKey(id));
            // A new iterator starts at the first id, so cached ids are requested again too, and
            // getUser answers those from the map.
            iterator = ((Iterable) owner.reservedIds).iterator();
        } else {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            iterator = this.iterator;
            owner = this.spilledCache;
            // A failure from the getUser call that suspended is rethrown here.
            kotlin.ResultKt.throwOnFailure($result);
        }
        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            this.spilledCache = owner;
            this.iterator = iterator;
            this.label = 1;
            // The returned user is not kept; the call matters because getUser puts each result
            // into the cache map.
            if (owner.getUser(id, this) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
