/*
 * Launched by ReconnectManager.scheduleReconnect, this coroutine waits two seconds and then
 * decides whether a reconnect is still wanted. It gives up when forceRetry is set and no network
 * is reported, and it only logs the status when the client is connecting, ready or disabled.
 * Otherwise it may reset the manager's backoff and hands over to reconnect, suspending with label
 * 2 until that finishes.
 */
package app.websocket;

import app.download.DownloadHelper2;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedReconnect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean forceRetry;
    public final ReconnectManager mgr;
    public int label;
    public final boolean resetBackoff;

  public DelayedReconnect( boolean forceRetry,ReconnectManager mgr,boolean resetBackoff,
                  Continuation<? super DelayedReconnect> continuation) {
        super(2, (Continuation) continuation);
        this.forceRetry = forceRetry;
        this.mgr = mgr;
        this.resetBackoff = resetBackoff;
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedReconnect(forceRetry, mgr,resetBackoff,
                (Continuation) continuation);
    }

    @Override 
    public final Object invoke( CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DelayedReconnect) (Object) create( coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend( Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // The status checks below run only after this fixed 2000 ms wait, so they see the
                // state at that moment rather than when the reconnect was scheduled.
                if (DelayKt.delay(2000L, this) != suspended) {
                    break;
                } else {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        if (forceRetry && mgr.isNoNetwork()) {
            DownloadHelper2.logDebug(AppUtils.unscramble("nrtndkctooeoe wcetnn "));
            return Unit.INSTANCE;
        }
        if (!mgr.isActive() && !mgr.isDisabled()) {
            DownloadHelper2.logInfo(AppUtils.unscramble("arnteto r cgerutogenidce"));
            if (resetBackoff) {
                // Uses the manager's monitor, the same one increaseBackoff holds, so the reset
                // cannot interleave with a backoff increase; attempts returns to 0 and backoffMs
                // to its starting 2000.
                synchronized (mgr) {
                    mgr.attempts = 0;
                    mgr.backoffMs = 2000L;
                }
            }
            label = 2;
            // resetBackoff is also passed as force, so a run that resets the backoff also bypasses
            // the connectPending guard in reconnect.
            if (mgr.reconnect((Throwable) null, this, resetBackoff) == suspended) {
                return suspended;
            }
        } else {
            DownloadHelper2.logInfo(AppUtils.unscramble("arnrtone c ueco,te cetj") + mgr.client.getStatus());
        }
        return Unit.INSTANCE;
    }
}
