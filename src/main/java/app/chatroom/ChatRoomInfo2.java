/*
 * Carries a room's member and admin id lists, its capacity and its online count, and reads them
 * back through getters that return the stored references unchanged.
 */
package app.chatroom;

import java.util.List;

public final class ChatRoomInfo2 {

    public List<String> memberIds;

    public List<String> adminIds;

    /**
     * Boxed, so it may be null when no capacity was set, and getRoomCapacity passes that null
     * through.
     */
    public Integer roomCapacity;

    public int onlineCount;

    public final List<String> getAdminIds() {
        return adminIds;
    }

    public final Integer getRoomCapacity() {
        return roomCapacity;
    }

    public final List<String> getMemberIds() {
        return memberIds;
    }

    public final int getOnlineCount() {
        return onlineCount;
    }
}
