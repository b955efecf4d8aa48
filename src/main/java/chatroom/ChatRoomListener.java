/*
 * Callback contract for chat room status changes and room events; Defaults.onRoomEvent$default
 * lets callers give only some of onRoomEvent's arguments.
 */
package chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomListener {
    void onStatusChanged(ChatRoomStatusChangeData statusData);

    void onRoomEvent(int errorCode, Throwable error, ChatRoomMessage message, int extraCode, ChatRoomKickOutEvent kickOutEvent, EnterChatRoomResultData enterResult);

    final class Defaults {
        // Each bit of mask replaces the matching argument with its default value
        public static void onRoomEvent$default(ChatRoomListener listener, int errorCode, Throwable error, ChatRoomMessage message, int extraCode, ChatRoomKickOutEvent kickOutEvent, EnterChatRoomResultData enterResult, int mask) {
            // Bits: 1 sets errorCode to -1, 8 sets extraCode to 0, and 2, 4, 16 and 32 null the
            // error, message, kick-out event and enter result; for example, mask 51 keeps only
            // message and extraCode.
            if ((mask & 1) != 0) {
                errorCode = -1;
            }

            if ((mask & 2) != 0) {
                error = null;
            }

            if ((mask & 4) != 0) {
                message = null;
            }

            if ((mask & 8) != 0) {
                extraCode = 0;
            }

            if ((mask & 16) != 0) {
                kickOutEvent = null;
            }

            if ((mask & 32) != 0) {
                enterResult = null;
            }

            // The listener always receives all six arguments, whatever the mask.
            listener.onRoomEvent(errorCode, error, message, extraCode, kickOutEvent, enterResult);
        }
    }
}
