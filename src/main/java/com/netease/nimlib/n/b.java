/*
 * Gives each chat session its own status-bar notification, keyed by session id and type.
 * a(IMMessage) creates a session's entry on its first message and afterwards only updates the
 * count and latest time, so the same id is returned for the whole session. The title builder reads
 * the count from that entry, while the two cancel paths cancel by the stored id and remove the
 * entry. Action 0 clears every session. Action 2 clears sessions from an ack list after the list
 * has been filtered, and a(SessionAckInfo) holds the ack-time test, reached through the static y.
 */
package com.netease.nimlib.n;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.log.facade.a;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

import app.callback3.CallbackAdapter;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class b extends g {
    // session key -> {notification id, message count, time of the latest message}
    private final HashMap<String, long[]> b_3 = new HashMap();
    // next notification id to hand out; never reused while this notifier lives
    private int c_3;

    public b(Context context) {
        super(context);
    }

    @Override
    public int a(IMMessage message) {
        // Messages with the same session id and type share one entry, so they update a single
        // notification.
        String sessionKey = a(message.getSessionId(), message.getSessionType());
        long time = message.getTime();
        long[] idAndCnt = b_3.get(sessionKey);
        // A repeat message increases the count, moves the time to this message and reuses the id;
        // for example, entry {0,1,100} becomes {0,2,250} for a message at 250, and 0 is returned.
        if (idAndCnt != null) {
            idAndCnt[1] = idAndCnt[1] + 1;
            idAndCnt[2] = time;
            return (int) idAndCnt[0];
        }
        // The id comes from a running counter: the first session gets 0, the second 1.
        int notificationId = c_3++;
        b_3.put(sessionKey, new long[]{notificationId, 1, time});
        return notificationId;
    }

    /**
     * This is the PendingIntent request code: the server id cast to int and passed through
     * Math.abs, or 0 with no message. With FLAG_UPDATE_CURRENT, a PendingIntent with the same code
     * and a matching intent is updated in place, so messages whose truncated ids match share one.
     */
    private int a(IMMessageImpl message) {
        return message != null ? Math.abs((int) message.getServerId()) : 0;
    }

    private String a(String sessionId, SessionTypeEnum sessionType) {
        return String.format(AppUtils.unscramble("%s%s|"), sessionId, sessionType);
    }

    @Override
    public CharSequence a(IMMessage message, String title, Map<String, IMMessage> messages,
            boolean appInForeground) {
        return appInForeground ? a().status_bar_hidden_message_content
                : a(message, title);
    }

    @Override
    public String a(IMMessage lastMessage, int count, Map<String, IMMessage> messages, String title,
            boolean appInForeground) {
        // When there is no last message or the app is in the foreground, the base class title from
        // b() is used.
        if (lastMessage == null || appInForeground) {
            return b();
        }
        String state = a(lastMessage.getSessionId(), lastMessage.getSessionType());
        long[] info = b_3.get(state);
        if (info == null || info[1] < 1) {
            return title;
        }
        return String.format(Locale.getDefault(), AppUtils.unscramble("%)s%d("), title, info[1] + 1);
    }

    @Override
    public PendingIntent a(Map<String, IMMessage> messages) {
        Intent intent = new Intent();
        intent.setComponent(d.b());
        IMMessageImpl extra = null;
        // Only the first value of the map is attached, even when several messages are queued; with
        // an empty or null map, extra stays null and the request code is 0.
        if (messages != null && messages.size() > 0) {
            extra = (IMMessageImpl) messages.values().toArray()[0];
            ArrayList<IMMessage> selectedMessages = new ArrayList();
            selectedMessages.add(extra);
            StatusBarNotificationConfig config = com.netease.nimlib.c_2.i().statusBarNotificationConfig;
            // Without a config or an explicit extra type, MESSAGE is used. JSON_ARR_STR stores
            // a(selectedMessages) under one key, and every other type puts the list itself under
            // another.
            NotificationExtraTypeEnum type = (config == null || config.notificationExtraType == null)
                    ? NotificationExtraTypeEnum.MESSAGE : config.notificationExtraType;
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
        }
        intent.addFlags(603979776);
        intent.setAction(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"));
        // addFlags ORs into the flags already set, so FLAG_ACTIVITY_NEW_TASK joins the numeric
        // flags added above.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.d(AppUtils.unscramble("CcdtaoFNcnlfnettiooioiadt"),
                AppUtils.unscramble("Pneei  nItGAUTegnAMLinAtgdtLDR|ieGTntcFPnAENdtIEntanF_ n_e.yi_RnLdt .EtAgePnUve MiU.tTBgFnIIPg=Cl"));
        return PendingIntent.getActivity(a_3, a(extra), intent, PendingIntent.FLAG_UPDATE_CURRENT
                | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void a(Notification notification, int count) {
    }

    /**
     * Each session's notification is cancelled under the tag from h.a.a(), and its entry is
     * dropped through the iterator, which allows removal during iteration without a
     * ConcurrentModificationException.
     */
    public void a(NotificationManager manager) {
        Iterator<long[]> iterator = b_3.values().iterator();
        while (iterator.hasNext()) {
            long[] idAndCnt = iterator.next();
            manager.cancel(h.a.a(), (int) idAndCnt[0]);
            iterator.remove();
        }
    }

    @Override
    public void a(NotificationManager manager, i action) {
        switch (action.a()) {
            case 0:
                a(manager);
                return;
            case 2:
                // With no tracked sessions there is nothing to cancel, so the action is only
                // logged.
                if (b_3 == null || b_3.isEmpty()) {
                    a.d(AppUtils.unscramble("CcdtaoFNcnlfnettiooioiadt"),
                            AppUtils.unscramble("reitwntaenc ofo atoioo ttiivhnicnoinmi f"));
                    return;
                }
                List<SessionAckInfo> ackInfos = action.b();
                // If f.c(ackInfos) is true, the action ends with nothing cancelled; otherwise f.d
                // filters the list, given a CallbackAdapter bound to this notifier.
                if (!com.netease.nimlib.p.f.c(ackInfos)) {
                    List<SessionAckInfo> ackedSessions = com.netease.nimlib.p.f.d(ackInfos, new CallbackAdapter(this,
                            16));
                    for (SessionAckInfo ackInfo : ackedSessions) {
                        String sessionKey = a(ackInfo.getSessionId(), ackInfo.getSessionType());
                        long[] info = b_3.get(sessionKey);
                        // Acks for sessions with no entry are skipped. A matched session is
                        // cancelled by its stored id and dropped, so its next message starts a
                        // fresh entry with a new id from c_3, for example 5 after five ids were
                        // handed out.
                        if (info != null && info.length != 0) {
                            manager.cancel(h.a.a(), (int) info[0]);
                            b_3.remove(sessionKey);
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Static entry point to the private ack test below.
     */
    public static Boolean y(b notifier, SessionAckInfo ackInfo) {
        return notifier.a(ackInfo);
    }

    /**
     * True only when the session has an entry and the ack time is at or after its latest message
     * time; for example, latest 100 with ack 100 gives true and ack 99 gives false. A null ack, an
     * empty id, a null type or a missing entry give false.
     */
    private Boolean a(SessionAckInfo ackInfo) {
        if (ackInfo == null) {
            return false;
        }
        String sessionId = ackInfo.getSessionId();
        SessionTypeEnum sessionType = ackInfo.getSessionType();
        if (TextUtils.isEmpty(sessionId) || sessionType == null) {
            return false;
        }
        long time = ackInfo.getTime();
        long[] info = b_3.get(a(sessionId, sessionType));
        if (info == null || info.length < 3) {
            return false;
        }
        return info[2] <= time;
    }
}
