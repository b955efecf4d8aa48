/*
 * Builds and posts the status-bar notification for an IM message, using SDK-wide options read from
 * NimClient on each call. A BaseNotifier strategy chosen from the fold style (CountNotifier,
 * StatusBarNotifier or SessionNotifier) supplies the summary, content, notification id, category
 * and tap intent. The same strategy also receives refresh and session-ack actions. notifyMessage
 * resolves names, title, ticker and icons, and applies a 1.5 second throttle to ring and vibrate.
 * It then picks a channel, first from an app-supplied provider and otherwise from the built-in
 * NotificationChannels ids, and builds and posts the notification. The style, fold style, throttle
 * timestamp and cached app icon are instance state shared across calls.
 */
package com.netease.nimlib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.normetra.lib.images.ContactRequest;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.notification.builder.compat.NotificationBuilder;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomizationCompat;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.superteam.SuperTeamDBHelper;
import com.netease.nimlib.team.TeamDBHelper;

import app.util3.AppUtils;

import java.util.List;
import java.util.Map;

/**
 * If statusBarNotificationConfig is null at construction, style stays null and every notifyMessage
 * call logs and returns early.
 */
class MessageNotifier {

    /**
     * Elapsed-realtime millis of the last notification that was allowed to ring or vibrate; only
     * isRecentlyNotified writes it.
     */
    private long lastNotifyTime = 0;
    /**
     * Strategy for the current fold style; null until updateStyle runs, and afterwards replaced
     * only through setFoldStyle.
     */
    private BaseNotifier style;
    /**
     * Application icon bitmap kept after its first load in getLargeIcon, so later notifications
     * without an avatar reuse it.
     */
    private Bitmap cachedIcon;
    private NotificationManager notificationManager; // 通知管理器，提供通知服务
    private Context context; // for system call
    /**
     * Mirrors statusBarNotificationConfig.notificationFoldStyle; the constructor and setFoldStyle
     * write the two together.
     */
    private NotificationFoldStyle foldStyle;

    public MessageNotifier() {
        this.context = NimClient.getContext();
        StatusBarNotificationConfig statusBarNotificationConfig = NimClient.getOptions().statusBarNotificationConfig;
        if (statusBarNotificationConfig != null) {
            // A null fold style is normalised to ALL and written back into the shared config, so
            // later readers of the config see the same value and updateStyle has a case to match.
            if (statusBarNotificationConfig.notificationFoldStyle == null) {
                statusBarNotificationConfig.notificationFoldStyle = NotificationFoldStyle.ALL;
            }
            this.foldStyle = statusBarNotificationConfig.notificationFoldStyle;
            updateStyle();
        }

        // init manager
        notificationManager = (NotificationManager) context
                .getSystemService(AppUtils.unscramble("niofnaitciot"));
        //根据当前语言环境尝试进行内置渠道名称本地化
        //配置本次内置渠道
        NotificationChannels.ensureChannels(context);
    }

    private NimStrings getNimStrings() {
        return NimClient.getNimStrings();
    }

    /**
     * Returns true when the last alerting notification was less than 1500 ms ago. The timestamp
     * moves only on a false result, so a burst is measured from its first message. Example: calls
     * at 10000, 11000 and 11600 ms return false, true, false. At 11000, 11000-10000=1000<1500
     * keeps the stamp at 10000. At 11600, 11600-10000=1600 is not below 1500, so the stamp moves.
     */
    private boolean isRecentlyNotified() {
        final long now = SystemClock.elapsedRealtime();
        boolean isRecentlyNotify = (now - lastNotifyTime < 1500);
        if (!isRecentlyNotify) {
            lastNotifyTime = now;
        }
        return isRecentlyNotify;
    }

    /**
     * Replaces style with a fresh notifier for the current foldStyle; each call creates a new
     * instance, so anything held by the previous notifier is no longer reachable from here.
     */
    public void updateStyle() {
        switch (foldStyle) {
            case ALL:
                this.style = new CountNotifier(context);
                break;
            case EXPAND:
                this.style = new StatusBarNotifier(context);
                break;
            case CONTACT:
                this.style = new SessionNotifier(context);
                break;
        }
    }

    /**
     * Hands the current style a NotifyAction built with 0, together with the manager; does nothing
     * when no style exists.
     */
    public void refreshNotifications() {
        if (style != null) {
            style.handleAction(notificationManager, new NotifyAction(0));
        }
    }

    /**
     * Zero in notificationSmallIconId means unset, so the application's own icon resource is used
     * instead.
     */
    private int getSmallIconId(StatusBarNotificationConfig config) {
        int smallIconId = config.notificationSmallIconId;
        if (smallIconId == 0) {
            smallIconId = context.getApplicationInfo().icon;
        }

        return smallIconId;
    }

    /**
     * Resolves the sender name in priority order. First comes the UserInfoProvider's non-empty
     * custom name. Then, for Team or SUPER_TEAM sessions, the sender's non-empty team nick read
     * from the local databases. Then the non-empty nickName argument, and finally the raw
     * from-account.
     */
    private String getDisplayName(IMMessage message, String nickName) {

        UserInfoProvider infoProvider = NimClient.getOptions().userInfoProvider;
        if (infoProvider != null) {
            String customName = infoProvider.getDisplayNameForMessageNotifier(message.getFromAccount(),
                    message.getSessionId(), message.getSessionType());
            if (!TextUtils.isEmpty(customName)) {
                return customName;
            }
        }

        // default
        if (message.getSessionType() == SessionTypeEnum.Team) {
            TeamMember member = TeamDBHelper.queryTeamMember(message.getSessionId(), message.getFromAccount());
            if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
                return member.getTeamNick();
            }
        }
        if (message.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            SuperTeamMember member = SuperTeamDBHelper.queryTeamMember(message.getSessionId(), message.getFromAccount());
            if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
                return member.getTeamNick();
            }
        }

        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        } else {
            return message.getFromAccount();
        }
    }


    /**
     * Handles three cases. If both the old and new style are null, the new one becomes ALL and the
     * method still proceeds. An unchanged non-null style returns without work. A null argument
     * with a non-null current style becomes ALL. Example: current EXPAND, argument null, so ALL is
     * stored in the config and the field, then notifications are refreshed and the notifier
     * rebuilt.
     */
    public void setFoldStyle(NotificationFoldStyle foldStyle) {
        if (this.foldStyle == null && foldStyle == null) {
            foldStyle = NotificationFoldStyle.ALL;
        } else if (foldStyle == this.foldStyle) {
            return;
        } else if (foldStyle == null) {
            foldStyle = NotificationFoldStyle.ALL;
        }
        // Writes into the shared options object, so a MessageNotifier constructed later starts
        // from the same fold style.
        NimClient.getOptions().statusBarNotificationConfig.notificationFoldStyle = foldStyle;
        this.foldStyle = foldStyle;
        // The refresh runs against the old notifier before updateStyle replaces it, so the
        // outgoing style acts on the notifications it built.
        refreshNotifications();
        updateStyle();
    }


    public void notifyMessage(IMMessage message, Map<String, IMMessage> cacheMessages, String nickName,
                              int notificationCount, boolean isFold) {
        StatusBarNotificationConfig statusBarNotificationConfig = NimClient.getOptions().statusBarNotificationConfig;
        if (statusBarNotificationConfig == null
                || style == null) {
            Logger.logNotify(String.format(AppUtils.unscramble("stBtcgn%taS ubaryiu inilwa i ft hso oonSisil%oltlNlyt efcuifo nnsb"),
                    (statusBarNotificationConfig == null), style == null));
            return;
        }
        // username is the sender name and title the session title (peer nick, team name or app
        // label); both feed the summary, content and ticker below.
        String username = getDisplayName(message, nickName);
        String title = getTitle(message, username);
        String contentTitle;
        // With hideContent set, the title becomes the style's hidden-message string, buildContent
        // is told to hide, and getLargeIcon skips the avatar.
        if (statusBarNotificationConfig.hideContent) {
            contentTitle = style.getStrings().status_bar_hidden_message_title;
        } else {
            contentTitle = style.getSummary(message, notificationCount, cacheMessages, title, statusBarNotificationConfig.titleOnlyShowAppName);
        }
        CharSequence content = style.buildContent(message, username, cacheMessages, statusBarNotificationConfig.hideContent);
        // The style decides the id, so messages it maps to the same id replace one another,
        // because notify is later called with the same tag and id.
        int notificationId = style.getNotificationId(message);

        // Note the argument order: username fills the customization's account parameter, and title
        // is what the default ticker format shows.
        CharSequence ticker = getTicker(message, username, title);
        int smallIcon = getSmallIconId(statusBarNotificationConfig);
        // 图标资源不可用时回退到应用图标
        try {
            // Any Throwable raised by these checks replaces the configured icon with the
            // application icon, so an unusable icon does not stop the notification.
            context.getResources();
            ContactRequest.checkDrawable(smallIcon);
        } catch (Throwable e) {
            smallIcon = context.getApplicationInfo().icon;
        }

        long time = message.getTime();

        Bitmap largeIcon = getLargeIcon(statusBarNotificationConfig, message, cacheMessages);

        String category = style.getCategory(message);

        // A null intent means the style built no tap target; the notification is logged and
        // abandoned instead of posted.
        PendingIntent contentIntent = createContentIntent(cacheMessages);
        if (contentIntent == null) {
            Logger.logNotify(AppUtils.unscramble("stBtpneuwsinnnSr Iltfglad Ntaiuteynooh"));
            return;
        }

        // 鸣叫或震动
        boolean isRecentlyNotify = isRecentlyNotified();
        // Ring and vibrate are suppressed inside the throttle window even when the config enables
        // them.
        boolean ring = (statusBarNotificationConfig.ring && !isRecentlyNotify);
        boolean vibrate = (statusBarNotificationConfig.vibrate && !isRecentlyNotify);

        // An external NotificationChannelProvider gets first choice; a null or empty result falls
        // through to the built-in ids below.
        String channelId = NotificationChannels.resolveChannelId(context, isFold, isRecentlyNotify, ring, vibrate);
        if (!CommonUtil.isNotEmpty(channelId)) {
                    // 需要声音或震动
            if (isFold || !(statusBarNotificationConfig.ring || statusBarNotificationConfig.vibrate)
                    || isRecentlyNotify) {
                // Folded messages, configs with neither ring nor vibrate, and throttled messages
                // all use the silent channel.
                channelId = NotificationChannels.getSilentChannelId(context);
            } else {
                // Reaching here means not folded, not throttled and at least one config flag set.
                // ring and vibrate therefore equal their config flags, and one of the three
                // branches always assigns an id. Example: ring true and vibrate false select the
                // quiet channel. Each getter yields null where channels are unsupported.
                if (ring && vibrate) {
                    channelId = NotificationChannels.getMessageChannelId(context);
                } else if (ring) {
                    channelId = NotificationChannels.getQuietChannelId(context);
                } else if (vibrate) {
                    channelId = NotificationChannels.getVibrateChannelId(context);
                }
            }
        }

        // 设置通知的基本属性：小图标、标题、时间、声音等
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        // setAutoCancel removes the notification when tapped; setWhen shows the message's own
        // time, not the posting time.
        builder.setContentTitle(contentTitle).setContentText(content).setAutoCancel(true).setContentIntent(contentIntent).setTicker(ticker).setSmallIcon(smallIcon).setWhen(time).setLargeIcon(largeIcon).setColor(statusBarNotificationConfig.notificationColor).setCategory(category);
        // Folded messages get neither sound nor vibration defaults, which matches their use of the
        // silent channel.
        applyNotificationFlags((ring && !isFold), (vibrate && !isFold), statusBarNotificationConfig, builder);

        Notification notification = builder.build();
        Logger.logNotify(String.format(AppUtils.unscramble("stBtniotyhtN c osuiinrwrtc soaofiSf:y%toaagae"), notification.category));
        // The style receives the built notification and the message count before it is posted.
        style.applyNotification(notification, notificationCount);
        // Posting with the shared tag and the style's id replaces any existing notification with
        // the same pair.
        notificationManager.notify(NotifyConstants.NotifyIdHolder.getTag(), notificationId, notification);
    }

    // 取消相关session msgs的通知
    public void notifySessionAcks(List<SessionAckInfo> messages) {
        // Wraps the acknowledged sessions in a NotifyAction built with 2 and lets the current
        // style act on them; nothing happens without a style.
        NotifyAction notifyAction = new NotifyAction(2);
        notifyAction.setAckInfos(messages);
        if (style != null) {
            style.handleAction(notificationManager, notifyAction);
        }
    }

    private PendingIntent createContentIntent(Map<String, IMMessage> cacheMessages) {
        // Dereferences style without a check; notifyMessage only reaches this after confirming
        // style is non-null.
        return style.createContentIntent(cacheMessages);
    }

    /**
     * A customization implementing the compat interface supplies a CharSequence through
     * makeTickerChars; any other customization uses makeTicker. A null or empty result falls back
     * to the status_bar_ticker_text format filled with displayName.
     */
    private CharSequence getTicker(IMMessage message, String account, String displayName) {
        MessageNotifierCustomization customization = NimClient.getOptions().messageNotifierCustomization;

        CharSequence ticker = null;

        if (customization != null) { // 优先使用第三方定制的状态栏文字
            if (customization instanceof MessageNotifierCustomizationCompat) {
                ticker = ((MessageNotifierCustomizationCompat) customization).makeTickerChars(account, message);
            } else {
                ticker = customization.makeTicker(account, message);
            }
            if (!TextUtils.isEmpty(ticker)) {
                return ticker;
            }
        }

        return String.format(getNimStrings().status_bar_ticker_text, displayName);
    }

    /**
     * Order of sources: the provider's non-empty title; the nick for P2P; the stored team or
     * super-team name for those sessions; otherwise the application label from labelRes.
     */
    private String getTitle(IMMessage message, String nick) {
        UserInfoProvider userInfoProvider = NimClient.getOptions().userInfoProvider;
        if (userInfoProvider != null) {
            String title = userInfoProvider.getDisplayTitleForMessageNotifier(message);
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }

        SessionTypeEnum sessionType = message.getSessionType();
        if (sessionType == SessionTypeEnum.P2P) {
            return nick;
        } else if (sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM) {
            String sessionId = message.getSessionId();
            String teamName = sessionType == SessionTypeEnum.Team ? TeamDBHelper.queryTeamName(sessionId) : SuperTeamDBHelper.queryTeamName(sessionId);
            // An empty stored name is replaced by customTitleWhenTeamNameEmpty when configured,
            // and a name that is still null shows the session id instead.
            if (TextUtils.isEmpty(teamName)) {
                teamName = getTitleOrDefault(teamName);
            }
            return teamName == null ? sessionId : teamName;
        }

        return context.getString(context.getApplicationInfo().labelRes);
    }

    // 若该群群名为空，则返回开发者定制的群名，可为null。
    private String getTitleOrDefault(String defaultTitle) {
        // The config is read fresh on each call; a null config or an empty custom title leaves
        // defaultTitle unchanged.
        StatusBarNotificationConfig config = NimClient.getOptions().statusBarNotificationConfig;
        if (config != null && !TextUtils.isEmpty(config.customTitleWhenTeamNameEmpty)) {
            return config.customTitleWhenTeamNameEmpty;
        }
        return defaultTitle;
    }

    /**
     * Returns null without a UserInfoProvider. It also returns null for a CountNotifier holding
     * more than one cached message, so that combined notification falls back to the application
     * icon in getLargeIcon.
     */
    private Bitmap getAvatar(IMMessage message, Map<String, IMMessage> cacheMessages) {
        UserInfoProvider userInfoProvider = NimClient.getOptions().userInfoProvider;
        if (userInfoProvider == null) {
            return null;
        } else {
            if (style instanceof CountNotifier && cacheMessages.size() > 1) {
                return null;
            }
        }
        // P2P, Ysf and QChat look up by the sender account, while Team and SUPER_TEAM look up by
        // session id. Only Ysf asks NimClient.getYsfUserInfoProvider() instead of the app's
        // provider.
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            return userInfoProvider.getAvatarForMessageNotifier(SessionTypeEnum.P2P, message.getFromAccount());
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            return userInfoProvider.getAvatarForMessageNotifier(SessionTypeEnum.Team, message.getSessionId());
        } else if(message.getSessionType() == SessionTypeEnum.SUPER_TEAM){
            return userInfoProvider.getAvatarForMessageNotifier(SessionTypeEnum.SUPER_TEAM, message.getSessionId());
        } else if(message.getSessionType() == SessionTypeEnum.Ysf){
            return NimClient.getYsfUserInfoProvider().getAvatarForMessageNotifier(SessionTypeEnum.Ysf, message.getFromAccount());
        } else if(message.getSessionType() ==  SessionTypeEnum.QChat){
            return userInfoProvider.getAvatarForMessageNotifier(SessionTypeEnum.QChat, message.getFromAccount());
        } else {
            return null;
        }
    }

    /**
     * Builds the defaults bitmask from three parts. DEFAULT_LIGHTS is included only without an
     * explicit LED config. DEFAULT_VIBRATE is added when vibrating. DEFAULT_SOUND is added when
     * ringing with no custom sound URI. Example: LED disabled, ring and vibrate true,
     * notificationSound null gives 4|2|1 = 7.
     */
    private void applyNotificationFlags(boolean ring, boolean vibrate, StatusBarNotificationConfig config, NotificationBuilder builder) {
        boolean led = isLedEnabled(config);
        // Explicit LED settings and DEFAULT_LIGHTS are mutually exclusive, so defaults starts at 0
        // whenever setLights will be called.
        int defaults = led ? 0 : Notification.DEFAULT_LIGHTS;

        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }

        if (ring) {
            if (config.notificationSound != null) {
                builder.setSound(Uri.parse(config.notificationSound));
            } else {
                defaults |= Notification.DEFAULT_SOUND;
            }
        }

        builder.setDefaults(defaults);

        // led
        if (led) {
            applyLed(builder, config);
        }
    }

    /**
     * All three conditions must hold; a set colour with ledOnMs 0, for example, counts as disabled
     * and the system default lights are used.
     */
    private boolean isLedEnabled(StatusBarNotificationConfig config) {
        return config.ledARGB != -1
                && config.ledOnMs > 0
                && config.ledOffMs > 0;
    }

    private void applyLed(NotificationBuilder builder, StatusBarNotificationConfig config) {
        builder.setLights(config.ledARGB, config.ledOnMs, config.ledOffMs);
    }

    /**
     * Falls back in order: the avatar (skipped under hideContent), then the cached app icon, then
     * the app icon loaded now. Only a BitmapDrawable app icon is used and cached. Any other
     * Drawable type yields null, and the load repeats on every later call.
     */
    private Bitmap getLargeIcon(StatusBarNotificationConfig config, IMMessage message, Map<String, IMMessage> cacheMessages) {
        Bitmap largeIcon = null;

        if (!config.hideContent) {
            largeIcon = getAvatar(message, cacheMessages); // 优先使用用户定制的头像
        }


        if (largeIcon != null) {
            return largeIcon;
        }

        if (cachedIcon != null) { // 其次使用默认的Icon
            return cachedIcon;
        }

        PackageManager pm = context.getPackageManager();
        Drawable dr = context.getApplicationInfo().loadIcon(pm);
        if (dr == null) {
            return null;
        }

        if (dr instanceof BitmapDrawable) {
            cachedIcon = ((BitmapDrawable) dr).getBitmap();
            return cachedIcon;
        }

        return null;
    }


}
