/*
 * Creates and names the four built-in notification channels (message, quiet, vibrate-only and
 * silent) and returns their ids, or lets an app-supplied NotificationChannelProvider choose the id
 * first. Every id getter, the resolver and the creator check isCaptureEnabled.supportsChannels,
 * returning null or doing nothing when it is false. createChannels localizes the static names
 * first, then creates each channel only if the system has none with that id. Names, sound and
 * light settings are therefore fixed when a channel is first created. The four scrambled id
 * literals are repeated in the getters, createChannels and the create methods and must stay
 * identical.
 */
package com.netease.nimlib.notification;

import channelcompat.ApiHelper;
import channelcompat.ArrowClickListener;
import channelcompat.BaseMessage;
import channelcompat.GroupMemberInfo;

import lightcompat.AfterCallActionFollowData2;

import channelsetup.CameraController;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.support.isCaptureEnabled;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.NotificationChannelProvider;

import app.util3.AppUtils;

public class NotificationChannels {

    /**
     * Names and descriptions are mutable statics. localizeChannelNames overwrites them just before
     * channel creation, so what a new channel shows depends on the locale at that moment.
     */
    private static String messageChannelName = AppUtils.unscramble("Inssnsmenaaat ngthsecl e");
    private static String messageChannelDescription = AppUtils.unscramble("Inssitsmefotginstt ianoe naac");
    private static String silentChannelName = AppUtils.unscramble("Nsints ndbsmenigngeutalnea stsrh ac io");
    private static String silentChannelDescription = AppUtils.unscramble("Nsints fidbsmeiot  sc geonnsiunainrtaiotgta");
    private static String quietChannelName = AppUtils.unscramble("Jr nt eia ngsunhlc");
    private static String quietChannelDescription = AppUtils.unscramble("Jrinssitsgasncu  eitsaf tonmantto ginei");
    private static String vibrateChannelName = AppUtils.unscramble("Jvthli n  uaeetnasrcb");
    private static String vibrateChannelDescription = AppUtils.unscramble("Jvts anio eas curtstibneaitosniagtsint efm");

    /**
     * 返回null则说明不支持/未启用渠道功能
     */
    public static String getMessageChannelId(Context context) {
        // Same id literal that createChannels checks and createMessageChannel uses;
        // MessageNotifier picks it when both ring and vibrate are active.
        return isCaptureEnabled.supportsChannels(context) ? AppUtils.unscramble("neen0_gn1sai__a0hsmclme") : null;
    }

    /**
     * 返回null则说明不支持/未启用渠道功能
     */
    public static String getQuietChannelId(Context context) {
        // Quiet channel id; MessageNotifier picks it when ringing without vibration.
        return isCaptureEnabled.supportsChannels(context) ? AppUtils.unscramble("neen0_gn3sai__a0hsmclme") : null;
    }

    /**
     * 返回null则说明不支持/未启用渠道功能
     */
    public static String getVibrateChannelId(Context context) {
        // Vibrate channel id; MessageNotifier picks it when vibrating without ringing.
        return isCaptureEnabled.supportsChannels(context) ? AppUtils.unscramble("neen0_gn4sai__a0hsmclme") : null;
    }

    /**
     * 返回null则说明不支持/未启用渠道功能
     */
    public static String getSilentChannelId(Context context) {
        // Silent channel id; MessageNotifier picks it for folded, throttled or non-alerting
        // messages.
        return isCaptureEnabled.supportsChannels(context) ? AppUtils.unscramble("neen0_gn2sai__a0hsmclme") : null;
    }

    /**
     * Reads the shared status bar config at call time; with a null config the channels are still
     * created, carrying only names and descriptions.
     */
    public static void ensureChannels(Context context) {
        createChannels(context, NimClient.getOptions().statusBarNotificationConfig);
    }

    /**
     * Replaces the strings only when the language ends with the unscrambled suffix; otherwise the
     * current strings stay, and nothing here reverts strings already localized in this process.
     */
    private static void localizeChannelNames(Context context) {
        String language =
                context.getResources().getConfiguration().locale.getLanguage(); // 获取当前语言环境
        if (language != null && language.endsWith(AppUtils.unscramble("zh"))) {
            messageChannelName = AppUtils.unscramble("\u6d88\u606f\u901a\u77e5");
            messageChannelDescription = AppUtils.unscramble("\u6d88\u606f\u901a\u77e5");
            silentChannelName = AppUtils.unscramble("\u514d\u901a\u606f\u77e5\u6270\u6d88\u6253");
            silentChannelDescription = AppUtils.unscramble("\u514d\u901a\u606f\u77e5\u6270\u6d88\u6253");
            quietChannelName = AppUtils.unscramble("\u4ec5\u901a\u606f\u77e5\u94c3\u6d88\u54cd");
            quietChannelDescription = AppUtils.unscramble("\u4ec5\u901a\u606f\u77e5\u94c3\u6d88\u54cd");
            vibrateChannelName = AppUtils.unscramble("\u4ec5\u901a\u606f\u77e5\u52a8\u6d88\u9707");
            vibrateChannelDescription = AppUtils.unscramble("\u4ec5\u901a\u606f\u77e5\u52a8\u6d88\u9707");
        }
        LogFacade.logUi(AppUtils.unscramble("laegn ngt saiegt=u ") + language);
    }

    /**
     * 必要时回调外部解决渠道id
     *
     * @return 返回null则使用内置渠道
     */
    public static String resolveChannelId(Context context, boolean foldedMessage, boolean recentlyNotified, boolean ring, boolean vibrate) {
        // Without channel support, null is returned before any provider is consulted.
        if (!isCaptureEnabled.supportsChannels(context)) {
            //未启用渠道功能
            return null;
        }
        NotificationChannelProvider notificationChannelProvider = NimClient.getOptions().notificationChannelProvider;
        if (notificationChannelProvider == null) {
            return null;
        }
        LogFacade.logUi(AppUtils.unscramble("be oa otmnee l ticngesrfuhdc"));
        // The provider receives the same four flags MessageNotifier uses for its own fallback
        // choice.
        String channelId = notificationChannelProvider.getChannelId(foldedMessage, recentlyNotified, ring, vibrate);
        LogFacade.logUi(AppUtils.unscramble("gu nd me tnecio:asch tl") + channelId);
        // The result goes through CommonUtil.nullIfEmpty; MessageNotifier falls back to the
        // built-in channels whenever CommonUtil.isNotEmpty rejects what comes back.
        return CommonUtil.nullIfEmpty(channelId);
    }

    /**
     * 依次创建四种内置的默认渠道
     */
    public static void createChannels(Context context, StatusBarNotificationConfig statusBarNotificationConfig) {
        // Where channels are unsupported nothing is created, and the id getters return null as
        // well.
        if (!isCaptureEnabled.supportsChannels(context)) {
            return;
        }
        // Must run first, because the create methods read the static names and descriptions.
        localizeChannelNames(context);
        NotificationManager manager =
                (NotificationManager) context.getSystemService(AppUtils.unscramble("niofnaitciot"));
        // Each lookup-then-create pair leaves an existing channel untouched, so only missing
        // channels are created, in the order message, quiet, vibrate, silent.
        if (manager != null) {
            NotificationChannel messageChannel = manager.getNotificationChannel(AppUtils.unscramble("neen0_gn1sai__a0hsmclme"));
            if (messageChannel == null) {
                manager.createNotificationChannel(createMessageChannel(statusBarNotificationConfig));
            }
            messageChannel = manager.getNotificationChannel(AppUtils.unscramble("neen0_gn3sai__a0hsmclme"));
            if (messageChannel == null) {
                manager.createNotificationChannel(createQuietChannel(statusBarNotificationConfig));
            }
            messageChannel = manager.getNotificationChannel(AppUtils.unscramble("neen0_gn4sai__a0hsmclme"));
            if (messageChannel == null) {
                manager.createNotificationChannel(createVibrateChannel(statusBarNotificationConfig));
            }
            messageChannel = manager.getNotificationChannel(AppUtils.unscramble("neen0_gn2sai__a0hsmclme"));
            if (messageChannel == null) {
                manager.createNotificationChannel(createSilentChannel(statusBarNotificationConfig));
            }
        }
    }

    /**
     * 创建消息提醒渠道
     * <p>
     * 此方法仅可在Api 26及以上的设备中使用
     */
    private static NotificationChannel createMessageChannel(StatusBarNotificationConfig statusBarNotificationConfig) {
        // ensureSupported runs before any channel object is built; every config-dependent setting
        // is skipped when the config is null.
        BaseMessage.ensureSupported();
        NotificationChannel channel = ArrowClickListener.createChannel(AppUtils.unscramble("neen0_gn1sai__a0hsmclme"), messageChannelName);
        channel.setDescription(messageChannelDescription);
        if (statusBarNotificationConfig != null) {
            ApiHelper.configureChannel(channel);
            // A non-empty notificationSound becomes the channel sound, with audio attributes of
            // usage 8.
            if (!TextUtils.isEmpty(statusBarNotificationConfig.notificationSound)) {
                AudioAttributes.Builder builder = new AudioAttributes.Builder();
                builder.setUsage(8);
                channel.setSound(Uri.parse(statusBarNotificationConfig.notificationSound), builder.build());
            }
            // A channel takes only a light colour, so ledOnMs and ledOffMs play no part here,
            // unlike in MessageNotifier.isLedEnabled.
            if (statusBarNotificationConfig.ledARGB != -1) {
                AfterCallActionFollowData2.configureChannel(channel);
                channel.setLightColor(statusBarNotificationConfig.ledARGB);
            }
            channel.setShowBadge(statusBarNotificationConfig.showBadge);
        }
        LogFacade.logUi(AppUtils.unscramble("ce aocnn is_n0tmefondmeerIgic,_c_ saang0Mthmaanes1 lhe niesaiNet=li"));
        return channel;
    }

    /**
     * 创建仅铃声消息提醒渠道
     * <p>
     * 此方法仅可在Api 26及以上的设备中使用
     */
    private static NotificationChannel createQuietChannel(StatusBarNotificationConfig statusBarNotificationConfig) {
        // Same steps as createMessageChannel, except that setup goes through
        // BaseMessage.configureChannel instead of ApiHelper.
        BaseMessage.ensureSupported();
        NotificationChannel channel = ArrowClickListener.createChannel(AppUtils.unscramble("neen0_gn3sai__a0hsmclme"), quietChannelName);
        channel.setDescription(quietChannelDescription);
        if (statusBarNotificationConfig != null) {
            BaseMessage.configureChannel(channel);
            if (!TextUtils.isEmpty(statusBarNotificationConfig.notificationSound)) {
                AudioAttributes.Builder builder = new AudioAttributes.Builder();
                builder.setUsage(8);
                channel.setSound(Uri.parse(statusBarNotificationConfig.notificationSound), builder.build());
            }
            if (statusBarNotificationConfig.ledARGB != -1) {
                AfterCallActionFollowData2.configureChannel(channel);
                channel.setLightColor(statusBarNotificationConfig.ledARGB);
            }
            channel.setShowBadge(statusBarNotificationConfig.showBadge);
        }
        LogFacade.logUi(AppUtils.unscramble("ce aocnn is_n0tmefondmeerIgic,_c_ saang0Mthmaanes3 lhe niesaiNet=li"));
        return channel;
    }

    /**
     * 创建仅震动消息提醒渠道
     * <p>
     * 此方法仅可在Api 26及以上的设备中使用
     */
    private static NotificationChannel createVibrateChannel(StatusBarNotificationConfig statusBarNotificationConfig) {
        // Has no sound branch; it adds CameraController.configureChannel on top of ApiHelper's
        // setup, plus the optional light colour.
        BaseMessage.ensureSupported();
        NotificationChannel channel = ArrowClickListener.createChannel(AppUtils.unscramble("neen0_gn4sai__a0hsmclme"), vibrateChannelName);
        channel.setDescription(vibrateChannelDescription);
        if (statusBarNotificationConfig != null) {
            ApiHelper.configureChannel(channel);
            CameraController.configureChannel(channel);
            if (statusBarNotificationConfig.ledARGB != -1) {
                AfterCallActionFollowData2.configureChannel(channel);
                channel.setLightColor(statusBarNotificationConfig.ledARGB);
            }
            channel.setShowBadge(statusBarNotificationConfig.showBadge);
        }
        LogFacade.logUi(AppUtils.unscramble("ce aocnn is_n0tmefondmeerIgic,_c_ saang0Mthmaanes4 lhe niesaiNet=li"));
        return channel;
    }

    /**
     * 创建静音消息提醒渠道
     * <p>
     * 此方法仅可在Api 26及以上的设备中使用
     */
    private static NotificationChannel createSilentChannel(StatusBarNotificationConfig statusBarNotificationConfig) {
        // Built through GroupMemberInfo.createChannel and, like the vibrate channel, never given
        // the custom sound; setup goes through BaseMessage and CameraController.
        BaseMessage.ensureSupported();
        NotificationChannel channel = GroupMemberInfo.createChannel(AppUtils.unscramble("neen0_gn2sai__a0hsmclme"), silentChannelName);
        channel.setDescription(silentChannelDescription);
        if (statusBarNotificationConfig != null) {
            BaseMessage.configureChannel(channel);
            CameraController.configureChannel(channel);
            if (statusBarNotificationConfig.ledARGB != -1) {
                AfterCallActionFollowData2.configureChannel(channel);
                channel.setLightColor(statusBarNotificationConfig.ledARGB);
            }
            channel.setShowBadge(statusBarNotificationConfig.showBadge);
        }
        LogFacade.logUi(AppUtils.unscramble("ce ibmgta nimsce2 ou efondmenrIsg ch eh0Ntsic=altrai,g0 sninnne_Monee_daaln_aitsi"));
        return channel;
    }
}
