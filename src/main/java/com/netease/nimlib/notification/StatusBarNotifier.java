/*
 * Shows IM messages in the Android status bar and cancels them again. Notification ids come from a
 * message's server id. getNotificationId records each server id against the message uuid in a map
 * owned by this instance, and handleAction depends on that map to know which notifications exist.
 * The click intent targets the dispatcher's entrance component and carries the first message,
 * either serialized as a JSON string or as a parcelable list, depending on the status-bar config.
 * Action type 0 cancels every tracked notification. Type 2 reloads the tracked messages from the
 * database and cancels only those accepted by a filter built from the session acks. Each cancelled
 * entry is removed from the map.
 */
package com.netease.nimlib.notification;

import collections.AuditScene;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.eN_2;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.support.CollectionUtils;

import app.ui.MenuClickHandler;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 状态栏通知器
 */
public class StatusBarNotifier extends BaseNotifier {

    /**
     * Keys are server ids, from which notification ids are derived; values are uuids, used to
     * reload the messages from the database when acks arrive.
     */
    private final Map<Long, String> uuidByServerId = new HashMap<>();

    public StatusBarNotifier(Context context) {
        super(context);
    }

    @Override
    public PendingIntent createContentIntent(Map<String, IMMessage> uuids) {
        Intent intent = new Intent();

        // Every click intent opens the same entrance component; only the extras and request code
        // differ per message.
        intent.setComponent(NotificationDispatcher.getEntranceComponent());

        List<IMMessage> messages = null;
        IMMessageImpl candidate = null;
        if (uuids != null && uuids.size() > 0) {
            // Only the first value the map's iteration yields is sent, and it is cast to
            // IMMessageImpl, so callers must pass that implementation.
            candidate = (IMMessageImpl) uuids.values().toArray()[0];
            messages = new ArrayList<>();
            messages.add(candidate);

            StatusBarNotificationConfig config = NimClient.getSdkOptions().statusBarNotificationConfig;
            NotificationExtraTypeEnum extraType = NotificationExtraTypeEnum.MESSAGE;

            // With no config, or no extra type set in it, the message is sent as a parcelable list
            // (MESSAGE).
            if (config != null && config.notificationExtraType != null) {
                extraType = config.notificationExtraType;
            }

            switch (extraType) {
                case JSON_ARR_STR:
                    intent.putExtra(AppUtils.unscramble("cee.AIENTmam.YIN..TFONeX_CnESEnTTR_iOOstNSoS"), serializeMessages(messages));
                    break;
                case MESSAGE:
                default:
                    intent.putExtra(AppUtils.unscramble("cee.AIOTtnTTNmsXFEeEYoiO.RTmNN.a.Cn_"), (ArrayList<IMMessage>) messages);
                    break;
            }
        }

        // CLEAR_TOP removes activities above an existing instance of the target, and SINGLE_TOP
        // delivers the intent to that instance instead of creating a new one.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

        intent.addFlags(flags);
        intent.setAction(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"));
        // NEW_TASK is needed because the launch happens from outside an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        LogFacade.logDebug(AppUtils.unscramble("UdtandinNtlceofiioof"),
            AppUtils.unscramble("Pneei  nItGAUTegnAMLinAtgdtLDR|ieGTntcFPnAENdtIEntanF_ n_e.yi_RnLdt .EtAgePnUve MiU.tTBgFnIIPg=Cl"));

        // The request code equals the notification id, so each message gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code, and an
        // empty map gives code 0.
        return PendingIntent.getActivity(context, idOf(candidate), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public CharSequence buildContent(IMMessage message, String notifyContent, Map<String, IMMessage> groupedSessionUnreadMessages, boolean shouldHide) {

        // When hidden, a fixed placeholder string is shown; otherwise the notifyContent argument
        // is passed to getNotifyContent in the display-name position.
        return (shouldHide ? (getStrings().status_bar_hidden_message_content) : getNotifyContent(message, notifyContent));
    }

    @Override
    public String getSummary(IMMessage message, int newMessageCount, Map<String, IMMessage> groupedSessionUnreadMessages, String notifyContent, boolean shouldHide) {
        // Hiding shows the app label in place of the message text.
        return shouldHide ? getAppLabel() : notifyContent;
    }

    @Override
    public int getNotificationId(IMMessage message) {
        if (message != null) {
            // Recording here is what lets handleAction cancel this notification later; a repeated
            // server id overwrites the earlier uuid.
            uuidByServerId.put(message.getServerId(), message.getUuid());
        }
        return idOf(message);
    }

    @Override
    public void applyNotification(Notification notification, int id) {

    }

    @Override
    public void handleAction(NotificationManager notificationManager, NotifyAction action) {
        /*
         * 类型 0 取消全部通知
         * 类型 2 只取消已回执会话相关的通知
         */
        switch (action.getType()) {
            // Type 0 cancels everything tracked, type 2 cancels only what the acks cover, and any
            // other type is ignored.
            case 0: {
                cancelAll(notificationManager);
                break;
            }
            case 2: {
                Set<Long> serverIds = uuidByServerId.keySet();
                // Nothing tracked means nothing to cancel, so this is only logged.
                if (CollectionUtils.isEmpty(serverIds)) {
                    LogFacade.logDebug(AppUtils.unscramble("UdtandinNtlceofiioof"), AppUtils.unscramble("reitwntaenc ofo atoioo ttiivhnicnoinmi f"));
                    break;
                }

                List<SessionAckInfo> acks = action.getAckInfos();
                if (CollectionUtils.isEmpty(acks)) {
                    break;
                }

                // Tracked uuids are loaded back from the database as messages and filtered with
                // the acks; each message that passes has its notification cancelled and its entry
                // removed from the map.
                for (Object item : CollectionUtils.filter(
                    MsgDBHelper.queryMsgListByUuid(CollectionUtils.map(uuidByServerId.values(),
                        true,
                        new AuditScene(8))),
                    new MenuClickHandler(acks, 6))) {
                    IMMessage message = (IMMessage) item;
                    long serverId = message.getServerId();

                    // Uses the shared tag and the same server-id-derived id given out by
                    // getNotificationId, so the cancel hits the same notification.
                    notificationManager.cancel(NotificationTag.INSTANCE.getTag(),
                        idFromServerId(serverId));
                    uuidByServerId.remove(serverId);
                }
                break;
            }
            default:
                break;
        }
    }

    public void cancelAll(NotificationManager notificationManager) {
        // The key set is a live view of the map, so removing through its iterator below empties
        // the map itself.
        Set<Long> serverIds = uuidByServerId.keySet();
        if (CollectionUtils.isEmpty(serverIds)) {
            LogFacade.logDebug(AppUtils.unscramble("UdtandinNtlceofiioof"), AppUtils.unscramble("cNioioiteiitnclfsniaahfrnon actto  itwo"));
            return;
        }
        Iterator<Long> serverIdIt = serverIds.iterator();
        while (serverIdIt.hasNext()) {
            long serverId = serverIdIt.next();
            notificationManager.cancel(NotificationTag.INSTANCE.getTag(), idFromServerId(serverId));
            serverIdIt.remove();
        }
        LogFacade.logDebug(AppUtils.unscramble("UdtandinNtlceofiioof"), AppUtils.unscramble("cNioafnotriieltasc"));
    }

    /**
     * Returns false for a null message, an empty session id or a null session type; otherwise it
     * asks CollectionUtils.anyMatch over the acks, using a matcher built from the message's
     * session id, type and time.
     */
    private static Boolean matchesSession(List acks,
                                          IMMessage filter) {

        if (filter == null) {
            return Boolean.FALSE;
        }

        String sessionId = filter.getSessionId();
        SessionTypeEnum sessionType = filter.getSessionType();
        if (TextUtils.isEmpty(sessionId) || sessionType == null) {
            return Boolean.FALSE;
        }
        long time = filter.getTime();

        eN_2 matcher = new eN_2(sessionId, sessionType, time);
        return CollectionUtils.anyMatch(acks, matcher);
    }

    /**
     * Public entry point that delegates to matchesSession.
     */
    public static Boolean containsSession(List acks, IMMessage filter) {
        return matchesSession(acks, filter);
    }


    private int idFromServerId(long serverId) {
        // Keeps the low 32 bits and then drops the sign, e.g. -7 gives 7 and 4294967301 gives 5.
        return Math.abs((int) serverId);
    }


    private int idOf(IMMessage message) {
        // A null message maps to id 0.
        return message != null ? idFromServerId(message.getServerId()) : 0;
    }

    private static Boolean isAcked(String sessionId,
                                   SessionTypeEnum sessionType,
                                   long time,
                                   SessionAckInfo ack) {
        // An ack covers a message when session id and type match and the message time is not later
        // than the ack time, e.g. a message at 100 is covered by an ack at 120 but not by one at
        // 90.
        return ack != null
            && sessionId.equals(ack.getSessionId())
            && sessionType == ack.getSessionType()
            && time <= ack.getTime();
    }

    public static Boolean isMessageAcked(String sessionId,
                                         SessionTypeEnum sessionType,
                                         long time,
                                         SessionAckInfo ack) {
        // Public entry point that delegates to isAcked.
        return isAcked(sessionId, sessionType, time, ack);
    }
}
