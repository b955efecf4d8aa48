/*
 * Converts a message to a JSON object keyed by integer tags and back. toJson has toMap build an
 * Integer-keyed map and JsonUtil turn it into a string. fromJson parses JSON into an
 * AIProxyPacket, with each key read as an Integer and each value stringified, and MessageFactory
 * then builds the message. Many fields are written only when non-empty, non-null or positive, so
 * the reading side must accept missing tags.
 */
package com.netease.nimlib.message;

import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.ai.AIJsonConverter;
import com.netease.nimlib.push.DeviceIdFile;
import com.netease.nimlib.push.packet.marshal.AIProxyPacket;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageRobotInfo;
import com.netease.nimlib.sdk.msg.model.MsgThreadOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.NIMMessageAIConfig;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.JsonUtil;
import com.netease.nimlib.session.MessageFactory;
import com.netease.nimlib.session.TimeConsumingStatistics;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSerializer {

    /**
     * The argument is cast to IMMessageImpl, so any other IMMessage implementation throws
     * ClassCastException here.
     */
    public static String toJson(IMMessage imMessage) {
        HashMap<Integer, Object> outMap = toMap((IMMessageImpl) imMessage);
        return JsonUtil.mapToString(outMap);
    }

    /**
     * Every key must be a decimal integer string. Integer.valueOf throws NumberFormatException
     * otherwise, and only JSONException is caught. Values are stored as strings, so {"7":1700}
     * becomes tag 7 with value "1700". On malformed JSON the stack trace is printed and null is
     * returned.
     */
    public static AIProxyPacket parseJsonMap(String json) {
        try {
            AIProxyPacket proxyPacket = new AIProxyPacket();
            JSONObject jsonObj = new JSONObject(json);
            Iterator<String> keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                proxyPacket.put(Integer.valueOf(key), String.valueOf(jsonObj.get(key)));
            }
            return proxyPacket;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static IMMessageImpl fromJson(String json) {
        AIProxyPacket proxyPacket = parseJsonMap(json);
        // Returns null when the JSON cannot be parsed.
        if (proxyPacket == null) {
            return null;
        }
        return MessageFactory.createMessage(proxyPacket, false, false);
    }

    /**
     * Session type, session id, sender, client type, time, message type, uuid and server id are
     * always written. Text fields are skipped when empty, and boolean flags are stored as 1 or 0
     * rather than true or false.
     */
    private static HashMap<Integer, Object> toMap(IMMessageImpl message) {
        HashMap<Integer, Object> msgMap = new HashMap<>();
        msgMap.put(0, message.getSessionType().getValue());
        msgMap.put(1, message.getSessionId());
        msgMap.put(2, message.getFromAccount());
        msgMap.put(4, message.getFromClientType());
        // Tag 5 carries the local device id only when the session id equals the logged-in account.
        if (message.getSessionId().equals(NimClient.getAccount())) { // 会话对象是自己时附带本机设备 ID
            msgMap.put(5, DeviceIdFile.getOrCreateId());
        }
        String senderNick = message.getFromNick();
        if (!TextUtils.isEmpty(senderNick)) {
            msgMap.put(6, senderNick);
        }
        msgMap.put(7, message.getTime());
        msgMap.put(8, message.getMsgType().getValue());
        String content = message.getContent();
        if (!TextUtils.isEmpty(content)) {
            msgMap.put(9, content);
        }
        String attachment = message.getAttachStr(true);
        if (!TextUtils.isEmpty(attachment)) {
            msgMap.put(10, attachment);
        }
        msgMap.put(11, message.getUuid());
        msgMap.put(12, message.getServerId());

        String remoteExt = message.getRemoteExtensionStr();
        if (!TextUtils.isEmpty(remoteExt)) {
            msgMap.put(15, remoteExt);
        }

        String pushPayload = message.getPushPayloadStr();
        if (!TextUtils.isEmpty(pushPayload)) {
            msgMap.put(16, pushPayload);
        }
        String pushContent = message.getPushContent();
        if (!TextUtils.isEmpty(pushContent)) {
            msgMap.put(17, pushContent);
        }

        MemberPushOption pushOption = message.getMemberPushOption();
        if (pushOption != null) {
            List<String> forcePushList = pushOption.getForcePushList();
            // A null force-push list is replaced by a fixed string, so tag 18 is written whenever
            // a push option exists.
            String pushList = forcePushList == null ? AppUtils.unscramble("#l@#%%l@a") : JsonUtil.listToString(forcePushList);
            msgMap.put(18, pushList);
            msgMap.put(19, pushOption.getForcePushContent());
            msgMap.put(20, pushOption.isForcePush() ? 1 : 0);
        }

        NIMAntiSpamOption antiSpamOption = message.getNIMAntiSpamOption();
        if (antiSpamOption != null) {
            // Tags 21 and 22 appear together only for non-empty content, while tag 25 is written
            // whenever the option object exists.
            if (!TextUtils.isEmpty(antiSpamOption.content)) {
                msgMap.put(21, 1);
                msgMap.put(22, antiSpamOption.content);
            }
            if (!TextUtils.isEmpty(antiSpamOption.antiSpamConfigId)) {
                msgMap.put(23, antiSpamOption.antiSpamConfigId);
            }
            msgMap.put(25, antiSpamOption.enable ? 1 : 0);
        }

        msgMap.put(106, message.isInBlackList() ? 1 : 0);

        CustomMessageConfig customConfig = message.getConfig();
        if (customConfig != null) {
            msgMap.put(107, customConfig.enablePush ? 1 : 0);
            msgMap.put(109, customConfig.enableUnreadCount ? 1 : 0);
            msgMap.put(110, customConfig.enablePushNick ? 1 : 0);
        }

        msgMap.put(28, message.isSessionUpdate() ? 1 : 0);

        MsgThreadOption threadOption = message.getThreadOption();
        // The thread and reply tags 29 to 38 are written only when isThread() is false. In that
        // case getThreadOption() must not be null.
        if (!message.isThread()) {
            msgMap.put(29, threadOption.getReplyMsgFromAccount());
            msgMap.put(30, threadOption.getReplyMsgToAccount());
            msgMap.put(31, threadOption.getReplyMsgTime());
            msgMap.put(32, threadOption.getReplyMsgIdServer());
            msgMap.put(33, threadOption.getReplyMsgIdClient());
            msgMap.put(34, threadOption.getThreadMsgFromAccount());
            msgMap.put(35, threadOption.getThreadMsgToAccount());
            msgMap.put(36, threadOption.getThreadMsgTime());
            msgMap.put(37, threadOption.getThreadMsgIdServer());
            msgMap.put(38, threadOption.getThreadMsgIdClient());
        }

        msgMap.put(39, message.isDeleted() ? 1 : 0);

        String callbackExtension = message.getCallbackExtension();
        if (!TextUtils.isEmpty(callbackExtension)) {
            msgMap.put(40, callbackExtension);
        }

        int subtype = message.getSubtype();
        // A subtype of zero or below is omitted.
        if (subtype > 0) {
            msgMap.put(41, subtype);
        }

        String yidunAntiCheating = message.getYidunAntiCheating();
        if (!TextUtils.isEmpty(yidunAntiCheating)) {
            msgMap.put(42, yidunAntiCheating);
        }

        String env = message.getEnv();
        if (!TextUtils.isEmpty(env)) {
            msgMap.put(43, env);
        }

        String yidunAntiSpamExt = message.getYidunAntiSpamExt();
        if (!TextUtils.isEmpty(yidunAntiSpamExt)) {
            msgMap.put(44, yidunAntiSpamExt);
        }

        String yidunAntiSpamRes = message.getYidunAntiSpamRes();
        if (!TextUtils.isEmpty(yidunAntiSpamRes)) {
            msgMap.put(45, yidunAntiSpamRes);
        }

        TimeConsumingStatistics statistics = message.getTimeConsumingStatistics();
        if (statistics != null) {
            // The statistics are stored as a JSON string nested inside the outer JSON, not as an
            // object.
            msgMap.put(46, statistics.toJson().toString());
        }
// robotinfo
        MessageRobotInfo robotInfo = message.getRobotInfo();
        if (robotInfo != null) {
            msgMap.put(47, robotInfo.getFunction());
            msgMap.put(48, robotInfo.getTopic());
            msgMap.put(49, robotInfo.getCustomContent());
            msgMap.put(50, robotInfo.getAccount());

        }
// aiconfig
        NIMMessageAIConfig aiConfig = message.getAIConfig();
        if (aiConfig != null) {
            msgMap.put(56, aiConfig.getAccountId());
            if (aiConfig.getAIStatus() != null) {
                // Tag 55 is written only when the AI status is non-null. Tag 67 has no such check,
                // so a present AI config needs a non-null stream status.
                msgMap.put(55, aiConfig.getAIStatus().getValue());
            }
            // Unlike the other flags, this one goes in as a Boolean, not as 1 or 0.
            msgMap.put(65, aiConfig.isAIStream());
            msgMap.put(66, AIJsonConverter.ragInfoToJson(aiConfig.getAIRAGs()));
            msgMap.put(67, aiConfig.getAIStreamStatus().getValue());
        }
        int aiErrorCode = message.getAIErrorCode();
        // The error code, the modify time and the modify account are each written only when
        // positive or non-empty.
        if (aiErrorCode > 0) {
            msgMap.put(61, message.getAIErrorCode());
        }

        long modifyTime = message.getModifyTime();
        if (modifyTime > 0) {
            msgMap.put(62, modifyTime);
        }
        String modifyAccount = message.getModifyAccountId();
        if (!TextUtils.isEmpty(modifyAccount)) {
            msgMap.put(63, modifyAccount);
        }

        return msgMap;
    }

}
