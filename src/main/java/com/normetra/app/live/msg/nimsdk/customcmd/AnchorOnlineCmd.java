/*
 * Gson-mapped command payload that adds an anchor uid, read from JSON key anchor_uid, and a msg,
 * matched by field name, to the inherited cmd_id. Both stay null when absent.
 */
package com.normetra.app.live.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;

public final class AnchorOnlineCmd extends NotificationCmd {

    @SerializedName("anchor_uid")
    private String anchorUid;
    private String msg;

    public final String getAnchorUid() {
        return anchorUid;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
