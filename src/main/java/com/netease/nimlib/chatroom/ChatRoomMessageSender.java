/*
 * Sends chat room messages. sendMessageWithStats checks the room id, sets the sender, starts
 * reporting and registers the uuid in MessageStore, then either uploads a local file attachment
 * first or dispatches at once. Dispatch encodes the message into an AIProxyPacket with numeric
 * tags, wraps it with the caller's InvokeRequest, and sends it through ChatRoomManager2 for the
 * room. After a successful upload the URL is written into the attachment and sendMessage
 * dispatches directly. On upload failure or cancel, the message is marked failed, observers are
 * notified and the caller gets result code 7.
 */
package com.netease.nimlib.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.timeout.TimeoutConfig;
import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.chatroom.request.ChatRoomEnterRequest;
import com.netease.nimlib.chatroom.request.ChatRoomMessageRequest;
import com.netease.nimlib.dispatch.InvokeRequest;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.store.NosUploadManager;
import com.netease.nimlib.net.transfer.upload.UploadListener;
import com.netease.nimlib.push.packet.property.AIProxyPacket;
import com.netease.nimlib.report.MessageReporter2;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.session.BaseMessageSender;
import com.netease.nimlib.session.JsonUtil;
import com.netease.nimlib.session.MessageStore;
import com.netease.nimlib.session.TimeConsumingStatistics;

import app.util3.AppUtils;

public class ChatRoomMessageSender extends BaseMessageSender {

    /**
     * 处理发送消息请求（已构建好消息体）
     */
    public static void sendMessage(final ChatRoomMessageImpl message, final boolean resend, final InvokeRequest request) {
        // Skips validation, report setup and the upload check. This is the path taken once an
        // upload has finished and the attachment already has its URL.
        dispatchMessage(message, resend, request);
    }

    private static void dispatchMessage(ChatRoomMessageImpl message, boolean resend, InvokeRequest request) {
        AIProxyPacket packet = buildMessagePacket(message, resend);
        ChatRoomEnterRequest sendMessageRequest = new ChatRoomEnterRequest(packet);
        sendMessageRequest.setInvokeRequest(request);
        sendPacket(sendMessageRequest, message.getSessionId());
    }

    /**
     * Returns true only when an upload was started, meaning the caller must not dispatch now.
     * Non-file attachments, and files that already have a URL, return false.
     */
    private static boolean tryUploadFileAttachment(final ChatRoomMessageImpl message, final boolean resend, final InvokeRequest request) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment == null || !(attachment instanceof FileAttachment)) {
            return false;
        }

        final FileAttachment fileAttachment = (FileAttachment) attachment;
        if (!TextUtils.isEmpty(fileAttachment.getUrl())) {
            return false;
        }

        // 设置“上传中”状态
        message.setAttachStatus(AttachStatusEnum.transferring);

        // A missing extension and MD5 are filled in before upload, so the uploaded attachment
        // carries both.
        if (TextUtils.isEmpty(fileAttachment.getExtension())) {
            fileAttachment.setExtension(getFileExtension(fileAttachment));
        }

        if (TextUtils.isEmpty(fileAttachment.getMd5())) {
            computeMd5(message);
        }

        // 上传资源
        uploadFileAttachment(message, resend, request);
        return true;
    }

    // 当文件上传成功后，让消息继续投递到后台
    private static void uploadFileAttachment(final ChatRoomMessageImpl message, final boolean resend, final InvokeRequest request) {
        final FileAttachment fileAttachment = (FileAttachment) message.getAttachment();
        // The listener owns the rest of the send: success continues delivery, failure ends it, and
        // progress goes to observers under the message uuid.
        final UploadListener<InvokeRequest> uploadListener = new UploadListener<InvokeRequest>() {
            @Override
            public void onProgress(InvokeRequest requestParameter, long total, long progress) {
                ChatRoomEventNotifier.notifyAttachmentProgress(message.getUuid(), total, progress);
            }

            @Override
            public void onSuccess(InvokeRequest requestParameter, String url) {
                // Ack time is recorded before dispatch. The attachment is set back on the message
                // so that its serialized form includes the new URL.
                MessageReporter2.getInstance().recordAckTime(message);

                fileAttachment.setUrl(url);
                message.setAttachment(fileAttachment);

                message.setAttachStatus(AttachStatusEnum.transferred);
                message.setStatus(MsgStatusEnum.success);

                // Goes straight to dispatch, without repeating the report and MessageStore
                // registration already done in sendMessageWithStats.
                sendMessage(message, resend, request);
            }

            @Override
            public void onFailure(InvokeRequest requestParameter, int errorCode, String requestId) {
                // Failure marks both the message and the attachment as failed, notifies status
                // observers, and removes the uuid from MessageStore. When a request exists, it
                // replies with code 7.
                message.setStatus(MsgStatusEnum.fail);
                MessageReporter2.getInstance().recordAckTime(message);
                message.setAttachStatus(AttachStatusEnum.fail);
                ChatRoomEventNotifier.notifyMessageStatus(message);
                MessageStore.getInstance().remove(message.getUuid());
                if (requestParameter != null) {
                    requestParameter.setResultCode(7).reply();
                }
            }

            @Override
            public void onCancel(InvokeRequest requestParameter) {
                // A cancel is handled as a failure with error code 400, so the caller still
                // receives code 7.
                onFailure(requestParameter, 400, null);
            }
        };

        MessageReporter2.getInstance().recordStartTime(message);
        // The start time is recorded just before the upload, so the ack time taken in onSuccess or
        // onFailure measures the upload.
        NosUploadManager.getInstance().upload(message.getSessionId(), fileAttachment, request, uploadListener);
    }

    public static void sendMessageWithStats(ChatRoomMessageImpl message, boolean resend, InvokeRequest request, long importMessageTime) {
        // A message without a session id has no room to go to. It is logged and rejected with
        // IllegalArgumentException before any state changes.
        if (TextUtils.isEmpty(message.getSessionId())) {
            LogFacade.logTrace(AppUtils.unscramble("core"), AppUtils.unscramble("ns i gemrreocaseeev"));
            throw new IllegalArgumentException(AppUtils.unscramble("Rva uecblrtenn loein ce"));
        }

        // 使用进入聊天室时的账号作为发送方，没有则使用当前登录账号
        ChatRoomCache chatRoomCache = ChatRoomCache.getInstance();
        // If the room was entered with its own account, that account becomes the sender. A null
        // entered account falls back to the logged-in account, and with no enter data the existing
        // sender is kept.
        EnterChatRoomData data = chatRoomCache.getEnterData(message.getSessionId());
        if (data != null) {
            String baseAccount = data.getAccount();
            message.setFromAccount(baseAccount == null ? NimClient.getAccount() : baseAccount);
        }

        MessageReporter2.getInstance().createReport(message, importMessageTime);
        MessageStore.getInstance().add(message.getUuid());

        // When an upload starts, dispatch happens later from the upload listener, so this method
        // returns here.
        boolean uploading = tryUploadFileAttachment(message, resend, request);
        if (uploading) {
            return;
        }

        dispatchMessage(message, resend, request);
    }

    // 发送消息mobile对应打包格式
    private static AIProxyPacket buildMessagePacket(ChatRoomMessageImpl message, boolean resend) {
        // Tags 1 to 3 are always written; other tags appear only when their value is set. For
        // example, a resent text message "hi" with no other fields yields 1 = uuid, 2 = type
        // value, 3 = "hi" and 5 = 1.
        AIProxyPacket packet = new AIProxyPacket();
        packet.put(1, message.getUuid());
        packet.put(2, message.getMsgType().getValue());
        String attachStr;
        // Text and tip messages carry their content in tag 3; every other type carries its
        // serialized attachment there.
        if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.tip) {
            attachStr = message.getContent();
        } else {
            attachStr = message.getAttachStr(true);
        }

        if (!TextUtils.isEmpty(attachStr)) {
            packet.put(3, attachStr);
        } else {
            packet.put(3, AppUtils.unscramble(""));
        }

        if (!TextUtils.isEmpty(message.getRemoteExtensionStr())) {
            packet.put(4, message.getRemoteExtensionStr());
        }

        if (resend) {
            packet.put(5, 1);
        }

        ChatRoomMessageExtension extension = message.getChatRoomMessageExtension();
        if (extension != null) {
            // A role info time tag of 0 is still sent; only negative values are left out.
            if (extension.getRoleInfoTimeTag() >= 0) {
                packet.put(6, extension.getRoleInfoTimeTag());
            }

            if (!TextUtils.isEmpty(extension.getSenderNick())) {
                packet.put(7, extension.getSenderNick());
            }

            if (!TextUtils.isEmpty(extension.getSenderAvatar())) {
                packet.put(8, extension.getSenderAvatar());
            }

            if (extension.getSenderExtension() != null) {
                packet.put(9, JsonUtil.toJson(extension.getSenderExtension()));
            }
        }

        // Tag 16 is written as 0 only when anti-spam is disabled. Custom anti-spam content sets
        // tag 10 to 1 and puts its text in tag 11.
        if (message.getNIMAntiSpamOption() != null) {
            NIMAntiSpamOption option = message.getNIMAntiSpamOption();
            if (!option.enable) {
                packet.put(16, 0);
            }

            if (!TextUtils.isEmpty(option.content)) {
                packet.put(10, 1);
                packet.put(11, option.content);
            }

            if (!TextUtils.isEmpty(option.antiSpamConfigId)) {
                packet.put(14, message.getNIMAntiSpamOption().antiSpamConfigId);
            }
        }

        if (message.getClientAntiSpam()) {
            packet.put(15, 1);
        }

        if (message.getChatRoomConfig() != null && message.getChatRoomConfig().skipHistory) {
            packet.put(12, 1);
        }

        // Robot messages also send their content in tag 13, alongside the attachment string in tag
        // 3.
        if (message.getMsgType() == MsgTypeEnum.robot) {
            packet.put(13, message.getContent());
        }

        if (message.getSubtype() > 0) {
            packet.put(28, message.getSubtype());
        }

        if (!TextUtils.isEmpty(message.getYidunAntiCheating())) {
            packet.put(29, message.getYidunAntiCheating());
        }
        if (!TextUtils.isEmpty(message.getEnv())) {
            packet.put(30, message.getEnv());
        }
        if (!TextUtils.isEmpty(message.getNotifyTargetTags())) {
            packet.put(31, message.getNotifyTargetTags());
        }
        if (!TextUtils.isEmpty(message.getYidunAntiSpamExt())) {
            packet.put(32, message.getYidunAntiSpamExt());
        }

        // Coordinates are sent only when chat room location is enabled in the client options. Each
        // axis is written on its own, so a message may carry just X.
        if (NimClient.getOptions().enableChatRoomLocation) {
            final Double x = message.getLocX();
            if (x != null) {
                packet.put(34, x.doubleValue());
            }
            final Double y = message.getLocY();
            if (y != null) {
                packet.put(35, y.doubleValue());
            }
            final Double z = message.getLocZ();
            if (z != null) {
                packet.put(36, z.doubleValue());
            }
        }

        String toAccounts = message.getToAccounts();
        if (!TextUtils.isEmpty(toAccounts)) {
            packet.put(37, toAccounts);
        }

        TimeConsumingStatistics statistics = message.getTimeConsumingStatistics();
        if (statistics != null && statistics.getTotalTime() > 0) {
            packet.put(39, statistics.toJson().toString());
        }

        return packet;
    }

    private static void sendPacket(ChatRoomEnterRequest request, String roomId) {
        // Every message request uses the default timeout configuration and is routed by room id.
        ChatRoomMessageRequest chatRoomRequest = new ChatRoomMessageRequest(roomId, request, TimeoutConfig.DEFAULT);
        ChatRoomManager2.getInstance().sendRequestWithRoom(chatRoomRequest, roomId);
    }
}
