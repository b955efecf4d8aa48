/*
 * Runs a foreground service whose ongoing notification depends on the session user. An anchor gets
 * a titled notification, and a custom layout with a tappable view when the foreground count is
 * zero. Anyone else gets a silent custom-layout notification whose tap goes to NotifyReceiver or
 * SplashActivity, depending on API level. onCreate registers the channel and then posts,
 * onStartCommand posts again, and ForegroundStarter decides whether the service starts at all.
 * TriggerEventReporter.sendEnabled is switched on after a successful onCreate and off in
 * onDestroy.
 */
package com.normetra.app.live.internal.service;

import app.camera.dispatch.FieldAppender;

import app.main.home.ui.entry.NotificationRouterActivity;
import app.main.home.ui.entry.SplashActivity;

import app.foreground.ForegroundCompat;

import app.chat.compose.ChatUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.internal.receiver.NotifyReceiver;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.log.Logs;

import app.torraren.reward.LaunchTracker;

import events.NotificationType;

import app.util3.PackageNameResolver;
import app.util3.Logger2;
import app.util3.AppUtils;
import app.util3.ActivityStack;

import app.analytics2.EventBuilder;

import app.storage.KvStore;

import app.analytics.TriggerEventReporter;

import app.data.UserSession;

import app.core.AppHolder;

public final class NotifyService extends Service {
    /**
     * Both builders and createNotificationChannel2 use these, so notifications post to the channel
     * that method registers.
     */
    public static final String channelId;
    public static final String channelName;

    static {
        // The name comes from PackageNameResolver applied to the application instance, or null
        // when none is set, with a fixed fallback when the result is null. The ID is that name
        // plus a fixed suffix.
        DatingApplication datingApplication = DatingApplication.instance;
        String resolve = PackageNameResolver.resolve(datingApplication == null ? null : datingApplication);
        channelName = resolve == null ? AppUtils.unscramble("cce_lammhnon") : resolve;
        channelId = channelName.concat(AppUtils.unscramble("_nienlo"));
    }

    /**
     * Builds the notification for the current user and promotes the service to the foreground with
     * it. Both onCreate and onStartCommand call it; below API 34 the fixed ID makes each call
     * replace the previous notification.
     */
    public final void showNotification() {
        UserInfo userInfo2 = UserSession.INSTANCE.getUserInfo2();
        // A missing user counts as not an anchor and takes the second branch.
        boolean isAnchor = userInfo2 != null && userInfo2.isAnchor();
        String id = channelId;
        Notification notificationBuilder2 = null;
        if (isAnchor) {
            // The title format depends on isTargetRegion, and both formats take the same npo
            // string as their argument.
            String string = ChatUtils.INSTANCE.isTargetRegion() ? getString(R.string.tj2, getString(R.string.npo)) : getString(R.string.tj3, getString(R.string.npo));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, id);
            builder.setSmallIcon(R.mipmap.mz0);
            builder.setContentTitle(string);
            // 0 is PRIORITY_DEFAULT; the other branch uses 1, PRIORITY_HIGH.
            builder.setPriority(0);
            builder.setCategory(AppUtils.unscramble("scierve"));
            builder.setShowWhen(false);
            builder.setOngoing(true);
            builder.setSound(null);
            // With a foreground count of zero, the notification gets a custom layout whose j77
            // view opens NotificationRouterActivity; otherwise it shows plain title and text. Each
            // case logs its own analytics event.
            if (ActivityStack.getForegroundCount() == 0) {
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.mb4);
                remoteViews.setTextViewText(R.id.jgy, string);
                remoteViews.setTextViewText(R.id.j6y, ChatUtils.INSTANCE.isTargetRegion() ? getString(R.string.tlg, getString(R.string.npo)) : getString(R.string.tlm, getString(R.string.npo)));
                Intent intent = new Intent(this, NotificationRouterActivity.class);
                // The ordinal is sent as a number, so reordering NotificationType changes the
                // value passed.
                intent.putExtra(AppUtils.unscramble("nyrfaeit_tox"), NotificationType.AnchorOffline.ordinal());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The random request code in 0..9999 keeps successive PendingIntents apart in most
                // cases. API 31 requires FLAG_IMMUTABLE.
                remoteViews.setOnClickPendingIntent(R.id.j77, PendingIntent.getActivity(this, (int) (Math.random() * 10000.0d), intent, PendingIntent.FLAG_IMMUTABLE));
                builder.setContent(remoteViews);
                Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("arlaooi_cfs_bhrfnwoehn")), false, 3);
            } else {
                builder.setContentTitle(string);
                builder.setContentText(getString(R.string.tl1));
                Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("arirw_ehobnlonhs_cnao")), false, 3);
            }
            Logger2.instance.log(AppUtils.unscramble("NyiivferectSo"), AppUtils.unscramble("rnitbenc ttodfu noliairiu"));
            notificationBuilder2 = builder.build();
        } else {
            int borrowAppLauncherNotificationIconRes = LaunchTracker.defaultCode;
            RemoteViews remoteViews2 = new RemoteViews(getPackageName(), R.layout.m96);
            // Below API 31 a tap broadcasts to NotifyReceiver; from API 31 on it opens
            // SplashActivity directly, with one extra more. Both use request code 10001 with
            // FLAG_UPDATE_CURRENT, so a rebuild updates the same PendingIntent's extras.
            PendingIntent broadcast = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.getBroadcast(this, 10001, new Intent(this, NotifyReceiver.class)
                    .putExtra(AppUtils.unscramble("nioofnotmiirfta_c"), AppUtils.unscramble("kaei-pleev"))
                    .putExtra(AppUtils.unscramble("nioooafitmfrcu_n_iit"), AppUtils.unscramble("odl")), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) :
                    PendingIntent.getActivity(this, 10001, new Intent(this, SplashActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                            .putExtra(AppUtils.unscramble("nioofnotmiirfta_c"), AppUtils.unscramble("kaei-pleev"))
                            .putExtra(AppUtils.unscramble("e__rnangiitsx"), AppUtils.unscramble("e__rnangiitsx"))
                            .putExtra(AppUtils.unscramble("nioooafitmfrcu_n_iit"), AppUtils.unscramble("odl")), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, id);
            builder.setSmallIcon(R.mipmap.mz0);
            builder.setPriority(1);
            builder.setCategory(AppUtils.unscramble("scierve"));
            // One RemoteViews serves as the collapsed, expanded, heads-up and legacy content.
            builder.setCustomContentView(remoteViews2);
            builder.setCustomBigContentView(remoteViews2);
            builder.setCustomHeadsUpContentView(remoteViews2);
            builder.setContent(remoteViews2);
            // 1 is VISIBILITY_PUBLIC, so the full content shows on the lock screen.
            builder.setVisibility(1);
            builder.setContentIntent(broadcast);
            builder.setOngoing(true);
            builder.setStyle(null);
            builder.setShowWhen(false);
            builder.setSound(null);
            builder.setSilent(true);
            notificationBuilder2 = builder.build();
        }
        // From API 34 the call goes through ForegroundCompat; below it, the platform
        // startForeground is used with the fixed ID 1002.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundCompat.startForeground(this, notificationBuilder2);
        } else {
            startForeground(1002, notificationBuilder2);
        }
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    /**
     * Does nothing below API 26, where channels do not exist; from API 26 it must run before
     * showNotification, since a notification on an unregistered channel is rejected.
     */
    public final void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger2.instance.log(AppUtils.unscramble("NyiivferectSo"), AppUtils.unscramble("ceitcetfonai rth ienolnnaac"));
            app.channel.ChannelSetup.prepare();
            NotificationChannel channel = app.channel.ChannelFactory.create(channelId, channelName);
            channel.setDescription(AppUtils.unscramble(""));
            ((NotificationManager) getSystemService(AppUtils.unscramble("niofnaitciot"))).createNotificationChannel(channel);
        }
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        try {
            Logger2.instance.log(AppUtils.unscramble("NyiivferectSo"), AppUtils.unscramble("oaC enetr") + this);
            // Channel first, then notification. sendEnabled is set only if both finish without
            // throwing; a failure is logged and leaves the flag unchanged.
            createNotificationChannel2();
            showNotification();
            TriggerEventReporter.sendEnabled = true;
        } catch (Exception e) {
            LiveEventHandler.appendAndLogError("oaxree  ecCtn", new StringBuilder(), e, Logger2.instance, AppUtils.unscramble("NyiivferectSo"));
        }
    }

    @Override // android.app.Service
    public final void onDestroy() {
        // Logs an event, removes the notification along with the foreground state, and clears
        // sendEnabled before the superclass teardown.
        Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("ar_e_lhcosraocbn")), false, 3);
        stopForeground(true);
        TriggerEventReporter.sendEnabled = false;
        super.onDestroy();
    }

    @Override // android.app.Service
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        Logger2.instance.log(AppUtils.unscramble("CAprprsoeeeRtopl"), AppUtils.unscramble("orvkRTseesomaUen"));
        // When the app's task is removed, a fixed value is stored under a key, and the same key is
        // reported as a trigger.
        KvStore.instance.putValue(AppUtils.unscramble("ureketr__svoaems"), AppUtils.unscramble("c_t0op_sy6_lepap0e5"));
        TriggerEventReporter.reportTrigger(AppUtils.unscramble("ureketr__svoaems"), AppUtils.unscramble("tegrigr"));
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            showNotification();
        } catch (Exception e) {
            LiveEventHandler.appendAndLogError("ormeSo ta mndCtncax", new StringBuilder(), e, Logger2.instance, AppUtils.unscramble("NyiivferectSo"));
        }
        // 2 is START_NOT_STICKY: after the process is killed, the system does not recreate the
        // service until something starts it again.
        return 2;
    }

    public static final class ForegroundStarter {
        public static void start(Context context) {
            boolean isForegroundAllowed = isForegroundAllowed();
            FieldAppender.appendAndLog("sniooiiwc fhttoa= n", new StringBuilder(), isForegroundAllowed, AppUtils.unscramble("NyiivferectSo"));
            if (isForegroundAllowed) {
                Logger2.instance.log(AppUtils.unscramble("NyiivferectSo"), AppUtils.unscramble("deaocnptfo ntetqri kai-tis"));
                try {
                    // ContextCompat uses startForegroundService on API 26+ and startService below;
                    // a start the platform refuses throws here and is only logged.
                    ContextCompat.startForegroundService(context, new Intent(context, NotifyService.class));
                } catch (Exception e) {
                    LiveEventHandler.appendAndLogError("s rartot=err e", new StringBuilder(), e, Logger2.instance, AppUtils.unscramble("NyiivferectSo"));
                }
            }
        }

        /**
         * Anchors skip the stored-flag check; anyone else, including a missing user, needs that
         * boolean to be true, and it defaults to false. On API 34+ a startBlocked of true vetoes
         * the start, and null counts as not blocked. A non-anchor with the flag unset gets false;
         * an anchor on API 33 gets true.
         */
        public static boolean isForegroundAllowed() {
            UserInfo userInfo2 = UserSession.getUserInfo2();
            if (userInfo2 == null || !userInfo2.isAnchor()) {
                int borrowAppLauncherNotificationIconRes = LaunchTracker.defaultCode;
                if (!KvStore.instance.getBooleanOrDefault(AppUtils.unscramble("iot_nsohyfs_iw"), Boolean.FALSE)) {
                    return false;
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Boolean startBlocked = AppHolder.startBlocked;
                if (startBlocked != null && startBlocked) {
                    return false;
                }
            }
            return true;
        }
    }
}
