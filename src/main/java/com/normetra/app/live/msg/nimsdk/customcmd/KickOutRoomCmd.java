/*
 * Command payload holding live_id and msg, set by the constructor or filled by Gson from those
 * JSON keys. The constructor takes msg before liveId, so order matters.
 */
package com.normetra.app.live.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;

public final class KickOutRoomCmd extends NotificationCmd {

    @SerializedName("live_id")
    private final String liveId;
    @SerializedName("msg")
    private final String msg;

    public KickOutRoomCmd(String msg, String liveId) {
        this.msg = msg;
        this.liveId = liveId;
    }

    public final String getLiveId() {
        return this.liveId;
    }

    public final String getMsg() {
        return this.msg;
    }
}
