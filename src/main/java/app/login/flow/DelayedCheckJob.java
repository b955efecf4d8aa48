package app.login.flow;

import app.identity2.DeviceIdentity;
import app.util3.AppUtils;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;
import kotlinx.coroutines.DelayKt;

/**
 * Resumable body keyed by state: 0 start, 1 after fetchRemoteConfig, 2 after performSync, 3 after
 * the delay, 4 after retryRequest.
 */
public final class DelayedCheckJob extends kO implements pw_2 {
    public int state;
    public final NetworkSyncManager owner;

    public DelayedCheckJob(NetworkSyncManager networkSyncManager, aZ_2<? super DelayedCheckJob> continuation) {
        super(2, (aZ_2) continuation);
        this.owner = networkSyncManager;
    }

    @Override
    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new DelayedCheckJob(owner, (aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DelayedCheckJob) (Object) create((Ge_2) obj, (aZ_2) continuation)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label != 0) {
            if (label == 1) {
                jp.y(obj);
                // After resuming from the config fetch, a false result sets networkReady back and
                // ends; true moves on to the sync.
                if (((Boolean) obj).booleanValue()) {
                    NetworkSyncManager manager = this.owner;
                    this.state = 2;
                    obj = NetworkSyncManager.performSync(manager, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    this.owner.networkReady = true;
                    return qI.y;
                }
            } else if (label == 2) {
                jp.y(obj);
            } else if (label == 3) {
                jp.y(obj);
                if (NetworkSyncManager.canSync(this.owner, null)) {
                    DeviceIdentity.InstanceHolder.getInstance().log(AppUtils.unscramble("wilvitntleaaisn_k_o"));
                    NetworkSyncManager manager = this.owner;
                    String key = AppUtils.unscramble("wilvitntleaaisn_k_o");
                    this.state = 4;
                    if (manager.retryRequest(key, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return qI.y;
            } else if (label == 4) {
                jp.y(obj);
                return qI.y;
            } else {
                // Any state beyond 4 is invalid and throws.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            jp.y(obj);
            NetworkSyncManager manager = this.owner;
            // Runs only while syncing is set and networkReady is true; otherwise it ends without
            // doing anything.
            if (!manager.syncing) {
                return qI.y;
            }
            if (!manager.networkReady) {
                return qI.y;
            }
            // Cleared before the first suspension, so a second job sees it false and stops. Every
            // false result sets it back; a true sync result leaves it cleared.
            this.owner.networkReady = false;
            NetworkSyncManager syncManager = this.owner;
            this.state = 1;
            obj = NetworkSyncManager.fetchRemoteConfig(syncManager, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
            if (((Boolean) obj).booleanValue()) {
                NetworkSyncManager nextManager = this.owner;
                this.state = 2;
                obj = NetworkSyncManager.performSync(nextManager, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                this.owner.networkReady = true;
                return qI.y;
            }
        }
        // Reached on the first pass or after resuming in state 2; obj holds the sync result.
        if (((Boolean) obj).booleanValue()) {
            // Wait before checking whether a retry is due.
            this.state = 3;
            // Waits 6000 ms. A suspended wait resumes in state 3, which repeats the canSync check
            // below.
            if (DelayKt.delay(6000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            if (NetworkSyncManager.canSync(this.owner, null)) {
                DeviceIdentity.InstanceHolder.getInstance().log(AppUtils.unscramble("wilvitntleaaisn_k_o"));
                NetworkSyncManager manager = this.owner;
                String key = AppUtils.unscramble("wilvitntleaaisn_k_o");
                this.state = 4;
                if (manager.retryRequest(key, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else {
            this.owner.networkReady = true;
        }
        return qI.y;
    }
}
