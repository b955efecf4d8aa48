// Stand-in for the IM SDK's team notification payload (the SDK is not served past 3.2.0; the IM
// service that delivers team notifications is not rebuilt): which kind of team change it reports.
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class NotificationAttachment implements MsgAttachment {
    private NotificationType type = NotificationType.undefined;

    public NotificationType getType() {
        return type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + type.getValue() + "}";
    }
}
