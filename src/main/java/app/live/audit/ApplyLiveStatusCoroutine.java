/*
 * Applies a batch of anchor online statuses to a live wall as a one-shot suspend block. It reads
 * the adapter and hide flag from a WallUpdate and a uid-to-status map. It removes each type-0 item
 * whose status no longer resolves to Live, notifying the adapter for each removal. Only if
 * something was removed, it swaps a CMS banner found at index 1 or 3 with the item after it.
 * Errors are caught and logged, and the block returns Unit either way. It edits the adapter's data
 * list in place.
 */
package app.live.audit;

import com.normetra.app.live.lib_commons.model.LiveWallItemInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.live.content.LiveWallAdapter;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import collections.MapAppender;
import app.config2.UserOnlineStatus;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class ApplyLiveStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope object that create stores before invokeSuspend runs.
     */
    private Object scope;

    public final WallUpdate wall;

    public final Map<String, Integer> statusMap;

    public ApplyLiveStatusCoroutine(WallUpdate dentryState, Map<String, Integer> map, Continuation<? super ApplyLiveStatusCoroutine> continuation2) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation2);
        this.wall = dentryState;

        this.statusMap = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each run gets a fresh instance carrying the same wall and map, with the scope attached.
        ApplyLiveStatusCoroutine applyLiveStatusCoroutine = new ApplyLiveStatusCoroutine(this.wall, this.statusMap, (Continuation) continuation2);
        applyLiveStatusCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) applyLiveStatusCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs at once with Unit as the resume value; with no suspension point, the whole update
        // finishes in this one call.
        return ((ApplyLiveStatusCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineSingletons b = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        WallUpdate update = this.wall;
        Map<String, Integer> map = this.statusMap;
        try {
            List<LiveWallItemInfo> list = update.wallState.data;
            boolean z = false;

            // Drop anchors that are no longer live, walking backwards so indices stay valid
            int index = list.size() - 1;
            while (true) {
                boolean z2 = false;
                if (index <= -1) {
                    break;
                }

                LiveWallItemInfo liveWallItemInfo = list.get(index);
                // Only items of type 0 are checked against the status map; every other item stays.
                if (liveWallItemInfo.getItemType() == 0) {
                    Integer num = map.get(liveWallItemInfo.getUserInfo().getUid());
                    // A uid absent from the map leaves z2 false, so a missing status keeps the
                    // item.
                    if (num != null) {
                        int intValue = num.intValue();
                        // With hideLive set, party-live items are never dropped here; any other
                        // item goes when its code does not map to Live. For example, a party item
                        // with hideLive true survives whatever its code.
                        if ((!update.hideLive || !liveWallItemInfo.isPartyLive()) && UserInfo.Companion.getUserStatus(intValue) != UserOnlineStatus.Live) {
                            z2 = true;
                        }
                    }

                    if (z2) {
                        LiveWallAdapter wallAdapter = update.wallState;
                        // An index outside the current list is skipped without removal, but z is
                        // still set below.
                        if (index >= 0 && index < wallAdapter.data.size()) {
                            wallAdapter.data.remove(index);
                            wallAdapter.notifyItemRemoved(index);
                        } else {
                            wallAdapter.getClass();
                        }
                        z = true;
                    }
                }

                index--;
            }
            // After removals, a CMS banner at position 1 or 3 is moved one slot down
            if (z) {
                LiveWallAdapter liveWallAdapter = update.wallState;
                // Linear scan for the first CMS banner; i ends as its index, or -1 when none
                // exists.
                Iterator<LiveWallItemInfo> it = liveWallAdapter.data.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    } else if (it.next().isCmsBanner()) {
                        break;
                    } else {
                        i++;
                    }
                }
                // Example: a banner at index 1 in a 5-item list. Item 2 is removed and reinserted
                // at 1, which pushes the banner to 2, and notifyItemMoved(2, 1) reports the move.
                // A banner at index 3 in a 4-item list fails the size check, so nothing moves.
                if (i == 1 || i == 3) {
                    int i2 = i + 1;
                    if (liveWallAdapter.data.size() > i2) {
                        LiveWallItemInfo liveWallItemInfo2 = liveWallAdapter.data.remove(i2);
                        liveWallAdapter.data.add(i, liveWallItemInfo2);
                        liveWallAdapter.notifyItemMoved(i2, i);
                    }
                }
            }

            obj2 = Unit.INSTANCE;
        } catch (Throwable th) {
            obj2 = new Result.Failure(th);
        }

        // The caught failure is only logged with its exception; it is not rethrown.
        Throwable e2 = obj2 instanceof Result.Failure ? ((Result.Failure) obj2).exception : null;
        if (e2 != null) {
            Logger2 logger = Logger2.INSTANCE;
            String s = AppUtils.unscramble("LactilrsAaWSluohtenv");
            MapAppender.logFailure("ssotru rera t", new StringBuilder(), e2, logger, s);
        }

        return Unit.INSTANCE;
    }
}
