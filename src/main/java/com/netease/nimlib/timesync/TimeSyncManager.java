/*
 * Keeps the current server-time estimate up to date by pairing server sync responses with the
 * client send and receive times that SyncMessageCodec reports. startSession opens a session,
 * updateSessionTime adds its receive time and onSyncResponse adds its server times. Whichever of
 * those two arrives second makes the session valid, and completeSession then decides whether its
 * sample replaces the estimate. Sessions and pending callbacks are keyed by the same short serial
 * id, and the manager's own monitor guards all of this state, including inside the network
 * response. scheduleSync writes each accepted estimate to content prefs.
 */
package com.netease.nimlib.timesync;

import static app.util3.AppUtils.decode;

import dispatch.MessageUser;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.RequestSender;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.misc.SyncTimeResponse;
import com.netease.nimlib.ipc.cp.prefs.ContentPrefs;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

public class TimeSyncManager extends BaseSyncManager {

    private final SyncConfig config;
    /**
     * Set only on the interval path of completeSession; requestSync reads it to decide whether a
     * cached estimate may answer a request.
     */
    private long lastSyncTime = 0;
    /**
     * Open sessions are keyed by serial id; an entry is removed when it completes or when its
     * server response fails, but it stays after an attempt that finds it invalid.
     */
    private final Map<Short, SyncSession> sessions;
    private final Map<Short, SyncCallback> callbacks;
    private int syncCount;
    private final RequestSender requestSender;
    private final Runnable syncRunnable = new MessageUser(this, 7);
    private final Handler syncHandler = new Handler(Looper.getMainLooper());

    public interface SyncCallback {
        void onSuccess(long serverTime);
        void onFailure(int resCode, String errMsg);
    }

    public TimeSyncManager(RequestSender sender, SyncConfig config) {
        super();
        LogFacade.logDebug(decode("NepnotamD"), String.format(decode("Ne%asoDpm tn"), config));
        this.requestSender = sender;
        this.config = config;
        this.syncCount = 0;
        this.sessions = new HashMap<>();
        this.callbacks = new HashMap<>();
    }

    public synchronized boolean updateSessionTime(short sessionId, long clientReceiveTime) {
        LogFacade.logDebug(decode("NepnotamD"),
                String.format(decode("mtpRv a%aRishaRsisIedmc%pedi e eNei e%soUslcsep eraretnlkse acdel"), sessionId, clientReceiveTime, CollectionUtils.format(sessions.entrySet())));

        SyncSession session = sessions.get(sessionId);
        // A missing session means no type 1 message with this id was seen, or the session has
        // already completed or failed; the receive time is then dropped.
        if (session == null) {
            LogFacade.logTrace(decode("NepnotamD"),
                    String.format(decode("mtpRvooeI spnenri%%Redca%ks   rerlacdsosN  essdeeri"), sessionId, sessions.containsKey(sessionId), clientReceiveTime));
            return false;
        }

        session.setReceiveTime(clientReceiveTime);

        // If the server response has not arrived yet, serverSendTime is still 0, so
        // completeSession finds the session invalid and leaves it open for onSyncResponse.
        return completeSession(sessionId, session);
    }

    public synchronized void resetSyncCount() {
        this.syncCount = 0;
    }

    public synchronized void scheduleSync() {
        try {
            // Without an estimate, nothing is written and no retry is scheduled.
            if (!hasEstimate()) {
                return;
            }

            // If getEstimate().toJson() returns null, calling toString throws, and the catch below
            // logs it without scheduling a retry.
            int updateSize = ContentPrefs.getInstance(NimClient.getContext(), decode("NMI"))
                    .updateValue(decode("KP_YTEEUPT_AND"), getEstimate().toJson().toString());
            LogFacade.logDebug(decode("NepnotamD"), String.format(decode("ueo pddphd%NsapPUai uscTtpett"), updateSize));
            // nothing was stored, so try again later
            if (updateSize <= 0) {
                // Removing first keeps at most one pending copy of syncRunnable on the main-looper
                // handler, so repeated failures do not stack up retries.
                syncHandler.removeCallbacks(syncRunnable);
                syncHandler.postDelayed(syncRunnable, 3000);
            }
        } catch (Exception e) {
            LogFacade.logVerbose(decode("NepnotamD"), decode("ueo NuaPthTpsdtp") + e, e);
        }
    }

    public synchronized void requestSync(final SyncCallback callback, final boolean quickSync) {
        LogFacade.logDebug(decode("NepnotamD"),
                String.format(decode("rs  b%rq rwccfe%htaoefikesw uNlshcoRleea ts"), callback, quickSync));

        // Cached path: when an estimate exists, no quick sync is asked for, and the last accepted
        // sample is no older than the sync interval, the request may be answered locally.
        if (hasEstimate() && !quickSync &&
                System.currentTimeMillis() - this.lastSyncTime <= this.config.getSyncInterval()) {
            // Once more responses than the maximum have arrived, the cached time is returned
            // whatever its delay; with a maximum of 3, the fourth success makes syncCount 4 and
            // later calls stop sending while the interval holds.
            if (this.syncCount > this.config.getMaxSyncCount()) {
                LogFacade.logDebug(decode("NepnotamD"),
                        String.format(decode("rs  ettcg%esseno%fw Cs riu%sNr  koip huofsqneas"), this.syncCount, this.config, callback));
                if (callback != null) {
                    callback.onSuccess(getServerTime());
                }
                return;
            }

            // Otherwise the cached estimate is reused only if its delay is within the acceptable
            // delay; a larger delay falls through to a new request.
            if (getEstimate().getSample().getDelay() <= this.config.getAcceptableDelay()) {
                LogFacade.logDebug(decode("NepnotamD"),
                        String.format(decode("rs  etsgmm i b%ess %is%fccfw tres leks ics otip%sp aahrtlinga rTNno:okba"), getEstimate().getSample().getDelay(), getEstimate(), this.config, callback));
                if (callback != null) {
                    callback.onSuccess(getServerTime());
                }
                return;
            }
        }

        com.netease.nimlib.biz.request.misc.SyncTimeRequest request = new com.netease.nimlib.biz.request.misc.SyncTimeRequest();
        this.requestSender.send(new com.netease.nimlib.biz.timeout.RequestTask(request) {
            @Override
            public void onResponse(Response response) {
                // The callback is registered only when the response arrives, under the response's
                // serial id, and is handed on in the same locked block, so completeSession can
                // find it.
                synchronized (TimeSyncManager.this) {
                    SyncTimeResponse syncResponse = (SyncTimeResponse) response;
                    if (response.isSuccess()) {
                        LogFacade.logDebug(decode("NepnotamD"),
                                String.format(decode("[6I]p:i osS,2s l %ICreIds ees%Dnd  se r o s c%D a3"),
                                        response.getHeader().getSerialId(), response.getResCode(), syncResponse.getServerTime()));
                    } else {
                        LogFacade.logDebug(decode("NepnotamD"),
                                String.format(decode("[6I]p:i os  eeas  2oe%% rs I3 c,ndCrSsDIs leDd"),
                                        response.getHeader().getSerialId(), response.getResCode()));
                    }

                    TimeSyncManager.this.callbacks.put(response.getHeader().getSerialId(), callback);

                    // If no session has this serial id, onSyncResponse returns false and the
                    // callback stays stored without being called.
                    TimeSyncManager.this.onSyncResponse(syncResponse);
                }
            }
        });
    }

    public synchronized void startSession(short sessionId, long clientSendTime) {
        LogFacade.logDebug(decode("NepnotamD"),
                String.format(decode("mtue a%aRishaRtil et  NssdplcsqU d %erlernsmkeeei%SatcseaeIp"), sessionId, clientSendTime, CollectionUtils.format(sessions.entrySet())));

        SyncSession session = new SyncSession();
        session.setSendTime(clientSendTime);

        // A repeated id replaces any earlier open session with a new one that holds only the send
        // time.
        sessions.put(sessionId, session);
    }

    public synchronized boolean onSyncResponse(SyncTimeResponse response) {
        short key = response.getHeader().getSerialId();

        LogFacade.logDebug(decode("NepnotamD"),
                String.format(decode("heesrdrd eec dReasosTselpe%er hNnICv ao %ms er%s assn csp%itlei"),
                        key, response.getResCode(), response.getServerTime(), CollectionUtils.format(sessions.entrySet())));

        SyncSession session = sessions.get(key);
        if (session == null) {
            LogFacade.logTrace(decode("NepnotamD"),
                    String.format(decode("hees rrd dReesI%Nore npcasso:to%niplnla  sd"), key, sessions.containsKey(key)));
            return false;
        }

        // A failed response ends the session at once and passes the response code to the stored
        // callback, if there is one.
        if (!response.isSuccess()) {
            sessions.remove(key);
            SyncCallback callback = callbacks.remove(key);
            if (callback != null) {
                callback.onFailure(response.getResCode(), decode(""));
                LogFacade.logDebug(decode("NepnotamD"),
                        String.format(decode("heespbol%atotaF:speln dpaa RCin  llsn%knscdNe"), key, response.getResCode()));
            }
            return false;
        }

        // syncCount grows for each successful response matched to a session, even if its sample is
        // later rejected.
        syncCount++;
        session.setServerTimes(response.getServerTime(), System.currentTimeMillis());

        // If the type 2 receive time has not arrived yet, receiveTime is still 0, so the session
        // is invalid and stays open for updateSessionTime.
        return completeSession(key, session);
    }

    /**
     * Decides whether a valid session's sample replaces the estimate; the caller must hold the
     * manager's lock, since this method does not take it.
     */
    private boolean completeSession(short key, SyncSession session) {
        LogFacade.logDebug(decode("NepnotamD"), String.format(decode("cNc str kdhe%ocs%eR:p"), key, session));

        if (!session.isValid()) {
            LogFacade.logVerbose(decode("NepnotamD"),
                    String.format(decode("cNcrneemmv:%kos ve i tdsisn%c rtisRo ahedlpcpeiseeaept rd"), key, session));
            return false;
        }

        // From here on, the session and its callback are used up whatever the outcome, and each
        // path below answers the callback if one was stored.
        sessions.remove(key);
        SyncCallback callback = callbacks.remove(key);

        long current = System.currentTimeMillis();
        // Interval path: once the sync interval has passed since the last accepted sample, the
        // sample is taken whatever its round trip. While lastSyncTime is still 0, the difference
        // is the whole wall-clock time, so the first valid session usually lands here.
        if (current - lastSyncTime > config.getSyncInterval()) {
            lastSyncTime = current;
            setEstimate(session.buildEstimate());

            LogFacade.logDebug(decode("NepnotamD"),
                    String.format(decode("cNc>,a%iiasRdnstrTisis%e% kdsdgtnrwp lrmp cT mtoerTchLnoR  oe%oe Ieps  "), key, getEstimate(), session, getServerTime()));

            scheduleSync();
            if (callback != null) callback.onSuccess(getServerTime());
            return true;
        }

        // Within the interval, a round trip above the configured maximum is rejected; the caller
        // still gets the old estimate if one exists, and otherwise a failure with code -200.
        if (session.getRoundTripTime() > config.getMaxRoundTripTime()) {
            String errMsg = String.format(decode("cNcsateslsRdnn%koircedtrtieep :Ip%ohrseae  R   ss x%ptt Cdr kncipodecg f"), key, session, config);

            if (hasEstimate()) {
                LogFacade.logVerbose(decode("NepnotamD"), String.format(decode("%w s%so n"), errMsg, getServerTime()));
            } else {
                LogFacade.logVerbose(decode("NepnotamD"), errMsg);
            }

            if (callback != null) {
                if (hasEstimate()) {
                    callback.onSuccess(getServerTime());
                } else {
                    callback.onFailure(-200, errMsg);
                }
            }
            return false;
        }

        // keep the current estimate when its round trip was shorter
        if (hasEstimate() &&
                session.getRoundTripTime() > getEstimate().getSample().getDelay()) {
            LogFacade.logVerbose(decode("NepnotamD"),
                    String.format(decode("cNcsatseI  tosgmm %koirrr  nroTanhRkt:lsp itocd  %sdn sr i>cispsa r%eo% wpd% wRpei e s%setse"),
                            key, session.getRoundTripTime(),
                            getEstimate().getSample().getDelay(), session, getEstimate(), getServerTime()));
            if (callback != null)
                callback.onSuccess(getServerTime());
            return false;
        }

        // Reached when no estimate exists yet or the new round trip is no longer than the current
        // delay. With a current delay of 80, a round trip of 50 replaces the estimate here, while
        // 120 was kept out above. lastSyncTime does not move on this path.
        setEstimate(session.buildEstimate());
        LogFacade.logDebug(decode("NepnotamD"),
                String.format(decode("cNcslsgmm e ohpda ntscs%t disnrwke%i%dso epneop%RrteIRrac i  rToi"), key, getEstimate(), session, getServerTime()));

        scheduleSync();
        if (callback != null)
            callback.onSuccess(getServerTime());
        return true;
    }
}
