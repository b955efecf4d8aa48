/*
 * Identifies a conversation by type, id and timestamp, and converts it to and from a tagged packet
 * and a JSON object. In the packet form, tag 1 is 1 for Team and 0 for any other type. The JSON
 * form is read back only when all three keys are present, the type is P2P or Team and the id is
 * non-empty.
 */
package com.netease.nimlib.session.model;

import android.text.TextUtils;

import com.netease.nimlib.push.packet.property.AIProxyPacket;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.util3.AppUtils;

import org.json.JSONObject;

/**
 * 会话的键
 */
public class SessionKey {

    // 会话类型
    private SessionTypeEnum sessionType;

    // 会话id
    private String sessionId;

    /**
     * 会话时间戳
     */
    private long timestamp;

    public SessionKey() {
    }

    /**
     * The timestamp is unboxed here, so passing null throws NullPointerException.
     */
    public SessionKey(SessionTypeEnum sessionType, String sessionId, Long timestamp) {
        this.sessionType = sessionType;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public AIProxyPacket toPacket() {
        AIProxyPacket packet = new AIProxyPacket();
        // Without a non-empty id and a type, the packet is returned with no tags set; the type tag
        // holds 1 or 0, not sessionType.getValue().
        if (!TextUtils.isEmpty(sessionId) && sessionType != null) {
            // sessionType
            packet.put(1, sessionType == SessionTypeEnum.Team ? 1 : 0);
            // sessionId
            packet.put(2, sessionId);
            // timestamp
            packet.put(3, timestamp);
            return packet;
        }
        return packet;
    }

    public static SessionKey fromPacket(AIProxyPacket packet) {
        if (packet == null) {
            return null;
        }
        SessionKey key = new SessionKey();
        // sessionType
        if (packet.has(1)) {
            // Tags 1 and 2 are optional, and each leaves its field null when absent; tag 3 is read
            // whether or not it is present.
            key.setSessionType(SessionTypeEnum.typeOfValue(packet.getInt(1)));
        }
        // sessionId
        if (packet.has(2)) {
            key.setSessionId(packet.getString(2));
        }
        // timestamp
        key.setTimestamp(packet.getLong(3));
        return key;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A null type or an empty id is left out of the object, and fromJson then rejects that
            // object.
            if (sessionType != null) {
                object.put(AppUtils.unscramble("type"), sessionType.getValue());
            }
            if (!TextUtils.isEmpty(sessionId)) {
                object.put(AppUtils.unscramble("ttager"), sessionId);
            }
            object.put(AppUtils.unscramble("ttmpmisae"), timestamp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return object;
    }

    public static SessionKey fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        try {
            // 解析sessionType
            if (!object.has(AppUtils.unscramble("type"))) {
                return null;
            }
            // 解析sessionId
            if (!object.has(AppUtils.unscramble("ttager"))) {
                return null;
            }
            // 解析timeStamp
            if (!object.has(AppUtils.unscramble("ttmpmisae"))) {
                return null;
            }
            // getInt throws when the value cannot be read as an int, and the catch below turns
            // that into null.
            int type = object.getInt(AppUtils.unscramble("type"));
            SessionTypeEnum sessionType = null;
            if (SessionTypeEnum.P2P.getValue() == type) {
                sessionType = SessionTypeEnum.P2P;
            } else if (SessionTypeEnum.Team.getValue() == type) {
                sessionType = SessionTypeEnum.Team;
            } else {
                return null;
            }
            String sessionId = object.optString(AppUtils.unscramble("ttager"));
            if (TextUtils.isEmpty(sessionId)) {
                return null;
            }
            long timestamp = object.optLong(AppUtils.unscramble("ttmpmisae"));
            return new SessionKey(sessionType, sessionId, timestamp);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
