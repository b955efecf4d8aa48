/*
 * Paces reconnects of a socket client with a growing backoff. scheduleReconnect, also driven by
 * the network listener, launches a DelayedReconnect. reconnect then waits until backoffMs has
 * passed since lastConnectTime, and if the client is not connecting, ready or disabled and a
 * network is available, it increases the backoff and calls disconnect on the client. backoffMs,
 * attempts, lastConnectTime and connectPending are shared by these coroutines; increaseBackoff and
 * the reset in DelayedReconnect change them under the manager's monitor.
 */
package app.websocket;

import android.content.Context;

import app.analytics.Analytics;
import app.download.DownloadHelper2;
import app.event.EventParams;
import app.network2.NetworkHolder;
import app.network2.NetworkListener;
import app.network2.NetworkUtils;
import app.share.util.Formatter;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.websocket.data.AliveStatus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;

public final class ReconnectManager {
    public final NetworkHolder retryGate;
    public final SocketClient client;
    /**
     * Milliseconds to wait between attempts: starts at 2000, grows by 2000 per attempt and is
     * capped at 20000.
     */
    public long backoffMs = 2000L;
    /**
     * Set by increaseBackoff and starting at zero, so the first reconnect finds elapsed far above
     * the backoff and attempts at once.
     */
    public long lastConnectTime;
    public int attempts;
    /**
     * True while a reconnect coroutine sleeps out the backoff; non-forced reconnects return early
     * until it is cleared.
     */
    public boolean connectPending;

    /**
     * A null context is treated as no network by isNoNetwork.
     */
    public Context context;
    public ConnectionListener listener;

    public ReconnectManager(SocketClient client) {
        retryGate = new NetworkHolder();
        this.client = client;
    }

    /**
     * Sends one analytics event carrying the event name, a status and an error message.
     */
    public static void logEvent(String event, String status, String errMsg) {
        EventParams params = Analytics.event(AppUtils.unscramble("wn_seinltocca_f"));
        String eventKey = AppUtils.unscramble("ane_tpycoti");
        EventParams trackEvent = params;
        trackEvent.put(eventKey, event);
        trackEvent.put(AppUtils.unscramble("rnesoa"), status);
        trackEvent.put(AppUtils.unscramble("rerrfee"), errMsg);
        trackEvent.build();
    }

   
    public final  void scheduleReconnect(boolean forceRetry) {
        if (isDisabled()) {
            DownloadHelper2.logInfo(AppUtils.unscramble("ccso lteiendbna"));
            return;
        } else {
            // Runs on the client's scope with resetBackoff true, so a run that reaches reconnect
            // first restarts the backoff and forces past connectPending.
            BuildersKt.launch(
                    client.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedReconnect(forceRetry, this, true,
                            null));
            return;
        }
    }

    /* Waits out the remaining backoff, then reconnects unless the socket is already busy, disabled or offline. */
    public final Object reconnect(Throwable cause, Continuation continuation, boolean force) {
        ReconnectContinuation frame;
        if (continuation instanceof ReconnectContinuation) {
            frame = (ReconnectContinuation) continuation;
            // A set sign bit means this frame is being resumed: clear it and continue from its
            // label; otherwise the caller's continuation is wrapped in a new frame.
            if ((frame.label & Integer.MIN_VALUE) != 0) {
                frame.label -= Integer.MIN_VALUE;
            } else {
                frame = new ReconnectContinuation(this, continuation);
            }
        } else {
            frame = new ReconnectContinuation( this, continuation);
        }
        Object result = frame.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReconnectManager manager;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // A sleeping reconnect already covers this one unless force is set; a disabled
                // client is not reconnected.
                if ((this.connectPending && !force) || isDisabled()) {
                    DownloadHelper2.logInfo(AppUtils.unscramble("teeol ntwonrclno crtay "));
                    return Unit.INSTANCE;
                }
                // Reports the cause to analytics only while attempts equals 2, that is after two
                // backoff increases since the last reset.
                if (this.attempts == 2) {
                    logEvent(AppUtils.unscramble("rnctceneo"), AppUtils.unscramble("0"), AppUtils.unscramble("rnsao e:") + cause);
                }
                DownloadHelper2.logInfo(AppUtils.unscramble("tootmrreuyc  nb ner,cetn ") + attempts);
                long now = System.currentTimeMillis();
                long elapsed = now - lastConnectTime;
                StringBuilder builder = new StringBuilder();
                Formatter.appendValue("dif=eiTmf", builder, elapsed, " TnauIlirrvec me=t");
                DownloadHelper2.logInfo(builder.append(backoffMs).toString());
                long backoff = backoffMs;
                // Example: with backoffMs 6000 and the last attempt 8000 ms ago, the attempt runs
                // now; had it been 1000 ms ago, the coroutine sleeps the remaining 5000 ms. Equal
                // values take the sleep path with a zero delay.
                if (elapsed > backoff) {
                    boolean networkOk = !isNoNetwork();
                    DownloadHelper2.logInfo(AppUtils.unscramble("nrWto=ek") + networkOk);
                    if (!networkOk) {
                        DownloadHelper2.logInfo(AppUtils.unscramble("r ondnkly ewirravttie"));
                        return Unit.INSTANCE;
                    }
                    // Counting the attempt also clears connectPending and stamps lastConnectTime
                    // with now, which restarts the backoff window.
                    increaseBackoff(now);
                    DownloadHelper2.logDebug(AppUtils.unscramble("ccn1 oetn"));
                    client.disconnect();
                    return Unit.INSTANCE;
                }
                // Marks the wait so concurrent non-forced reconnects return early until the
                // attempt or the status check below clears it.
                connectPending = true;
                frame.manager = this;
                frame.label = 1;
                if (DelayKt.delay(backoff - elapsed, frame) == suspended) {
                    return suspended;
                }
                manager = this;
                break;
            case 1:
                manager = frame.manager;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Status and network are read again because they may have changed during the sleep.
        boolean active = manager.isActive();
        boolean disabled = manager.isDisabled();
        boolean noNetwork = manager.isNoNetwork();
        DownloadHelper2.logInfo(AppUtils.unscramble("ccoOent=nk") + active + AppUtils.unscramble(" es=cbnaneiDlotc") + disabled + AppUtils.unscramble(" ov=rltawdnIiekn") + noNetwork);
        SocketSession session = manager.client;
        if (active || disabled || noNetwork) {
            // Clearing the flag lets later reconnects run, since no attempt was made.
            manager.connectPending = false;
            DownloadHelper2.logInfo(AppUtils.unscramble("ne n,ere ocdonnto  cte") + session.getStatus());
        } else {
            manager.increaseBackoff(System.currentTimeMillis());
            session.disconnect();
        }
        return Unit.INSTANCE;
    }

    /**
     * Network callbacks that feed scheduleReconnect: availability schedules a normal run, and an
     * update schedules a forced-retry run only when the client is not connecting or ready.
     */
    public final class ConnectionListener implements NetworkListener {
   
        @Override 
        public void  onNetworkLost(){
        }

   
        @Override 
        public void  onNetworkAvailable(){
                    DownloadHelper2.logDebug(AppUtils.unscramble("not ccdenetne"));
                    scheduleReconnect(false);
        }

   
        @Override 
        public void  onNetworkUpdated(){
                    DownloadHelper2.logDebug(AppUtils.unscramble("toctrcnkhwte r ko ey"));
                    if(!isActive()){
                      scheduleReconnect(true);
                    }
        }
    }

    public final boolean isDisabled() {
        return (this.client).getStatus() == AliveStatus.Disable;
    }

    public final boolean isActive() {
        AliveStatus status = this.client.getStatus();
        return status == AliveStatus.Connecting || status == AliveStatus.Ready;
    }

    public final boolean isNoNetwork() {
        DownloadHelper2.logDebug(AppUtils.unscramble("an:tptxpoeC") + context);
        return context == null || !NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * Example: from 2000 ms, nine calls reach 20000 ms and further calls keep it there. The method
     * is synchronized so concurrent calls do not lose increments.
     */
    public final synchronized void increaseBackoff(long now) {
        connectPending = false;
        attempts++;
        backoffMs += 2000L;
        if (backoffMs > 20000L) {
            backoffMs = 20000L;
        }
        lastConnectTime = now;
    }
}
