/*
 * Holds the vendor push setup as static state. initPushers reads a MixPushConfig and creates a
 * PushRegisterInfo for each vendor whose required fields are all non-empty, keyed by push types 5
 * to 11. getPusher, getPusherName and isPusherAvailable look entries up by those same numbers, so
 * initPushers must run first, or every lookup returns null. The class also keeps an app context, a
 * status bar config and a message handler given by callers. Their getters fall back to NimClient's
 * context and SDKOptions where shown.
 */
package com.netease.nimlib.mixpush;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.model.PushRegisterInfo;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import app.util3.AppUtils;

/**
 * 厂商推送管理类。
 */
public class MixPushManager {
    /**
     * Set by initPushers even when the argument is null, so getMixPushConfig returns whatever the
     * last call passed.
     */
    private static MixPushConfig mixPushConfig;
    private static StatusBarNotificationConfig statusBarConfig;

    private static MixPushMessageHandler messageHandler;

    /**
     * Each pusher stays null until initPushers finds complete settings for that vendor. A later
     * call does not clear one that was already set.
     */
    private static PushRegisterInfo huaweiPusher;
    private static PushRegisterInfo meizuPusher;
    private static PushRegisterInfo xmPusher;
    private static PushRegisterInfo fcmPusher;
    private static PushRegisterInfo vivoPusher;
    private static PushRegisterInfo oppoPusher;
    private static PushRegisterInfo honorPusher;
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * A context given through setAppContext takes priority; otherwise NimClient.getContext() is
     * returned.
     */
    public static Context getAppContext() {
        if (appContext != null)
            return appContext;
        return NimClient.getContext();
    }

    public static void initPushers(MixPushConfig pushConfig) {
        mixPushConfig = pushConfig;
        // A null config clears mixPushConfig but leaves previously created pushers in place.
        if (pushConfig == null) {
            Logger.logMixPush(AppUtils.unscramble("muno lpifn tgii=snxi luhc  "));
            return;
        }

        // Every listed field must be non-empty. For example, an xm id and key without a
        // certificate name creates no xm pusher.
        if (!hasEmpty(pushConfig.xmAppId, pushConfig.xmAppKey, pushConfig.xmCertificateName)) {
            Logger.logMixPush(AppUtils.unscramble("msi sximtu ihrixpgtner e"));
            xmPusher = new PushRegisterInfo(5, pushConfig.xmAppId, pushConfig.xmAppKey, pushConfig.xmCertificateName);
        }

        if (!hasEmpty(pushConfig.mzAppId, pushConfig.mzAppKey, pushConfig.mzCertificateName)) {
            Logger.logMixPush(AppUtils.unscramble("msi sxiztu ihrimpgtner e"));
            meizuPusher = new PushRegisterInfo(7, pushConfig.mzAppId, pushConfig.mzAppKey, pushConfig.mzCertificateName);
        }

        if (!hasEmpty(pushConfig.hwAppId, pushConfig.hwCertificateName)) {
            Logger.logMixPush(AppUtils.unscramble("msi sxiwtu ihrihpgtner e"));
            // The huawei entry has no key, so null is passed in the key position.
            huaweiPusher = new PushRegisterInfo(6, pushConfig.hwAppId, null, pushConfig.hwCertificateName);
        }

        // The fcm, vivo and honor entries need only a certificate name and use the two-argument
        // constructor.
        if (!TextUtils.isEmpty(pushConfig.fcmCertificateName)) {
            Logger.logMixPush(AppUtils.unscramble("msimii fgxnrrtsheie ctu p"));
            fcmPusher = new PushRegisterInfo(8, pushConfig.fcmCertificateName);
        }

        if (!TextUtils.isEmpty(pushConfig.vivoCertificateName)) {
            Logger.logMixPush(AppUtils.unscramble("msivgrh re isuoittvpiexn i"));
            vivoPusher = new PushRegisterInfo(9, pushConfig.vivoCertificateName);
        }

        // The oppo entry needs all four fields, including oppoAppSercet, named as in the config.
        if (!hasEmpty(pushConfig.oppoAppId, pushConfig.oppoAppKey, pushConfig.oppoAppSercet, pushConfig.oppoCertificateName)) {
            Logger.logMixPush(AppUtils.unscramble("msipgrh re psuoittopiexn i"));
            oppoPusher = new PushRegisterInfo(10, pushConfig.oppoAppId, pushConfig.oppoAppKey, pushConfig.oppoAppSercet, pushConfig.oppoCertificateName);
        }

        if (!TextUtils.isEmpty(pushConfig.honorCertificateName)) {
            Logger.logMixPush(AppUtils.unscramble("msineeutrsp ringhox irt oih"));
            honorPusher = new PushRegisterInfo(11, pushConfig.honorCertificateName);
        }
    }

    /**
     * Returns true for a null array or for any element that is null or empty. With no arguments it
     * returns false, because the loop never runs.
     */
    public static boolean hasEmpty(String... parameters) {
        if (parameters == null) {
            return true;
        }

        for (String str : parameters) {
            if (TextUtils.isEmpty(str)) {
                return true;
            }
        }

        return false;
    }

    public static MixPushConfig getMixPushConfig() {
        return mixPushConfig;
    }

    /**
     * Maps each push type number set in initPushers to its entry. An unknown type and a vendor
     * that was not configured both give null.
     */
    public static PushRegisterInfo getPusher(int pushType) {
        PushRegisterInfo pusher;
        switch (pushType) {
            case 5:
                pusher = xmPusher;
                break;

            case 7:
                pusher = meizuPusher;
                break;

            case 6:
                pusher = huaweiPusher;
                break;

            case 8:
                pusher = fcmPusher;
                break;

            case 9:
                pusher = vivoPusher;
                break;

            case 10:
                pusher = oppoPusher;
                break;
                
            case 11:
                pusher = honorPusher;
                break;

            default:
                return null;
        }

        return pusher;
    }

    /**
     * Uses the same type mapping as getPusher, but returns the entry's pushId, or null when there
     * is no entry.
     */
    public static String getPusherName(int pushType) {
        PushRegisterInfo pusher;
        switch (pushType) {
            case 5:
                pusher = xmPusher;
                break;

            case 7:
                pusher = meizuPusher;
                break;

            case 6:
                pusher = huaweiPusher;
                break;

            case 8:
                pusher = fcmPusher;
                break;

            case 9:
                pusher = vivoPusher;
                break;

            case 10:
                pusher = oppoPusher;
                break;
                
            case 11:
                pusher = honorPusher;
                break;

            default:
                return null;
        }

        return pusher != null ? pusher.pushId : null;
    }

    /**
     * 返回推送服务的customContentType设定值。
     */
    public static String getCustomContentType() {
        // When SDKOptions are missing, returns the unscrambled empty literal; otherwise returns
        // customPushContentType as stored.
        SDKOptions options = NimClient.getOptions();
        if(options == null)
            return AppUtils.unscramble("");

        return options.customPushContentType;
    }

    /**
     * 检查{@param pushType}对应的推送服务是否已设置
     *
     * @param pushType 厂商推送类型
     * @return 是否已有该厂商的推送配置
     */
    public static boolean isPusherAvailable(int pushType) {
        // True only if initPushers created an entry for that push type.
        return getPusher(pushType) != null;
    }

    public static boolean isFcmEnabled() {
        // Same result as isPusherAvailable(8), the type under which fcmPusher is created.
        return fcmPusher != null;
    }

    /**
     * 设置状态栏通知消息提示配置。
     */
    public static void setStatusBarConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }

    /**
     * 返回状态栏通知消息提示配置。
     */
    public static StatusBarNotificationConfig getStatusBarConfig() {
        // A config given through setStatusBarConfig wins. Otherwise the SDKOptions value is used,
        // and null is returned when there are no options.
        if(statusBarConfig != null) {
            return statusBarConfig;
        }

        SDKOptions options = NimClient.getOptions();
        if(options == null) {
            return null;
        }

        return options.statusBarNotificationConfig;
    }

    /**
     * 设置厂商推送消息处理回调。
     */
    public static void setMessageHandler(MixPushMessageHandler handler) {
        messageHandler = handler;
    }

    public static MixPushMessageHandler getMessageHandler() {
        // Null until setMessageHandler is called; there is no fallback.
        return messageHandler;
    }

}
