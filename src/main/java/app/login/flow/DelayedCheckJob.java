/*
 * Runs one background sync pass for a NetworkSyncManager as a resumable coroutine whose progress
 * is kept in state. It goes ahead only when the manager is both syncing and networkReady, and
 * clears networkReady for the duration. It then fetches remote config and performs a sync; if
 * either step returns false, it sets networkReady back to true and stops. After a sync that
 * returns true, it waits six seconds and, if canSync allows, applies a credential to
 * DeviceIdentity and calls retryRequest with the same key.
 */
package app.login.flow;

import app.identity2.DeviceIdentity;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 for a fresh start, 1 after fetchRemoteConfig, 2 after performSync, 3 after
     * the delay, 4 after retryRequest; any other value throws.
     */
    public int state;
    public final NetworkSyncManager owner;

    public DelayedCheckJob(NetworkSyncManager networkSyncManager, Continuation<? super DelayedCheckJob> continuation) {
        super(2, (Continuation) continuation);
        this.owner = networkSyncManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedCheckJob(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance for the given scope, so each invocation starts at state 0.
        return ((DelayedCheckJob) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label != 0) {
            if (label == 1) {
                ResultKt.throwOnFailure(obj);
                // Resumed with the fetch result: true goes on to the sync, while false releases
                // the networkReady guard and ends.
                if (((Boolean) obj).booleanValue()) {
                    NetworkSyncManager manager = this.owner;
                    this.state = 2;
                    obj = NetworkSyncManager.performSync(manager, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    this.owner.networkReady = true;
                    return Unit.INSTANCE;
                }
            } else if (label == 2) {
                // Resumed with the sync result, which is examined after these branches.
                ResultKt.throwOnFailure(obj);
            } else if (label == 3) {
                // Resumed after the six-second wait, followed by the same canSync check as the
                // path that did not suspend.
                ResultKt.throwOnFailure(obj);
                if (NetworkSyncManager.canSync(this.owner, null)) {
                    DeviceIdentity.InstanceHolder.getInstance().applyCredential(AppUtils.unscramble("wilvitntleaaisn_k_o"));
                    NetworkSyncManager manager = this.owner;
                    String key = AppUtils.unscramble("wilvitntleaaisn_k_o");
                    this.state = 4;
                    if (manager.retryRequest(key, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Unit.INSTANCE;
            } else if (label == 4) {
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            NetworkSyncManager manager = this.owner;
            if (!manager.syncing) {
                return Unit.INSTANCE;
            }
            if (!manager.networkReady) {
                return Unit.INSTANCE;
            }
            // Clearing networkReady before the first suspension makes a second job started
            // meanwhile return at the check above instead of running a parallel pass.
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
                return Unit.INSTANCE;
            }
        }
        // Here obj is the performSync result, whether it returned directly or arrived on resuming
        // in state 2.
        if (((Boolean) obj).booleanValue()) {
            // Wait before checking whether a retry is due.
            this.state = 3;
            // DelayKt.delay takes milliseconds, so 6000L is six seconds.
            if (DelayKt.delay(6000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            if (NetworkSyncManager.canSync(this.owner, null)) {
                DeviceIdentity.InstanceHolder.getInstance().applyCredential(AppUtils.unscramble("wilvitntleaaisn_k_o"));
                NetworkSyncManager manager = this.owner;
                String key = AppUtils.unscramble("wilvitntleaaisn_k_o");
                this.state = 4;
                if (manager.retryRequest(key, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else {
            // A failed sync releases the guard so a later job can try again.
            this.owner.networkReady = true;
        }
        return Unit.INSTANCE;
    }
}
