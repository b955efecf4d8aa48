/*
 * Merges a batch of follow entries into the cached list for ownerId, stores them in the database
 * and then tells that owner's listeners. A copy of the input is walked one entry at a time through
 * UserInfoRepository.applyFollowInfo, which may suspend, so the loop's list, iterator and target
 * are kept in fields. The copy is then appended to the cached list, and the original entries are
 * written through FollowDao as FollowDBInfo. A failed insert is logged, and the listener
 * notification runs either way.
 */
package app.chat.msg;

import static app.util3.AppUtils.unscramble;

import com.normetra.app.live.lib_commons.database.DatingDataBase;
import com.normetra.app.live.lib_commons.model.FollowDBInfo;
import com.normetra.app.live.lib_commons.model.FollowInfo;
import logging.LogHelper;

import app.chatroom3.FollowDao;
import app.data.UserInfoRepository;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SaveFollowListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Key for both the cached list and the callback group.
     */
    public final int ownerId;
    public final List<FollowInfo> followInfos;
    public int state;
    public List pending;
    public Iterator iterator;
    /**
     * existing and merged refer to the same cached list; merged is the only one kept across the
     * database write.
     */
    public List existing;
    public List merged;

    public SaveFollowListCoroutine(int ownerId, List<? extends FollowInfo> list, Continuation<? super SaveFollowListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.ownerId = ownerId;
        this.followInfos = (List<FollowInfo>) list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveFollowListCoroutine(this.ownerId, this.followInfos, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveFollowListCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);

    }

    // state 1: updating each follow entry, 2: writing the list to the database
    @Override
    public final Object invokeSuspend(Object obj) {
        final Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        List merged;
        saved: {
            Exception error;
            failed: {
                List existing;
                Iterator it;
                List pending;
                // On resume the loop fields are restored; state 1 continues the iteration with the
                // entry after the one just applied.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw new IllegalStateException(unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        merged = this.merged;
                        try {
                            ResultKt.throwOnFailure(obj);
                            break saved;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    existing = this.existing;
                    it = this.iterator;
                    pending = this.pending;
                    merged = this.merged;
                    // Outside any try, so a failure from applyFollowInfo, here or in the loop,
                    // ends the coroutine with that exception and skips both the database write and
                    // the notification.
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    existing = CacheStore.dataListFor(this.ownerId);
                    // Iteration and the appended entries come from this copy, so the caller's list
                    // is only read.
                    final ArrayList copy = new ArrayList((Collection) this.followInfos);
                    it = copy.iterator();
                    pending = copy;
                    merged = existing;
                }
                while (it.hasNext()) {
                    final FollowInfo followInfo = (FollowInfo) it.next();
                    final UserInfoRepository instance = UserInfoRepository.INSTANCE;
                    this.merged = merged;
                    this.pending = pending;
                    this.iterator = it;
                    this.existing = existing;
                    this.state = 1;
                    // The return value of applyFollowInfo is discarded; only a suspension matters
                    // here.
                    if (instance.applyFollowInfo(followInfo, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                // Entries are appended as given, so an entry already in the cached list appears
                // twice.
                existing.addAll((Collection) pending);
                final FollowDao profileDao = DatingDataBase.DatabaseHelper.getInstance().getFollowDao();
                final Iterable<FollowInfo> iterable2 = this.followInfos;
                // Presized to the input size, or 10 when that size is unknown.
                final ArrayList dbList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (FollowInfo followInfo4 : iterable2) {
                    final FollowDBInfo dbInfo = followInfo4.toDBInfo();
                    dbList.add(dbInfo);
                }
                final FollowDBInfo[] infos = (FollowDBInfo[]) dbList.toArray(new FollowDBInfo[0]);
                try {
                    final Object[] dbInfos = Arrays.copyOf(infos, infos.length);
                    this.merged = merged;
                    // Loop fields are cleared before the write, since only merged is needed
                    // afterwards.
                    this.pending = null;
                    this.iterator = null;
                    this.existing = null;
                    this.state = 2;
                    if (profileDao.insertFollows(dbInfos, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    break saved;
                } catch (Exception e) {
                    error = e;
                }
            }
            final Logger2 logger = Logger2.INSTANCE;
            final String tag = unscramble("FwRionoyftosIrpeolol");
            // A failed write is logged, and execution falls through to the notification.
            LogHelper.logWithMessage("itosrnrr :eer ", new StringBuilder(), error, logger, tag);
        }
        final CacheStore cacheStore3 = CacheStore.INSTANCE;
        // merged is the cached list with the new entries appended; the third argument is true only
        // for a non-empty input. Example: an empty input runs no applyFollowInfo calls, writes an
        // empty array and notifies with false.
        CacheStore.notifyListChanged(cacheStore3, merged, CacheStore.callbacksFor(cacheStore3, this.ownerId), !this.followInfos.isEmpty(), false);
        return Unit.INSTANCE;
    }

}
