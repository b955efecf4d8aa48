/*
 * Static checks, through ActivityStack, of which live-room activity is showing. isPrimaryMode,
 * isSecondaryMode and isInLiveRoom test the class of ActivityStack.currentActivity. getCachedTitle
 * and getCachedName return Analytics.channelId or Analytics.liveId only when findFirstActivity is
 * a BaseLiveRoomActivity. They return the unscrambled empty fallback in every other case, and also
 * when the stored value is null.
 */
package app.live.room6;

import app.live.call.voice.LiveRoomActivity;
import app.live.call.video.RoomActivity;

import app.util3.ActivityStack;
import app.util3.AppUtils;

import app.monitor.Analytics;

import app.live.model4.SmallWindowList;

public final class RoomStateHelper {
    public static SmallWindowList stateSource;

    /**
     * True only when the current activity is a RoomActivity, whatever else sits in the stack.
     */
    public static boolean isPrimaryMode() {
        ActivityStack.instance.getClass();
        return ActivityStack.currentActivity instanceof RoomActivity;
    }

    public static String getCachedTitle() {
        ActivityStack.instance.getClass();
        // Tests findFirstActivity rather than currentActivity as the mode checks do, so this and
        // the mode checks can give different answers at the same moment.
        if (ActivityStack.findFirstActivity() instanceof BaseLiveRoomActivity) {
            Analytics.INSTANCE.getClass();
            String str = Analytics.channelId;
            return str == null ? AppUtils.unscramble("") : str;
        }
        return AppUtils.unscramble("");
    }

    /** True while the current activity is a live room (either kind of BaseLiveRoomActivity); DialogManager tracks its dialogs then. */
    public static boolean isInLiveRoom() {
        ActivityStack.instance.getClass();
        return ActivityStack.currentActivity instanceof BaseLiveRoomActivity;
    }

    /**
     * True only when the current activity is a LiveRoomActivity.
     */
    public static boolean isSecondaryMode() {
        ActivityStack.instance.getClass();
        return ActivityStack.currentActivity instanceof LiveRoomActivity;
    }

    public static String getCachedName() {
        ActivityStack.instance.getClass();
        // Uses the same findFirstActivity gate as getCachedTitle, but reads liveId instead of
        // channelId.
        if (ActivityStack.findFirstActivity() instanceof BaseLiveRoomActivity) {
            Analytics.INSTANCE.getClass();
            String str = Analytics.liveId;
            return str == null ? AppUtils.unscramble("") : str;
        }
        return AppUtils.unscramble("");
    }
}
