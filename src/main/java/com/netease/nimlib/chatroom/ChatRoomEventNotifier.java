/*
 * Forwards chat room events to observers through TaskDispatcher.dispatchEvent. Each event name is
 * "ChatRoomServiceObserver" followed by a suffix fixed for that method. Every method is a static
 * dispatch that keeps no state. notifyMessagesReceived first records a response for each message,
 * and notifyAttachmentProgress first wraps its arguments in an AttachmentProgress.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.dispatch.TaskDispatcher;
import com.netease.nimlib.report.MessageReporter;
import com.netease.nimlib.sdk.chatroom.model.CdnRequestData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTagsUpdateEvent;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.session.IMMessageImpl;

import app.util3.AppUtils;

import java.util.List;

/**
 * 聊天室事件通知，包装各种事件分发
 */
public class ChatRoomEventNotifier {

    /**
     * 通知聊天室状态变化
     */
    public static void notifyStatusChange(ChatRoomStatusChangeData data) {
        // The event name is built at call time from the shared prefix and a suffix returned by
        // AppUtils.unscramble, and the data object is passed on as given.
        TaskDispatcher.dispatchEvent("ChatRoomServiceObserver".concat(AppUtils.unscramble("/rltoeesOaeSvunitsnb")), data);

    }

    /**
     * 通知聊天室用户踢出事件
     */
    public static void notifyKickOut(ChatRoomKickOutEvent event) {
        TaskDispatcher.dispatchEvent("ChatRoomServiceObserver".concat(AppUtils.unscramble("/rcEoeutKvetvnOkesib")), event);
    }

    /**
     * 处理收到消息通知
     */
    public static void notifyMessagesReceived(List<IMMessageImpl> messages) {
        // Each message is recorded with MessageReporter under code 200 before observers see the
        // list. An empty list records nothing but is still dispatched, and a null list throws here
        // before any dispatch.
        for (IMMessageImpl message : messages) {
            MessageReporter.getInstance().recordResponse(message, 200);
        }
        TaskDispatcher.dispatchEvent("ChatRoomServiceObserver".concat(AppUtils.unscramble("/rcMgeesbesveseRoeevai")), messages);
    }

    public static void notifyMessageStatus(IMMessageImpl message) {
        TaskDispatcher.dispatchEvent("ChatRoomServiceObserver".concat(AppUtils.unscramble("/rgueSoMssstabetv")), message);
    }

    public static void notifyAttachmentProgress(String uuid, long total, long progress) {
        // The upload progress values are wrapped in one AttachmentProgress, so observers receive a
        // single object keyed by the message uuid.
        AttachmentProgress attachementProgress = new AttachmentProgress(uuid, total, progress);
        TaskDispatcher.dispatchEvent("ChatRoomServiceObserver".concat(AppUtils.unscramble("/rteosvcPsemrenoaehsgrbttA")), attachementProgress);
    }

    public static void notifyCdnRequest(CdnRequestData data) {
        TaskDispatcher.dispatchEvent("ChatRoomServiceObserver".concat(AppUtils.unscramble("/rneteRtbdDvussCoaeqae")), data);
    }

    public static void notifyTagsUpdated(ChatRoomTagsUpdateEvent event) {
        TaskDispatcher.dispatchEvent("ChatRoomServiceObserver".concat(AppUtils.unscramble("/rgasatvpedTboeUes")), event);
    }

}
