// Stand-in for the IM SDK's recent conversation entry (the SDK is not served past 3.2.0; the IM
// service that lists them is not rebuilt): the other side, its session type, and the last
// message: its id, sender, time, type, status, content and attachment, the count of its unread
// messages, and the entry's own extension (kept on this device).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getRecentMessageId();

    long getTime();

    MsgTypeEnum getMsgType();

    String getContent();

    MsgAttachment getAttachment();

    int getUnreadCount();

    String getFromAccount();

    MsgStatusEnum getMsgStatus();

    java.util.Map<String, Object> getExtension();
}
