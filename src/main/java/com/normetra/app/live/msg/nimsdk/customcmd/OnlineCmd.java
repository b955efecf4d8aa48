/*
 * Adds a uid, matched to JSON key uid by field name, to the inherited cmd_id.
 */
package com.normetra.app.live.msg.nimsdk.customcmd;

public final class OnlineCmd extends NotificationCmd {
    private String uid;

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }
}
