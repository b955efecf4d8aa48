// Stand-in for the IM SDK's answer to entering a chat room (the SDK is not served past 3.2.0; the
// IM service is not rebuilt): the room, the result code, the link status it left, the room's
// description, the caller's member entry and account.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.StatusCode;

import java.io.Serializable;

public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final int resCode;
    private final StatusCode status;
    private final ChatRoomInfo roomInfo;
    private final ChatRoomMember member;
    private final String account;

    public EnterChatRoomResultData(String roomId, int resCode, StatusCode status, ChatRoomInfo roomInfo,
            ChatRoomMember member, String account) {
        this.roomId = roomId;
        this.resCode = resCode;
        this.status = status;
        this.roomInfo = roomInfo;
        this.member = member;
        this.account = account;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getResCode() {
        return resCode;
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
