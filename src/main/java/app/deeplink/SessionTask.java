/*
 * Records one event time on the shared session in AfterCallActionFollowData2, starting, extending
 * or replacing it by the gap since the last event. A new session is opened through
 * ChatController.addChatMsg; when the gap exceeds the timeout, the old one is first closed with
 * ChatController.endSession. The session's lastEventTime is then set and the session saved.
 */
package app.deeplink;

import android.content.Context;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

/**
 * Mode 0 tracks the session for a channel id.
 */
public final class SessionTask implements Runnable {
    public final int mode;
    public final long time;
    /**
     * Holds the channel id, cast back to String in run.
     */
    public final Object data;
    public final Object sink;

    public SessionTask(Context ctx, String channelId, long time) {
        this.mode = 0;
        this.time = time;
        this.data = channelId;
        this.sink = ctx;
    }

    @Override
    public final void run() {
        // mode 0: session tracking
        long now = this.time;
        String channelCid = (String) this.data;

        GroupMemberInfo current = AfterCallActionFollowData2.currentSession;
        Long lastTimestamp = null;
        if (current != null) {
            lastTimestamp = current.lastEventTime;
        }

        // No session yet: one is started at now and its start is logged.
        if (AfterCallActionFollowData2.currentSession == null) {
            // initialize new session
            AfterCallActionFollowData2.currentSession = new GroupMemberInfo(now, null);
            ChatController.addChatMsg(channelCid, AfterCallActionFollowData2.sessionSource);
        } else if (lastTimestamp != null) {
            long gap = now - lastTimestamp;
            AfterCallActionFollowData2 parent = AfterCallActionFollowData2.INSTANCE;
            String appId = com.facebook.FacebookSdk.getApplicationId();
            FetchedAppSettings remoteConfig = FetchedAppSettingsManager.getAppSettingsWithoutQuery(appId);
            // 60 seconds is used when no app settings are available.
            int threshold = 60;
            if (remoteConfig != null) {
                threshold = remoteConfig.getSessionTimeoutInSeconds();
            }
            threshold *= 1000;
            // The threshold is in ms here: with 60 → 60000, a gap of 61000 ms replaces the
            // session, 30000 ms increments eventCount, and 1000 ms or less (including negative
            // gaps) changes only the time.
            if (gap > threshold) {
                // close previous session and start a new one
                GroupMemberInfo prev = AfterCallActionFollowData2.currentSession;
                ChatController.endSession(channelCid, prev, AfterCallActionFollowData2.sessionSource);
                ChatController.addChatMsg(channelCid, AfterCallActionFollowData2.sessionSource);
                AfterCallActionFollowData2.currentSession = new GroupMemberInfo(now, null);
            } else if (gap > 1000L) {
                // within same session, increment count
                GroupMemberInfo counter = AfterCallActionFollowData2.currentSession;
                if (counter != null) {
                    counter.eventCount += 1;
                }
            }
        }

        // always update last timestamp
        GroupMemberInfo updated = AfterCallActionFollowData2.currentSession;
        // Always updated, so the next gap is measured from this event.
        if (updated != null) {
            updated.lastEventTime = now;
        }
        GroupMemberInfo always = AfterCallActionFollowData2.currentSession;
        if (always != null) {
            always.save();
        }
    }
}
