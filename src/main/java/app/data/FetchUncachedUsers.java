package app.data;

import app.util3.AppUtils;

import java.util.Collection;
import java.util.Iterator;

public final class FetchUncachedUsers extends rHG.kO implements rQa.pw_2 {
    public Iterator iterator;
    public int label;
    public UserCache spilledCache;
    public final UserCache cache;

    public FetchUncachedUsers(UserCache cache, rEv.aZ_2<? super FetchUncachedUsers> $completion) {
        super(2, (rEv.aZ_2) $completion);
        this.cache = cache;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> $completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new FetchUncachedUsers(cache, (rEv.aZ_2) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchUncachedUsers) (Object) create(p1, (rEv.aZ_2) p2)).invokeSuspend(rCY.qI.y);
    }

    // Loads every reserved id, unless all of them are already cached.
    @Override
    public final Object invokeSuspend(Object $result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        Iterator iterator;
        UserCache owner;
        if (label == 0) {
            rCY.jp.y($result);
            owner = this.cache;
            Iterable<String> reserved = owner.reservedIds;
            // An empty reserved collection returns at once, before any iterator is created.
            if (reserved instanceof Collection && ((Collection) reserved).isEmpty()) {
                return rCY.qI.y;
            }
            Iterator<String> it = reserved.iterator();
            String id;
            // This scan only checks whether at least one reserved id is missing from the cache. It
            // stops at the first miss.
            do {
                if (!it.hasNext()) {
                    return rCY.qI.y;
                }
                id = it.next();
            } while (owner.cache.containsKey(id));
            // A fresh iterator starts again from the first id, so getUser is called for cached ids
            // too. Those return at once.
            iterator = ((Iterable) owner.reservedIds).iterator();
        } else {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            iterator = this.iterator;
            owner = this.spilledCache;
            rCY.jp.y($result);
        }
        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            // The iterator and the cache are saved before each getUser call, so a resume carries
            // on with the next id. The results are not used.
            this.spilledCache = owner;
            this.iterator = iterator;
            this.label = 1;
            if (owner.getUser(id, this) == suspended) {
                return suspended;
            }
        }
        return rCY.qI.y;
    }
}
