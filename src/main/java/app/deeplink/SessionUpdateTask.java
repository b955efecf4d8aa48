/*
 * Records an event time on the shared session. When no activities remain, it also schedules a
 * SessionClearTask to run after the session timeout, storing its future in pendingTask under the
 * shared lock. It then computes the seconds since sessionStartTime and, when remote settings
 * enable it, sends that duration as an analytics value event tagged with the session id. Finally
 * the session is saved.
 */
package app.deeplink;

import android.content.Context;
import android.os.Bundle;

import Analytics.AnalyticsSender;

import app.util3.AppUtils;

import appconfig.ConfigManager2;
import appconfig.RemoteConfig;


import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SessionUpdateTask implements Runnable {
    public final long timestamp;
    public final String sessionId;

    public SessionUpdateTask(long timestamp, String sessionId) {
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        long ts = this.timestamp;
        String sid = this.sessionId;

        // The session is created if missing so lastEventTime can be set on it.
        if (AfterCallActionFollowData2.currentSession == null) {
            AfterCallActionFollowData2.currentSession = new GroupMemberInfo(ts, null);
        }
        GroupMemberInfo cur = AfterCallActionFollowData2.currentSession;
        if (cur != null) {
            cur.lastEventTime = ts;
        }

        // No active activities left: schedule the session to be cleared after the timeout.
        if (AfterCallActionFollowData2.activityCount.get() <= 0) {
            SessionClearTask clearTask = new SessionClearTask(ts, sid);

            Object lock = AfterCallActionFollowData2.lock;
            synchronized (lock) {
                ScheduledExecutorService executor = AfterCallActionFollowData2.executor;
                AfterCallActionFollowData2 parentSingleton = AfterCallActionFollowData2.INSTANCE;
                String appId = com.facebook.fg.ab();
                RemoteConfig remoteConfig = ConfigManager2.getSettings(appId);
                // Without remote settings the clear task runs after 60 seconds.
                int delay = 60;
                if (remoteConfig != null) {
                    delay = remoteConfig.sessionTimeoutSeconds;
                }
                // The future stays in pendingTask until SessionClearTask sets it back to null when
                // it runs.
                ScheduledFuture<?> future = executor.schedule(clearTask, delay, TimeUnit.SECONDS);
                AfterCallActionFollowData2.pendingTask = future;
                kotlin.Unit u = kotlin.Unit.INSTANCE;
            }
        }

        long successStartSession = AfterCallActionFollowData2.sessionStartTime;
        long diff = 0L;
        // diff stays 0 when no start time is recorded; e.g. start 10000, ts 75500 gives 65500 ms →
        // 65 s, and integer division turns any gap under 1000 ms into 0.
        if (successStartSession > 0) {
            long delta = ts - successStartSession;
            diff = delta / 1000;
        }

        GameSession gs = GameSession.INSTANCE;
        Context gameCtx = com.facebook.fg.y();
        String appId = com.facebook.fg.ab();
        RemoteConfig settings = ConfigManager2.fetchSettings(appId, false);
        // The event needs all three: settings present, duration logging enabled and a positive
        // duration.
        if (settings != null && settings.durationLoggingEnabled && diff > 0) {
            AnalyticsSender reporter = new AnalyticsSender(gameCtx);
            Bundle b = new Bundle(1);
            String keyId = AppUtils.unscramble("f__twetpiminna_bsaea_e_evm");
            b.putCharSequence(keyId, sid);
            String eventName = AppUtils.unscramble("f__tv_mniap_t_beanseowie");
            reporter.sendValueEvent(eventName, diff, b);
        }

        GroupMemberInfo memberInfo = AfterCallActionFollowData2.currentSession;
        if (memberInfo != null) {
            memberInfo.save();
        }
    }
}
