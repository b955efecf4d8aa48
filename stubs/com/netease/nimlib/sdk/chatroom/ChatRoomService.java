package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

/**
 * Stand-in for the IM SDK's chat room service (the SDK is not served past 3.2.0): the calls the
 * app makes on it.
 */
public interface ChatRoomService {
    /** Enters the room, trying again up to retryCount times; the result goes to the future's callback. */
    AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    /** The code with which entering the room last failed. */
    int getEnterErrorCode(String roomId);

    void exitChatRoom(String roomId);

    InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId);
}
