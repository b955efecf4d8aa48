/*
 * Command payload that adds a live id, read from JSON key live_id, to the inherited cmd_id; it
 * stays null until set or deserialized.
 */
package com.normetra.app.live.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;

public final class LiveHighlightsCmd extends NotificationCmd {

    @SerializedName("live_id")
    private String liveId;

    public final String getLiveId() {
        return liveId;
    }

    public final void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
