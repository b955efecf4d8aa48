package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

/**
 * Stand-in for the IM SDK's chat room service (the SDK is not served past 3.2.0): the calls the
 * app makes on it.
 */
public interface ChatRoomService {
    void exitChatRoom(String roomId);

    InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId);
}
