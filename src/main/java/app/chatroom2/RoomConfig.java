/*
 * Keeps a mutable version number and derives a session tag. The tag is the analytics source type
 * when the activity returned by ActivityStack.findFirstActivity is a live room, and a fixed string
 * otherwise.
 */
package app.chatroom2;

import app.live.room6.BaseLiveRoomActivity;
import app.monitor.Analytics;
import app.util3.ActivityStack;
import app.util3.AppUtils;

public final class RoomConfig {
    public static int VERSION = 2;

    public static String getSessionTag() {
        Object activity = ActivityStack.findFirstActivity();
        if (activity instanceof BaseLiveRoomActivity) {
            return String.valueOf(Analytics.sourceType);
        } else {
            return AppUtils.unscramble("");
        }
    }
}
