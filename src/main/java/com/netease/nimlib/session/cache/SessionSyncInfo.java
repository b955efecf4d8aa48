/*
 * Decodes one session's sync positions from a packet and turns them into the message range to
 * fetch. The ack, sync and sent positions are each a triple of time, server id and uuid, with a
 * matching ok flag. A position counts as valid only when its time and server id are above 0 and
 * its uuid is non-empty. buildSyncWindow takes the range start from the sent or sync position and
 * the end from the ack or sent position. It consults MsgDBHelper for the session's latest local
 * reliable range.
 */
package com.netease.nimlib.session.cache;

import app.logging.AppLogger;

import app.camera.dispatch.FieldAppender;

import app.coroutine.BooleanAppender;

import com.netease.nimlib.push.packet.property.AIProxyPacket;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.addChatMsg;

import app.util3.AppUtils;

/**
 * 单个会话的同步位置信息
 */
public class SessionSyncInfo {

    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final addChatMsg sessionSource;

    private long ackServerId;
    private String ackUuid;
    private long ackTime;
    private long syncServerId;
    private String syncUuid;
    private long syncTime;
    private long sentServerId;
    private String sentUuid;
    private long sentTime;
    private boolean syncOk;
    private boolean ackOk;
    private boolean sentOk;

    private SessionSyncInfo(String sessionId, SessionTypeEnum sessionType, addChatMsg sessionSource) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.sessionSource = sessionSource;
    }

    /**
     * Packet keys are read in a fixed layout: 1 session type, 2 session id, 3 source code, 4 to 6
     * the ack server id, uuid and time, 7 to 9 the sync triple, 10 to 12 the sent triple, and 13
     * to 15 the sync, ack and sent flags.
     */
    public static SessionSyncInfo fromPacket(AIProxyPacket packet) {
        int sessionType = packet.getInteger(1);
        // Only type value 2 maps to Team; every other value is read as P2P.
        SessionTypeEnum type = sessionType == 2 ? SessionTypeEnum.Team :
                SessionTypeEnum.P2P;
        String id = packet.getString(2);
        long ulongVal;
        SessionSyncInfo res = new SessionSyncInfo(id, type, addChatMsg.fromCode(
                packet.getInteger(3)));

        ulongVal = packet.getLong(4);
        res.setAckServerId(ulongVal);
        String sval = packet.getString(5);
        res.setAckUuid(sval);
        ulongVal = packet.getLong(6);
        res.setAckTime(ulongVal);

        ulongVal = packet.getLong(7);
        res.setSyncServerId(ulongVal);
        sval = packet.getString(8);
        res.setSyncUuid(sval);
        ulongVal = packet.getLong(9);
        res.setSyncTime(ulongVal);

        ulongVal = packet.getLong(10);
        res.setSentServerId(ulongVal);
        sval = packet.getString(11);
        res.setSentUuid(sval);
        ulongVal = packet.getLong(12);
        res.setSentTime(ulongVal);

        // Any positive integer counts as true, and 0 or a negative value as false.
        boolean ok = packet.getInteger(13) > 0;
        res.setSyncOk(ok);
        ok = packet.getInteger(14) > 0;
        res.setAckOk(ok);
        ok = packet.getInteger(15) > 0;
        res.setSentOk(ok);

        return res;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setAckServerId(long ackServerId) {
        this.ackServerId = ackServerId;
    }

    public void setAckUuid(String ackUuid) {
        this.ackUuid = ackUuid;
    }

    public void setAckTime(long ackTime) {
        this.ackTime = ackTime;
    }

    public void setSyncServerId(long syncServerId) {
        this.syncServerId = syncServerId;
    }

    public void setSyncUuid(String syncUuid) {
        this.syncUuid = syncUuid;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public void setSentServerId(long sessionServerId) {
        this.sentServerId = sessionServerId;
    }

    public void setSentUuid(String sessionUuid) {
        this.sentUuid = sessionUuid;
    }

    public void setSentTime(long sessionTime) {
        this.sentTime = sessionTime;
    }

    private void setSyncOk(boolean ok) {
        this.syncOk = ok;
    }

    private void setAckOk(boolean ok) {
        this.ackOk = ok;
    }

    private void setSentOk(boolean ok) {
        this.sentOk = ok;
    }

    public long getAckServerId() {
        return ackServerId;
    }

    public String getAckUuid() {
        return ackUuid;
    }

    public long getAckTime() {
        return ackTime;
    }

    public long getSyncServerId() {
        return syncServerId;
    }

    public String getSyncUuid() {
        return syncUuid;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public long getSentServerId() {
        return sentServerId;
    }

    public String getSentUuid() {
        return sentUuid;
    }

    public long getSentTime() {
        return sentTime;
    }

    /**
     * A position with a time but no uuid or server id is treated as absent.
     */
    public boolean isSyncValid() {
        return syncTime > 0 && CommonUtil.isNotEmpty(syncUuid) && syncServerId > 0;
    }

    public boolean isAckValid() {
        return ackTime > 0 && CommonUtil.isNotEmpty(ackUuid) && ackServerId > 0;
    }

    public boolean isSentValid() {
        return sentTime > 0 && CommonUtil.isNotEmpty(sentUuid) && sentServerId > 0;
    }

    public boolean isSyncOk() {
        return syncOk;
    }

    public boolean isAckOk() {
        return ackOk;
    }

    /**
     * 根据同步信息构建会话的消息区间
     */
    public SessionRange buildSyncWindow() {
        String sessionId = getSessionId();
        SessionTypeEnum type = getSessionType();
        SessionRange range = new SessionRange(sessionId, type);
        boolean tryCache = false;

        if (!CommonUtil.isEmpty(sessionId) && type != null && isSentValid()) {
            // 本地最近的可靠区间覆盖已发送位置时，从已发送位置开始
            SessionRange local = MsgDBHelper.queryLastSessionReliableInfo(sessionId, type);
            // isSentValid guarantees a positive time and a non-empty uuid, so ofRange returns a
            // real range here. Because overlaps tests containment, an endpoint of the local range
            // at the sent time must also match the sent uuid and server id.
            if (local != null && local.overlaps(SessionRange.ofRange(sessionId, type, getSentTime(), getSentServerId(), getSentUuid()))) {
                range.setFrom(getSentTime(), getSentServerId(), getSentUuid());
                tryCache = true;
            }
        }

        if (!tryCache) {
            // Without the sent start a valid sync position is required; otherwise the range is
            // returned with no bounds.
            if (!isSyncValid()) {
                return range;
            }
            range.setFrom(getSyncTime(), getSyncServerId(), getSyncUuid());
        }

        if (isAckValid()) {
            range.setTo(getAckTime(), getAckServerId(), getAckUuid());
        } else if (tryCache) {
            range.setTo(getSentTime(), getSentServerId(), getSentUuid());
        }

        return range;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("SenanenyslIsdSefinRoIie=isoolscbs'{"));
        AppLogger.appendText(builder, sessionId, '\'', ",sysn Ts=eeopi");
        builder.append(sessionType);
        builder.append(AppUtils.unscramble(",cuytn=atssS "));
        builder.append(sessionSource);
        builder.append(AppUtils.unscramble(",ctamyrg=ts MiaesSneTse"));
        FieldAppender.appendLong(builder, syncTime, ",ctaSrnMevyed reSgsIa=etsrs");
        FieldAppender.appendLong(builder, syncServerId, ",ctaCtyrgi aenSs=Mltesnsed'I");
        AppLogger.appendText(builder, syncUuid, '\'', ",cMgeneTspiSayeo =tsms");
        FieldAppender.appendLong(builder, ackTime, ",cMge=Ssdrtavne eesyrSspIo");
        FieldAppender.appendLong(builder, ackServerId, ",cMgl=neInysC piSesdo'ttaes");
        AppLogger.appendText(builder, ackUuid, '\'', ",tameseMTxisn ee=g");
        FieldAppender.appendLong(builder, sentTime, ",taSrxgrnsvMdees =eIee");
        FieldAppender.appendLong(builder, sentServerId, ",taCtesl'ed gns=IMxeeni");
        AppLogger.appendText(builder, sentUuid, '\'', ",cMsa mn=gyosR");
        FieldAppender.appendBoolean(builder, syncOk, ",cignn f=lysMsfeO");
        FieldAppender.appendBoolean(builder, ackOk, ",cafMstfsnleNl OynlCi=eg");
        return BooleanAppender.appendBooleanAndBuild(builder, sentOk, '}');
    }
}
