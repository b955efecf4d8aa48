/*
 * Builds analytics events for chat messages and reports when a received message is shown.
 * reportMessageShow filters out messages with no uuid, outgoing messages, messages already
 * launched in this object and messages for which MessageShowExtKt.isShowLocal is true. For the
 * rest, it launches a MessageShowReportCoroutine and records the job by uuid. That coroutine calls
 * reportMessage and then setShowLocal. reportMessageBeforePay skips all of these checks and calls
 * reportMessage directly on the caller's thread.
 */
package com.netease.nim.base.common.util;

import V2.ErrorDispatcher;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.util3.AppUtils;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;



public final class MessageSenderSourceReporter {
    private static final String TAG = "MessageShowReporter";
    private static final String ACTION_CHAT_MESSAGE_SHOW = "chat_receive_message_show";
    private static final String ACTION_CHAT_MESSAGE_BEFORE_PAY = "chat_receive_message_before_pay";

    private static final String KEY_MSG_REMOTE_ACTUAL_UID = "anchor_uid";
    private static final String KEY_MSG_REMOTE_SENDER_SOURCE_TYPE = "sender_source_type";

    public static final MessageSenderSourceReporter INSTANCE = new MessageSenderSourceReporter();

    /**
     * With parallelism limited to 1, only one report coroutine runs at a time on this dispatcher,
     * so reports run in launch order.
     */
    private static final CoroutineDispatcher dispatcher = Dispatchers.getIO().limitedParallelism(1);

    /**
     * A SupervisorJob means a report coroutine that throws does not cancel the scope or the other
     * reports.
     */
    private static final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));

    /**
     * Maps a message uuid to its launched report job. Entries are only put, never removed, so a
     * uuid seen once is skipped on every later show call.
     */
    private static final Map<String, Job> reportJob = new LinkedHashMap<>();

    private MessageSenderSourceReporter() {

    }

    /**
     * Reads two optional values from the remote extension, fills the event with the message uuid,
     * type, session id and content, and flushes the event. No filtering happens here; callers
     * decide whether a message qualifies.
     */
    final void reportMessage(IMMessage msg, String action) {
        Map<String, Object> remoteExtension = msg.getRemoteExtension();

        String senderSourceType = null;
        if(remoteExtension != null) {
            Object o = remoteExtension.get(AppUtils.unscramble("srrydup__etoneseec"));
            if (o != null) {
                senderSourceType = o.toString();
            }
        }

        String conversationId = msg.getSessionId();
        // A message with no session id still gets a conversation value, so the event never carries
        // a null there.
        if (conversationId == null) {
            conversationId = AppUtils.unscramble("");
        }
        String actualUid = null;
        if(remoteExtension != null) {
            Object o = remoteExtension.get(AppUtils.unscramble("arnuoh_dci"));
            if (o != null) {
                actualUid = o.toString();
            }
        }

        EventBuilder eventBuilder = new EventBuilder(action);
        eventBuilder.putParam(AppUtils.unscramble("srrydup__etoneseec"), senderSourceType == null ? AppUtils.unscramble("") : senderSourceType);
        eventBuilder.putParam(AppUtils.unscramble("mu_gudsi"), msg.getUuid());
        // The message type is sent as its enum name, or as null when the message has no type.
        ErrorDispatcher.putParams(eventBuilder, AppUtils.unscramble("my_gtesp"), msg.getMsgType() != null ? msg.getMsgType().toString() : null,
                "ttaueg_dri", conversationId);

        // The actual uid parameter is added only when non-empty, so events for messages without it
        // simply lack the key.
        if(actualUid != null && !actualUid.isEmpty()) {
            eventBuilder.putParam(AppUtils.unscramble("alcuau_dti"),  actualUid);
        }

        String content;
        // For custom, image and audio messages that have both an attachment and its string form,
        // the attachment string is reported. For example, a text message, or an image without an
        // attachment, reports getContent() instead.
        if ((msg.getMsgType() == MsgTypeEnum.custom || msg.getMsgType() == MsgTypeEnum.image || msg.getMsgType() == MsgTypeEnum.audio)
                && msg.getAttachment() != null && msg.getAttachStr() != null) {
            content = msg.getAttachStr();
            if (content == null) {
                content = AppUtils.unscramble("");
            }
        } else {
            content = msg.getContent();
        }
        eventBuilder.putParam(AppUtils.unscramble("motngnesct_"), content);
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    /**
     * 付费前的消息曝光上报
     */
    public final void reportMessageBeforePay(IMMessage msg) {
        // Unlike reportMessageShow, this path has no uuid, direction or local-flag check, so every
        // call sends an event.
        reportMessage(msg, AppUtils.unscramble("crvs_rye_gohesfaebameceipea__et"));
    }

    /**
     * 首次显示，曝光上报
     */
    public final void reportMessageShow(IMMessage msg) {
        if (msg.getUuid() == null) { // uuid为null，不予处理
            return;
        }
        // The job is recorded right after launch, so a repeat call for the same uuid returns here
        // even before the coroutine has run.
        if (reportJob.get(msg.getUuid()) != null) {    // 已在上报
            return;
        }
        if(msg.getDirect() == MsgDirectionEnum.Out) {
            return;
        }
        // Messages already flagged through setShowLocal by an earlier report coroutine are
        // skipped, even after reportJob was emptied by a new process.
        if(MessageShowExtKt.isShowLocal(msg)) {
            return;
        }

        Job launch = BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT,
                new MessageShowReportCoroutine(msg, null));
        reportJob.put(msg.getUuid(), launch);
    }
}
