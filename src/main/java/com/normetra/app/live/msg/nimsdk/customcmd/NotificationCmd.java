/*
 * Base for command payloads; holds cmd_id, which stays -1 until it is set or read from JSON.
 */
package com.normetra.app.live.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;

public class NotificationCmd {

    @SerializedName("cmd_id")
    private int cmdId = -1;

    public final int getCmdId() {
        return cmdId;
    }

    public final void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }
}
