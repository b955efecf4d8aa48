// Stand-in for the IM SDK's chat room link status event (the SDK is not served past 3.2.0; the IM
// service is not rebuilt): the room whose link changed and its new status.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.StatusCode;

import java.io.Serializable;

public class ChatRoomStatusChangeData implements Serializable {
    private final StatusCode status;
    private final String roomId;

    public ChatRoomStatusChangeData(StatusCode status, String roomId) {
        this.status = status;
        this.roomId = roomId;
    }

    public StatusCode getStatus() {
        return status;
    }

    public String getRoomId() {
        return roomId;
    }
}
