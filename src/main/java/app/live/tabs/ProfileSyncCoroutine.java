/*
 * Coroutine body that asks a SyncManager to sync the profile, but only when the configured server
 * base URL is non-empty. The body has no suspension points, so it finishes in one call of
 * invokeSuspend. create copies the manager into each new instance, so repeated starts act on the
 * same SyncManager.
 */
package app.live.tabs;

import app.diagnostics.ServerConfig;
import app.profile.SyncManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProfileSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The manager is shared by every instance that create produces from this one.
     */
    public final SyncManager manager;

    public ProfileSyncCoroutine(SyncManager syncManager, Continuation<? super ProfileSyncCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.manager = syncManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Produces a fresh instance bound to the new continuation, passing the same manager along.
        // The scope argument is not used.
        return (Continuation<Unit>) (Continuation) new ProfileSyncCoroutine(this.manager, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileSyncCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before any work is done.
        ResultKt.throwOnFailure(obj);
        // An empty base URL skips the sync, and the coroutine still completes with Unit.
        if (ServerConfig.getConfigService().getBaseUrl().length() > 0) {
            this.manager.syncProfile();
        }
        return Unit.INSTANCE;
    }
}
