/*
 * Handles the batched login response in one of two modes fixed at construction. When relogin is
 * true, handleLoginResult drops the response unless the client is still logging in, forwards it to
 * the push manager, finishes login on success, and refreshes contacts from the returned sync items
 * minus this device's own. Otherwise onLoginSuccess stores the sync token and sync info, clears
 * the store, switches to IM mode, notifies the push plugin and observers, and sends a login
 * request followed by a sync-start request. Both modes cast the response to BatchResponse.
 */
package com.netease.nimlib.push.login;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.BizCore;
import com.netease.nimlib.biz.CredentialsProvider;
import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.biz.SyncItem;
import com.netease.nimlib.biz.constant.sync.SyncKey;
import com.netease.nimlib.biz.handler.BizEventHandler;
import com.netease.nimlib.biz.request.auth.LoginParams;
import com.netease.nimlib.biz.request.auth.SyncStartRequest;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.credential.LoginCredentials;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.ipc.session.IpcPayload;
import com.netease.nimlib.ipc.session.SessionCounters;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.dispatch.ServiceObserverNotifier;
import com.netease.nimlib.plugin.interact.IMixPushInteract;
import com.netease.nimlib.plugin.interact.InteractManager;
import com.netease.nimlib.push.ContactRefresher;
import com.netease.nimlib.push.DeviceIdFile;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.push.SyncInfo;
import com.netease.nimlib.push.packet.property.PropertyPacket;
import com.netease.nimlib.push.request.SimpleRequest;
import com.netease.nimlib.push.response.BatchResponse;
import com.netease.nimlib.report.ReportDispatcher;
import com.netease.nimlib.sdk.ModeCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.support.TimeUtil;
import com.netease.nimlib.timesync.SyncMessageCodec;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 几种登陆同步的情况
 */
public class LoginSyncHandler extends BizEventHandler {

    /**
     * Chosen once per handler and never changed, so one instance always takes the same path.
     */
    private final boolean relogin;

    public LoginSyncHandler(boolean relogin) {
        this.relogin = relogin;
    }

    /**
     * Any Response that is not a BatchResponse fails here with a ClassCastException in either
     * mode.
     */
    @Override
    public void handleEvent(Response response) {
        if (this.relogin) {
            handleLoginResult((BatchResponse) response);
        } else {
            dispatchLogin((BatchResponse) response);
        }
    }

    /**
     * With login sync enabled, onLoginSuccess runs while holding the BizConfig singleton's
     * monitor, so it is serialized with other code that synchronizes on that same instance;
     * otherwise it runs without a lock.
     */
    private void dispatchLogin(BatchResponse response) {
        if (BizConfig.getInstance().isLoginSyncEnabled()) {
            LogFacade.logDebug(AppUtils.unscramble("LRnnosHrpdnaeeesliog"), AppUtils.unscramble("oiann nUsotowrrncdIiLhgey zeRu"));
            synchronized (BizConfig.getInstance()) {
                onLoginSuccess(response);
            }
        } else {
            LogFacade.logDebug(AppUtils.unscramble("LRnnosHrpdnaeeesliog"), AppUtils.unscramble("oiann en rdnIceLwissfUzRlohagyo"));
            onLoginSuccess(response);
        }
    }

    /**
     * On success the steps run in a fixed order: token, sync info, store clear, IM mode, plugin
     * notice, synced flag, BEGIN_SYNC, then the login and sync-start sends. On failure only the
     * result code is logged.
     */
    private void onLoginSuccess(BatchResponse response) {
        if (response.isSuccess()) {
            LogFacade.logCore(AppUtils.unscramble("oiSossctgDica=UlccLKuonn Ien o,g sn u") + NimClient.getAccount());
            BizConfig.getInstance().setSyncToken(response.getSyncInfo().getSyncToken());
            BizCore.applySyncInfo(response.getSyncInfo());
            BizConfig.getInstance().getStore().clear();
            ClientStatus.setMode(ModeCode.IM);
            notifyInteractLogin(response);
            NimClient.setLoginSynced(true);
            LogFacade.logUi(AppUtils.unscramble("nyicSsGYigDaBSfSa NLa:Cnt_yE uoNttItno"));
            ServiceObserverNotifier.notifyLoginSyncStatus(LoginSyncStatus.BEGIN_SYNC);
            LoginCredentials credentials = CredentialsProvider.getCredentials();
            // The account, token and device id are read from the provider at this moment, so the
            // provider must hold credentials here or this line throws.
            LoginParams loginParams = new LoginParams(credentials.getAccount(), credentials.getToken(), credentials.getDeviceId());
            BizConfig.getInstance().send(loginParams);
            // The sync-start request is sent after the login request.
            SyncStartRequest syncRequest = new SyncStartRequest();
            BizConfig.getInstance().send(syncRequest);
        } else {
            LogFacade.logCore(AppUtils.unscramble("oiSofddo gicLDn,nKaeIlgi= Uo nle ") + ((int) response.getResultCode()));
        }
        // Stored for both success and failure, so the config always reflects the latest login
        // outcome.
        BizConfig.getInstance().setResultCode(response.getResultCode());
        if (response.isSuccess()) {
            // The value under property 103 is passed to the stats source unchanged, and the last
            // login time is taken only after a success.
            SessionStatsSource.record(response.getProperties().getValue(103));
            SessionStatsSource.setLastLoginTime(TimeUtil.currentTimeMillis());
        }
    }

    /**
     * The plugin gets the sync info's id, text and an enabled flag that is true only when the raw
     * flag is exactly 1 (0 or 2 both give false). Nothing is sent when no IMixPushInteract plugin
     * is registered.
     */
    private void notifyInteractLogin(BatchResponse response) {
        SyncInfo syncInfo = response.getSyncInfo();
        int sdkAppId = syncInfo.getId();
        boolean enable = syncInfo.getEnabledFlag() == 1;
        String authInfo = syncInfo.getText();
        IMixPushInteract interact = InteractManager.getInstance().getPlugin(IMixPushInteract.class);
        if (interact != null) {
            IpcPayload ipcPayload = new IpcPayload(sdkAppId, enable, authInfo);
            interact.onLogin(ipcPayload);
        }
    }

    /**
     * Runs only after a successful relogin and after the response has been forwarded; the device
     * id file is deleted before the later getOrCreateId call in handleLoginResult.
     */
    private void finishLogin(BatchResponse response) {
        SyncMessageCodec.sendToggle(true);
        DeviceIdFile.deleteIdFile();
        notifyIpcLogin(response);
        syncUserData();
    }

    /**
     * Builds the same payload as notifyInteractLogin but sends it over IPC, and only while the
     * client reports itself offline.
     */
    private void notifyIpcLogin(BatchResponse response) {
        if (!ClientStatus.isOnline()) {
            SyncInfo syncInfo = response.getSyncInfo();
            IpcPayload ipcPayload = new IpcPayload(syncInfo.getId(), syncInfo.getEnabledFlag() == 1, syncInfo.getText());
            IpcClient.sendPayload(ipcPayload);
            Logger.info(AppUtils.unscramble("syihek s sPtnSdu axMt c=") + ipcPayload.toString());
        }
    }

    /**
     * Responses arriving when the status is no longer LOGINING are ignored entirely, so a late or
     * repeated response forwards nothing and refreshes no contacts.
     */
    private void handleLoginResult(BatchResponse response) {
        if (ClientStatus.getStatus() != StatusCode.LOGINING) {
            return;
        }

        if (response.isSuccess()) {
            LogFacade.logCore(AppUtils.unscramble("oih nc uLuK scnsoccoSsagls=go ,DteunPin") + NimClient.getAccount());
            // A successful response that arrives while the push connection is down has its packet
            // command changed to 509 before it is forwarded.
            if (!PushManager.getInstance().isConnected()) {
                LogFacade.logCore(AppUtils.unscramble("oih nc liseanoslss so,ugSisidconKcti nDekn=obctgnc  L,cuutnPu  ") + NimClient.getAccount());
                response.getPacket().setCommand((short) 509);
            }
        } else {
            LogFacade.logCore(AppUtils.unscramble("oih nlcnPDiedgS ,L fougeKds onoli=a") + ((int) response.getResultCode()));
        }

        // The push manager receives the response on both success and failure, and this happens
        // before finishLogin.
        PushManager.getInstance().sendMessage(response);

        if (response.isSuccess()) {
            finishLogin(response);
        }
        // Every sync item whose id equals this device's id is removed through the iterator, which
        // avoids a ConcurrentModificationException. For example, [A, dev, B] with device id dev
        // refreshes with [A, B]. A null or empty list falls back to the no-argument refresh.
        ArrayList<SyncItem> packets = response.getPackets();
        if (packets != null && packets.size() > 0) {
            String deviceId = DeviceIdFile.getOrCreateId();
            Iterator<SyncItem> it = packets.iterator();
            while (it.hasNext()) {
                SyncItem item = it.next();
                // Each item id must be non-null, because equals is called on it.
                if (item.getId().equals(deviceId)) {
                    it.remove();
                }
            }
            ContactRefresher.refresh(packets);
        } else {
            ContactRefresher.refresh();
        }
    }

    /**
     * Reads the session counters once and copies each into a property packet under its SyncKey.
     * Read-ack entries are added only when sessionReadAck is set, and the stick-top time only when
     * notifyStickTopSession is set. Pending reports are flushed, then the packet is sent as a
     * SimpleRequest through the push manager. The debug logs give the milliseconds elapsed since
     * startTime.
     */
    private void syncUserData() {
        PropertyPacket packet = new PropertyPacket();
        long startTime = System.currentTimeMillis();
        Logger.debug(AppUtils.unscramble("sae Dn eaDo tgyrctfbeaat"));
        SessionCounters sessionCounters = SessionStatsSource.getSessionCounters();
        Logger.debug(AppUtils.unscramble("safgaoi te cmnats aetyr,cDe =at ttD ") + (System.currentTimeMillis() - startTime));
        packet.put(SyncKey.PENDING_COUNT.getKey(), sessionCounters.getPendingCount());
        // This key is always written with a constant 0, whatever the counters hold.
        packet.put(SyncKey.ZERO.getKey(), 0);
        packet.put(SyncKey.UNREAD_COUNT.getKey(), sessionCounters.getUnreadCount());
        packet.put(SyncKey.MUTED_COUNT.getKey(), sessionCounters.getMutedCount());
        packet.put(SyncKey.LEGACY_COUNT.getKey(), sessionCounters.getLegacyCount());
        packet.put(SyncKey.SESSION_COUNT.getKey(), sessionCounters.getSessionCount());
        packet.put(SyncKey.TOP_SESSION_COUNT.getKey(), sessionCounters.getTopSessionCount());
        packet.put(SyncKey.STICK_COUNT.getKey(), sessionCounters.getStickCount());
        packet.put(SyncKey.ACK_TIME.getKey(), sessionCounters.getAckTime());
        packet.put(SyncKey.ARCHIVED_COUNT.getKey(), sessionCounters.getArchivedCount());
        packet.put(SyncKey.STARRED_COUNT.getKey(), sessionCounters.getStarredCount());
        packet.put(SyncKey.REMOTE_COUNT.getKey(), sessionCounters.getRemoteCount());
        packet.put(SyncKey.DELETED_COUNT.getKey(), sessionCounters.getDeletedCount());
        packet.put(SyncKey.DRAFT_COUNT.getKey(), sessionCounters.getDraftCount());
        // The sessionReadAck flag is checked twice, so the read-ack count and the read-ack time
        // are either both present or both absent unless the config changes in between.
        if (NimClient.getConfig().sessionReadAck) {
            long readTime = sessionCounters.getReadAckCount();
            packet.put(SyncKey.READ_ACK_COUNT.getKey(), readTime);
            Logger.trace(AppUtils.unscramble("ssoktneysasca  ,inn TsigcTimlec y=s") + readTime);
        }
        packet.put(SyncKey.MENTION_COUNT.getKey(), sessionCounters.getMentionCount());
        packet.put(SyncKey.AT_ME_COUNT.getKey(), sessionCounters.getAtMeCount());
        packet.put(SyncKey.PLACEHOLDER_COUNT.getKey(), sessionCounters.getPlaceholderCount());
        packet.put(SyncKey.MSG_COUNT.getKey(), sessionCounters.getMsgCount());
        packet.put(SyncKey.MESSAGE_COUNT.getKey(), sessionCounters.getMessageCount());
        if (NimClient.getConfig().sessionReadAck) {
            long readTime = sessionCounters.getReadAckTime();
            Logger.trace(AppUtils.unscramble("ss  icsym=uesatca aolngee Tnmkipnsriy c ss,Tte") + readTime);
            packet.put(SyncKey.READ_ACK_TIME.getKey(), readTime);
        }
        packet.put(SyncKey.GROUP_COUNT.getKey(), sessionCounters.getGroupCount());
        if (NimClient.getConfig().notifyStickTopSession) {
            packet.put(SyncKey.STICK_TOP_TIME.getKey(), sessionCounters.getStickTopTime());
        }
        packet.put(SyncKey.HIDDEN_COUNT.getKey(), sessionCounters.getHiddenCount());
        packet.put(SyncKey.LAST_SYNC_TIME.getKey(), sessionCounters.getLastSyncTime());
        packet.put(SyncKey.HISTORY_COUNT.getKey(), sessionCounters.getHistoryCount());
        packet.put(SyncKey.PIN_COUNT.getKey(), sessionCounters.getPinCount());
        packet.put(SyncKey.BLOCKED_COUNT.getKey(), sessionCounters.getBlockedCount());
        Logger.debug(AppUtils.unscramble("sae  eoi tonusecfdttnretyes b,Dr=q m aecs") + (System.currentTimeMillis() - startTime));
        // Pending reports are flushed before the user-data request is sent.
        ReportDispatcher.flushPending();
        SimpleRequest syncUserDataRequest = new SimpleRequest();
        syncUserDataRequest.setPacket(packet);
        PushManager.getInstance().sendRequest(syncUserDataRequest);
        LogFacade.logCore(AppUtils.unscramble("Seosdrssgnaennaudye ctiq K tDl  "));
        LogFacade.logCore(AppUtils.unscramble("rsnmge taqy  cstts:ei e u") + sessionCounters);
    }
}
