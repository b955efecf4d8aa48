// Stand-in for the IM SDK's event when the user is put out of a chat room (the SDK is not served
// past 3.2.0; the IM service is not rebuilt): the room, the reason's code and the extension sent.
// The reason numbers follow the order of the SDK's documented reasons.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomKickOutEvent implements Serializable {

    /** Why the user left the room. */
    public enum ChatRoomKickOutReason {
        UNKNOWN(-1),
        CHAT_ROOM_INVALID(1),
        KICK_OUT_BY_MANAGER(2),
        KICK_OUT_BY_CONFLICT_LOGIN(3),
        BE_BLACKLISTED(5);

        private final int value;

        ChatRoomKickOutReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The reason of the given code; UNKNOWN for a code no reason has. */
        public static ChatRoomKickOutReason typeOfValue(int value) {
            for (ChatRoomKickOutReason reason : values()) {
                if (reason.value == value) {
                    return reason;
                }
            }
            return UNKNOWN;
        }
    }

    private final String roomId;
    private final int reason;
    private final Map<String, Object> extension;

    public ChatRoomKickOutEvent(String roomId, int reason, Map<String, Object> extension) {
        this.roomId = roomId;
        this.reason = reason;
        this.extension = extension;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomKickOutReason getReason() {
        return ChatRoomKickOutReason.typeOfValue(reason);
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
