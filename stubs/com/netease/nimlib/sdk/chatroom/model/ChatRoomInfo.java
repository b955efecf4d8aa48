package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/**
 * Stand-in for the IM SDK's chat room description (the SDK is not served past 3.2.0): the room's id
 * and its online member count, set field by field as the room packet is parsed.
 */
public class ChatRoomInfo implements Serializable {
    private String roomId;
    private int onlineUserCount;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public void setOnlineUserCount(int onlineUserCount) {
        this.onlineUserCount = onlineUserCount;
    }
}
