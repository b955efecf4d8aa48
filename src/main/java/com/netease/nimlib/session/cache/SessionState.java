/*
 * Holds the server's per-session sync positions for one sync round, decoded from a header packet
 * and a list of per-session packets. fromPacket reads the header's sequence (key 1) and mode code
 * (key 2), then stores each usable SessionSyncInfo under JsonUtil.buildKey of its type and id.
 * getEntry must build the key the same way to find an entry.
 */
package com.netease.nimlib.session.cache;

import app.camera.dispatch.FieldAppender;

import com.netease.nimlib.push.packet.property.AIProxyPacket;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.JsonUtil;
import com.netease.nimlib.session.SessionMode;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存服务器返回(设备)各会话合并信息
 */
public class SessionState {

    private final long sessionSeq;
    private final SessionMode type;

    /**
     * A later entry for the same session replaces an earlier one, since both map to the same key.
     */
    private final HashMap<String, SessionSyncInfo> entries;
    /**
     * fromPacket does not set this field, so it stays 0 until setAckSeq is called.
     */
    private long ackSeq;

    private SessionState(long sessionSeq, SessionMode type) {
        this.sessionSeq = sessionSeq;
        this.type = type;
        this.entries = new HashMap<>();
    }

    public static SessionState fromPacket(AIProxyPacket packet, List<AIProxyPacket> packets) {
        long seq = packet.getLong(1);
        int code = packet.getInteger(2);
        SessionState session = new SessionState(seq, SessionMode.fromCode(code));

        SessionSyncInfo entry;
        for (AIProxyPacket p : packets) {
            entry = SessionSyncInfo.fromPacket(p);
            // Entries without a session id or type are dropped, because they could not be keyed.
            if (entry != null && entry.getSessionId() != null && entry.getSessionType() != null) {
                session.putEntry(entry);
            }
        }

        return session;
    }

    public SessionSyncInfo getEntry(String sessionId, SessionTypeEnum sessionType) {
        String key = JsonUtil.buildKey(sessionType, sessionId);
        return entries.get(key);
    }

    private void putEntry(SessionSyncInfo entry) {
        if (entry == null) {
            return;
        }
        String key = JsonUtil.buildKey(entry.getSessionType(), entry.getSessionId());
        this.entries.put(key, entry);
    }

    public void setAckSeq(long seq) {
        this.ackSeq = seq;
    }

    public long getAckSeq() {
        return ackSeq;
    }

    public SessionMode getType() {
        return type;
    }

    /**
     * Returns the live internal map, so a caller's changes alter this state.
     */
    public Map<String, SessionSyncInfo> getEntries() {
        return entries;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("RtanyqRnepnboRtgtci{umseecaaesomlemIiRslienTef="));
        FieldAppender.appendLong(builder, sessionSeq, ",ep=ty ");
        builder.append(type);
        builder.append(AppUtils.unscramble(",coiassTmnstRm eysnpe=ep"));
        FieldAppender.appendLong(builder, ackSeq, ",cilesnoafynl sISisbs=oeenR");
        return builder.append(entries).append('}').toString();
    }
}
