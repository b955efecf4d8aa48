// Stand-in for the IM SDK's message factory (the SDK is not served past 3.2.0; the IM service is
// not rebuilt): makes new outgoing messages, each with a fresh uuid, and reads back a message from
// the JSON that com.netease.nimlib.message.MessageSerializer writes (numeric tags as keys).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    private static IMMessageImpl create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, long time) {
        return new IMMessageImpl(UUID.randomUUID().toString(), sessionId, sessionType, msgType, time);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.text, System.currentTimeMillis());
        message.setContent(text);
        return message;
    }

    /** A message with no content, stamped with the given time: a marker of the session at that time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return create(sessionId, sessionType, MsgTypeEnum.text, time);
    }

    /** A custom message: its text is what shows where the attachment can't be read. */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.custom, System.currentTimeMillis());
        message.setContent(content);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.audio, System.currentTimeMillis());
        message.setAttachment(new AudioAttachment(file.getAbsolutePath(), duration));
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.image, System.currentTimeMillis());
        message.setAttachment(new ImageAttachment(file.getAbsolutePath(), displayName));
        return message;
    }

    /**
     * Reads a message written as JSON under MessageSerializer's tags; null when the text is not such
     * a message. The attachment stays as its JSON text. A P2P message whose sender is the session's
     * other side came in.
     */
    public static IMMessage createFromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject tags = new JSONObject(json);
            SessionTypeEnum sessionType = SessionTypeEnum.typeOfValue(tags.optInt("0"));
            MsgTypeEnum msgType = MsgTypeEnum.typeOfValue(tags.optInt("8"));
            String sessionId = tags.optString("1", null);
            if (sessionType == null || msgType == null || sessionId == null) {
                return null;
            }
            IMMessageImpl message = new IMMessageImpl(tags.optString("11", null), sessionId, sessionType, msgType, tags.optLong("7"));
            String fromAccount = tags.optString("2", null);
            message.setFromAccount(fromAccount);
            if (sessionType == SessionTypeEnum.P2P && sessionId.equals(fromAccount)) {
                message.setDirect(MsgDirectionEnum.In);
            }
            message.setFromClientType(tags.optInt("4"));
            message.setFromNick(tags.optString("6", null));
            message.setContent(tags.optString("9", null));
            message.setAttachStr(tags.optString("10", null));
            message.setServerId(tags.optLong("12"));
            message.setRemoteExtension(toMap(tags.optString("15", null)));
            message.setPushPayload(toMap(tags.optString("16", null)));
            message.setPushContent(tags.optString("17", null));
            if (tags.has("107")) {
                CustomMessageConfig config = new CustomMessageConfig();
                config.enablePush = tags.optInt("107") == 1;
                config.enableUnreadCount = tags.optInt("109") == 1;
                config.enablePushNick = tags.optInt("110") == 1;
                message.setConfig(config);
            }
            message.setCallbackExtension(tags.optString("40", null));
            message.setSubtype(tags.optInt("41"));
            return message;
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, Object> toMap(String json) throws JSONException {
        if (json == null || json.isEmpty()) {
            return null;
        }
        JSONObject object = new JSONObject(json);
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.get(key));
        }
        return map;
    }
}
