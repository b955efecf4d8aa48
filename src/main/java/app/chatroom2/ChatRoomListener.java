/*
 * Declares chat room message and status callbacks, and a nested helper that fills in defaults
 * picked by a bit mask before forwarding to onMessage.
 */
package app.chatroom2;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomListener {

    void onMessage(ChatRoomMessage message, int status, EnterChatRoomResultData resultData);

    void onStatusChanged(ChatRoomStatusChangeData data);

    public static final class ChatRoomListenerDefaults {
        /**
         * Bit 0x4 nulls message, bit 0x8 zeroes status and bit 0x20 nulls resultData, and other
         * bits are ignored. For example, mask 0x0C forwards null and 0 with the caller's
         * resultData.
         */
        public static void onMessage(ChatRoomListener me, ChatRoomMessage message, int status, EnterChatRoomResultData resultData, int mask) {
            if ((mask & 4) != 0) {
                message = (ChatRoomMessage) null;
            }
            if ((mask & 8) != 0) {
                status = 0;
            }
            if ((mask & 0x20) != 0) {
                resultData = (EnterChatRoomResultData) null;
            }
            me.onMessage(message, status, resultData);
        }
    }
}
