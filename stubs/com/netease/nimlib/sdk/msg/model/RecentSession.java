// Stand-in for the IM SDK's server-side session entry (the SDK is not served past 3.2.0; the IM
// service that lists them is not rebuilt): one session of the account's session list on the IM
// server, with its last message as the JSON that MessageBuilder.createFromJson reads.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.RecentContactImpl;

public class RecentSession {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String lastMsg;

    public RecentSession(String sessionId, SessionTypeEnum sessionType, String lastMsg) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.lastMsg = lastMsg;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The last message's JSON, or null when the list was asked for without last messages. */
    public String getLastMsg() {
        return lastMsg;
    }

    /** The entry as the device's recent list holds it: its last message read back, nothing unread. */
    public RecentContact toRecentContact() {
        return new RecentContactImpl(sessionId, sessionType, MessageBuilder.createFromJson(lastMsg), 0);
    }
}
