/*
 * Builds the text, labels and payloads that a status-bar notification needs from IM messages, and
 * leaves the notification id, click intent, content, summary and action handling to subclasses.
 * The notification text is picked in a fixed order. Push content comes first, then any text from
 * the notifier customization in the SDK options. Next comes the message's own content, and last a
 * localized per-type template filled with the sender's display name. The context given to the
 * constructor is shared with subclasses and is read when resolving the app label. Helpers also
 * expose the customization's category, the SDK string table and a JSON array holding each
 * message's identity fields.
 */
package com.netease.nimlib.notification;

import text.TextBuilders;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomizationCompat;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.support.CollectionUtils;

import app.util3.AppUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息通知器的基类
 */
public abstract class BaseNotifier {

    /**
     * Set once in the constructor; getAppLabel reads application info and the package manager from
     * it, so it must not be null.
     */
    protected Context context;

    public BaseNotifier(Context context) {
        this.context = context;
    }

    /**
     * 获取通知栏 ID
     *
     * @param message 消息
     * @return 通知栏 ID
     */
    public abstract int getNotificationId(IMMessage message);

    /**
     * 创建通知栏打开点击的 Intent
     *
     * @param messages 消息集合
     * @return 打开的 Activity Intent {@link PendingIntent}
     */
    public abstract PendingIntent createContentIntent(Map<String, IMMessage> messages);

    /**
     * 构建通知栏的消息内容
     *
     * @param message               消息实体
     * @param notifyContent         消息内容
     * @param sessionUnreadMessages 会话未读消息 Map 集合
     * @param isHiddenMessageContent 消息是否需要隐藏消息完整内容
     * @return 通知栏消息完整内容
     */
    public abstract CharSequence buildContent(IMMessage message, String notifyContent, Map<String, IMMessage> sessionUnreadMessages, boolean isHiddenMessageContent);

    /**
     * 构建通知栏消息的摘要，一般情况下是构造到系统状态栏的提示消息
     *
     * @param message               消息实体
     * @param newMessageCount       消息新条数统计
     * @param sessionUnreadMessages 会话未读消息 Map 集合
     * @param notifyContent         消息内容
     * @param isHiddenMessageContent 消息是否需要隐藏消息完整内容
     * @return 通知栏消息摘要
     */
    public abstract String getSummary(IMMessage message, int newMessageCount, Map<String, IMMessage> sessionUnreadMessages, String notifyContent, boolean isHiddenMessageContent);

    /**
     * 自定义构建的通知栏通知
     *
     * @param notification 通知栏消息对象
     * @param id           通知的唯一标识 ID
     */
    public abstract void applyNotification(Notification notification, int id);

    /**
     * 对通知栏进行自定义处理
     *
     * @param manager Android 系统 {@link NotificationManager} 的对象
     * @param action  状态栏通知动作行为
     */
    public abstract void handleAction(NotificationManager manager, NotifyAction action);

    /**
     * 构造通知栏消息内容
     *
     * @param message     消息对象
     * @param displayName 发信人的显示名称
     * @return 通知栏显示的消息内容，优先使用推送文案；其次为自定义文案；消息内容不为空时显示内容，否则按照消息类型显示具体描述内容
     */
    public CharSequence getNotifyContent(IMMessage message, String displayName) {

        // Read once because both the push-content branch and the plain-content branch prefix the
        // sender name only for Team, SUPER_TEAM and QChat sessions.
        SessionTypeEnum sessionType = message.getSessionType();

        // 推送内容
        if (!TextUtils.isEmpty(message.getPushContent())) {
            // The message config can turn the sender prefix off; when the config is absent the
            // prefix is kept.
            CustomMessageConfig customMessageConfig = message.getConfig();
            // 返回带发信人昵称的文案
            if ((sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM || sessionType == SessionTypeEnum.QChat)
                    && (customMessageConfig == null || customMessageConfig.enablePushNick)) {
                // Group-style result is the display name, the separator string and the push
                // content joined, e.g. name "Ann" and push text "hi" gives "Ann", separator, "hi".
                return TextBuilders.newBuilder(displayName).append(AppUtils.unscramble(": ")).append(message.getPushContent()).toString();
            } else {
                // P2P-style sessions, or a config with enablePushNick false, get the push content
                // unchanged.
                return message.getPushContent();
            }
        }

        // 判断是否自定义推送内容
        MessageNotifierCustomization customization = NimClient.getSdkOptions().messageNotifierCustomization;
        // The customization is consulted only when there is no push content; an empty or null
        // result from it falls through to the message's own content.
        if (customization != null) {
            CharSequence notifyText = null;
            // The compat interface returns a CharSequence, so styled text can pass through; the
            // plain interface returns a String.
            if (customization instanceof MessageNotifierCustomizationCompat) {
                notifyText = ((MessageNotifierCustomizationCompat) customization).makeNotifyContentChars(displayName, message);
            } else {
                notifyText = customization.makeNotifyContent(displayName, message);
            }
            if (!TextUtils.isEmpty(notifyText)) {
                return notifyText;
            }
        }

        // Taken for every text message, even one with empty content, and for any other type whose
        // content is non-empty, so an image message carrying content text never reaches the
        // per-type switch below.
        if (message.getMsgType() == MsgTypeEnum.text || !TextUtils.isEmpty(message.getContent())) {
            // 文本消息
            if (sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM || sessionType == SessionTypeEnum.QChat) {
                return TextBuilders.newBuilder(displayName).append(AppUtils.unscramble(": ")).append(message.getContent()).toString();
            }
            return message.getContent();
        }


        // Reached only for non-text messages with empty content; each listed type fills its own
        // template with the display name.
        switch (message.getMsgType()) { // 其他根据类型构造显示文案
            case image:
                return String.format(getStrings().status_bar_image_message, displayName);
            case audio:
                return String.format(getStrings().status_bar_audio_message, displayName);
            case video:
                return String.format(getStrings().status_bar_video_message, displayName);
            case file:
                return String.format(getStrings().status_bar_file_message, displayName);
            case location:
                return String.format(getStrings().status_bar_location_message, displayName);
            case notification:
                return String.format(getStrings().status_bar_notification_message, displayName);
            case custom:
                return String.format(getStrings().status_bar_custom_message, displayName);
            case avchat:
                return String.format(getStrings().status_bar_avchat_message, displayName);
            case tip:
                return String.format(getStrings().status_bar_tip_message, displayName);
            case nrtc_netcall: {
                // Uses the enum's own tip, so this case ignores the display name.
                return MsgTypeEnum.nrtc_netcall.getSendMessageTip();
            }
            default:
                // Any type not listed above gets the generic unsupported-message template.
                return String.format(getStrings().status_bar_unsupported_message, displayName);
        }
    }

    /**
     * 获取当前 App 的程序名称
     *
     * @return 当前 App 的程序名称
     */
    public String getAppLabel() {
        String label;
        // A labelRes of 0 means the manifest gave no string resource for the label, so the label
        // is looked up through the package manager instead.
        if (context.getApplicationInfo().labelRes == 0) {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info;
            try {
                info = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // A failed lookup falls back to the fixed string below instead of throwing.
                info = null;
            }

            if (info != null) {
                label = (String) pm.getApplicationLabel(info);
            } else {
                label = AppUtils.unscramble("");
            }
        } else {
            // A label resource exists, so it is resolved through the context.
            label = context.getString(context.getApplicationInfo().labelRes);
        }

        return label;
    }

    /**
     * 消息分类
     *
     * @param msg 实时消息
     * @return 自定义配置给出的分类，未配置时返回 null
     */
    public String getCategory(IMMessage msg) {
        // Without a customization in the SDK options no category is set, and null is returned.
        MessageNotifierCustomization customization = NimClient.getSdkOptions().messageNotifierCustomization;
        if (customization != null) {
            return customization.makeCategory(msg);
        }
        return null;
    }

    /**
     * 获取 sdk 的资源文件
     *
     * @return NimStrings 资源文件实体对象
     */
    public NimStrings getStrings() {
        // Fetched from NimClient on every call rather than cached here.
        return NimClient.getNimStrings();
    }

    /**
     * 将消息列表序列化为 JSON 数组字符串，单条消息出错时跳过该条
     */
    public String serializeMessages(List<IMMessage> messages) {
        JSONArray jsonArray = new JSONArray();
        // An empty list still yields a valid empty JSON array string.
        if (CollectionUtils.isEmpty(messages)) {
            return jsonArray.toString();
        }
        for (IMMessage message : messages) {
            // Null entries are skipped without adding a placeholder, so the array can be shorter
            // than the input.
            if (message == null) {
                continue;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // putOpt leaves out a key whose value is null, so a message without a uuid yields
                // an object with no uuid key.
                jsonObject.putOpt(AppUtils.unscramble("uuid"), message.getUuid());
                jsonObject.putOpt(AppUtils.unscramble("sosdIeins"), message.getSessionId());
                // A message whose session type is null throws here; the catch below drops that
                // message and keeps going.
                jsonObject.putOpt(AppUtils.unscramble("soenspyeiTs"), message.getSessionType().getValue());
                jsonObject.putOpt(AppUtils.unscramble("time"), message.getTime());
                // The object is appended only after all four fields are set, so a failure on any
                // field drops the whole entry.
                jsonArray.put(jsonObject);
            } catch (Throwable e) {
                // Errors are logged at verbose level only, and the loop moves on to the next
                // message.
                LogFacade.logVerbose(AppUtils.unscramble("NiolfnoteiiyttaSc"), AppUtils.unscramble("gsE rstrerenoxSretoai"), e);
            }
        }
        return jsonArray.toString();
    }
}
