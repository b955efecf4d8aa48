/*
 * Folds all messages into one notification: a(IMMessage) returns id 0 every time and stores the
 * message's session type, id and time in the static field b, which a(NotificationManager) clears
 * when it cancels id 0. Content and title show a single message's text and count only when the map
 * holds exactly one message; other maps get a count summary for content and the base title. The
 * PendingIntent attaches every queued message. a(Notification, int) passes an int reflectively to
 * the notification's extraNotification object and caches in c whether that worked.
 */
package com.netease.nimlib.n;

import app.logging.AppLogger;

import app.live.dispatch.ErrorCodes;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.log.facade.a;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.session.x;

import app.util3.AppUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class c_2 extends g {
    private static SessionAckInfo b = null;
    /**
     * Null until the first reflective attempt, then true or false; once false, later calls do
     * nothing.
     */
    private Boolean c;

    public c_2(Context context) {
        super(context);
    }

    @Override
    public int a(IMMessage message) {
        b = new x(message.getSessionType(), message.getSessionId(),
                message.getTime());
        return 0;
    }

    @Override
    public CharSequence a(IMMessage message, String title, Map<String, IMMessage> messages,
            boolean appInForeground) {
        if (messages == null) {
            return AppUtils.unscramble("");
        }
        if (messages.size() == 1) {
            return appInForeground ? a().status_bar_hidden_message_content
                    : a(message, title);
        }
        // Two or more messages: the multi-message template is formatted with the map size, so 3
        // queued messages give 3.
        return String.format(a().status_bar_multi_messages_incoming, messages.size());
    }

    @Override
    public String a(IMMessage lastMessage, int count, Map<String, IMMessage> messages, String title,
            boolean appInForeground) {
        // Any map other than exactly one message, or an app in the foreground, uses the base b()
        // title.
        if (messages == null || messages.size() != 1 || appInForeground) {
            return b();
        }
        // The count is capped at 99 for display: a count of 150 shows 99, and a count of 1 or less
        // returns the bare title.
        int shownCount = Math.min(count, 99);
        if (shownCount <= 1) {
            return title;
        }
        return AppLogger.join(")", ErrorCodes.wrap(AppLogger.join("(",
                ErrorCodes.wrap(title)) + shownCount));
    }

    @Override
    public PendingIntent a(Map<String, IMMessage> messages) {
        Intent intent = new Intent();
        intent.setComponent(d.b());
        // Requires a non-null map; every queued message is attached, not only the first.
        ArrayList<IMMessage> selectedMessages = new ArrayList(messages.values());
        StatusBarNotificationConfig config = com.netease.nimlib.c_2.i().statusBarNotificationConfig;
        NotificationExtraTypeEnum type = (config == null || config.notificationExtraType == null)
                ? NotificationExtraTypeEnum.MESSAGE
                : config.notificationExtraType;
        switch (type) {
            case JSON_ARR_STR:
                intent.putExtra(AppUtils.unscramble(
                        "cee.AIENTmam.YIN..TFONeX_CnESEnTTR_iOOstNSoS"),
                        a(selectedMessages));
                break;
            default:
                intent.putExtra(AppUtils.unscramble(
                        "cee.AIOTtnTTNmsXFEeEYoiO.RTmNN.a.Cn_"),
                        selectedMessages);
                break;
        }
        intent.addFlags(603979776);
        intent.setAction(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.d(AppUtils.unscramble("FdfidioNaettloocni"),
                AppUtils.unscramble("Pneei  nItGCUTegnAMLinAtgdtLNR|ieGTntcFPnALNdtIEntanF_ n_e.yi_RnLdt .EtAgeAnUve MiC.tEBgFnIIPg=Cl"));
        // The request code comes from h.a.c(), and FLAG_CANCEL_CURRENT cancels any existing
        // matching PendingIntent before making this one, so the earlier intent and its extras stop
        // working.
        return PendingIntent.getActivity(a_3, h.a.c(), intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void a(NotificationManager manager) {
        // Cancels the single id 0 under the tag from h.a.a() and forgets the recorded session.
        manager.cancel(h.a.a(), 0);
        b = null;
    }

    @Override
    public void a(NotificationManager manager, i action) {
        // Only action 0 is handled; there is no per-session state here for acks to clear.
        switch (action.a()) {
            case 0:
                a(manager);
                return;
            default:
                return;
        }
    }

    // Reflective call on the vendor-specific extraNotification object; remembers whether it is supported.
    @Override
    public void a(Notification notification, int appClearId) {
        // Runs while support is unknown or known to work; after one failure, c stays false and
        // reflection is skipped.
        if (c == null || c) {
            try {
                Field field = notification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod(AppUtils.unscramble(
                        "ssCeansteeMguto"),
                        Integer.TYPE);
                method.invoke(extraNotification, appClearId);
                c = true;
            } catch (Exception ex) {
                c = false;
            }
        }
    }
}
