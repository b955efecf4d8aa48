/*
 * Carries fetchRemoteConfig across a suspension: on resumption it keeps the delivered value and
 * re-enters that method with itself as the continuation.
 */
package app.login.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for NetworkSyncManager.fetchRemoteConfig.
public final class FetchRemoteConfigContinuation extends ContinuationImpl {
    public NetworkSyncManager savedManager;
    public Object result;
    public int label;
    public final NetworkSyncManager owner;

    public FetchRemoteConfigContinuation(NetworkSyncManager networkSyncManager, Continuation<? super FetchRemoteConfigContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = networkSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this object as a resumption, so the re-entered method
        // continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return NetworkSyncManager.fetchRemoteConfig(owner, this);
    }
}
