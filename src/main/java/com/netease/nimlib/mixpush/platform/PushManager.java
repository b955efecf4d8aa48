/*
 * Drives push registration and token delivery. getChannel keeps one PushHandler for the current
 * type, and swaps in a no-op handler when tokens are supplied manually. The register methods look
 * up the type's configuration, raise pendingCount and start registration. Tokens come back through
 * onMessageReceived, which updates PushRegistry, reports the token and hands it either to a
 * one-shot callback or to a listener. requestManualToken instead asks an app callback on the
 * default handler and delivers the result through dispatchToken. Clearing and clicking
 * notifications fall back from the channel handler, to the app's message handler, to a default
 * action.
 */
package com.netease.nimlib.mixpush.platform;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.DeferredReporter;
import com.netease.nimlib.mixpush.MixPushManager;
import com.netease.nimlib.mixpush.MixPushTokenListener;
import com.netease.nimlib.mixpush.PushRegistry;
import com.netease.nimlib.mixpush.TokenReporter;
import com.netease.nimlib.mixpush.model.PushRegisterInfo;
import com.netease.nimlib.mixpush.model.PushTokenInfo;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.IManualProvidePushTokenCallback;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.mixpush.model.MixPushTypeEnum;
import com.netease.nimlib.thread.HandlerManager;

import app.util3.AppUtils;

import java.util.Map;
import java.util.Set;

public class PushManager {

    /**
     * Only one handler is held at a time, so switching to another type replaces the earlier
     * handler.
     */
    private static PushHandler currentChannel;
    private static int channelType = -1;

    /**
     * pendingCount counts registrations that have started and not yet produced a token.
     * tokenCallback is one-shot: it is cleared after it receives a token.
     */
    private static int pendingCount;
    private static DeferredReporter tokenCallback;

    public static PushHandler getChannel(int pushType) {
        MixPushConfig config = MixPushManager.getMixPushConfig();
        // In manual mode every call creates a fresh no-op handler, whatever type is already
        // cached.
        if (config != null && config.manualProvidePushToken) {
            currentChannel = new NoOpPushHandler();
            channelType = pushType;
        } else if (channelType != pushType || currentChannel == null) {
            currentChannel = SdkContext.create(pushType);
            channelType = pushType;
        }
        return currentChannel;
    }

    public static void registerAll(Context context) {
        // Each supported type is registered in turn. Because getChannel keeps only one handler,
        // each new type replaces the previous handler.
        Set<Integer> pushers = ChannelRegistry.getSupportedPushTypes(context);
        for (int pusher : pushers) {
            registerPush(context, pusher);
        }
    }

    public static void registerAllWithCallback(Context context, DeferredReporter callback) {
        Set<Integer> pushers = ChannelRegistry.getSupportedPushTypes(context);
        for (int pusher : pushers) {
            // The same callback is stored on every pass; whichever token path uses it first also
            // clears it.
            registerPushWithCallback(context, pusher, callback);
        }
    }

    public static void registerPush(Context context, int pusher) {
        try {
            PushRegisterInfo registerInfo = MixPushManager.getPusher(pusher);
            // Missing configuration returns before pendingCount is raised, so no token is expected
            // for this type.
            if (registerInfo == null) {
                Logger.logMixPush(AppUtils.unscramble("rtisi ernn   imhe t lses asasppeu,s hepai,  gu=fttxogryi ulrdil") + pusher);
                return;
            }
            // The count is raised before register is called, so a token delivered during that call
            // is still accepted.
            pendingCount++;
            getChannel(pusher).register(context, registerInfo.appId, registerInfo.appKey, registerInfo.appSecret);
        } catch (Throwable exception) {
            Logger.logMixPush(AppUtils.unscramble("rtuxig eoshtece ipspe rn") + exception);
        }
    }

    public static void registerPushWithCallback(Context context, int pusher, DeferredReporter callback) {
        try {
            PushRegisterInfo registerInfo = MixPushManager.getPusher(pusher);
            if (registerInfo == null) {
                Logger.logMixPush(AppUtils.unscramble("rtisi ernn   imhe t lses asasppeu,s hepai,  gu=fttxogryi ulrdil") + pusher);
                // The callback is answered immediately with null, so the caller still gets exactly
                // one answer.
                if (callback != null) {
                    callback.onToken(null);
                }
                return;
            }
            pendingCount++;
            tokenCallback = callback;
            getChannel(pusher).register(context, registerInfo.appId, registerInfo.appKey, registerInfo.appSecret);
        } catch (Throwable exception) {
            Logger.logMixPush(AppUtils.unscramble("rtuxig eoshtece ipspe rn") + exception);
        }
    }

    public static void onMessageReceived(int pushType, String pushId) {
        Logger.logMixPushToken(AppUtils.unscramble("Mstsh Pa yilpehm=fTPpruxos u") + pushType + AppUtils.unscramble(",k en= oonT") + pushId);
        // A token that arrives with nothing pending is logged and dropped; for example, with
        // pendingCount at 1 the first token is handled and a second is ignored.
        if (pendingCount <= 0) {
            return;
        }
        pendingCount--;
        String name = MixPushManager.getPusherName(pushType);
        PushTokenInfo tokenInfo = new PushTokenInfo(pushType, name, pushId);
        // The result of updateToken picks the fallback receiver: on false the listener from
        // getPushListener gets the token, and on true PushRegistry.onTokenReceived does. In both
        // cases the registry's current token, not the newly built object, is the one reported and
        // delivered.
        if (!PushRegistry.updateToken(tokenInfo)) {
            tokenInfo = PushRegistry.getCurrentToken();
            TokenReporter.reportToken(tokenInfo);
            if (tokenCallback != null) {
                tokenCallback.onToken(tokenInfo);
                tokenCallback = null;
            } else {
                MixPushTokenListener pushListener = PushRegistry.getPushListener();
                if (pushListener != null) {
                    pushListener.onToken(tokenInfo);
                }
            }
        } else {
            tokenInfo = PushRegistry.getCurrentToken();
            TokenReporter.reportToken(tokenInfo);
            if (tokenCallback != null) {
                tokenCallback.onToken(tokenInfo);
                tokenCallback = null;
            } else {
                PushRegistry.onTokenReceived(tokenInfo);
            }
        }
    }

    public static void clearNotification2(Context context, int pushType) {
        Logger.logMixPush(AppUtils.unscramble("c  fiy poatlsi eno=tpunh tceria") + pushType);
        try {
            // Three levels are tried in order: the channel handler, then the app's message
            // handler, then cancelAll on the system service cast to NotificationManager.
            if (getChannel(pushType).clearNotification(context)) {
                return;
            }
            MixPushMessageHandler handler = MixPushManager.getMessageHandler();
            if (handler != null && handler.cleanMixPushNotifications(pushType)) {
                return;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(AppUtils.unscramble("niofnaitciot"));
            manager.cancelAll();
        } catch (Throwable t) {
            Logger.logMixPush(AppUtils.unscramble("c  fixiernc t=uinoeoonpapseltaeitc h,") + t.getMessage());
        }
    }

    public static void onNotificationClick2(Context context, Map<String, String> data, Set<String> pushKeys) {
        try {
            // Push-internal keys are removed from data in place before the app sees it, and this
            // happens even when context is null.
            Map<String, String> customContent = removeKeys(data, pushKeys);

            if (context == null) {
                return;
            }

            MixPushMessageHandler miPushMessageHandler = MixPushManager.getMessageHandler();
            // If the app's handler returns true, it takes over the click completely.
            if (miPushMessageHandler != null && miPushMessageHandler.onNotificationClicked(context, customContent)) {
                return;
            }
            // Default action: open the entrance component with the remaining entries as string
            // extras. The new-task flag lets startActivity work from a context that is not an
            // activity.
            Intent intent = new Intent();
            ComponentName component = getEntranceComponent(context);
            intent.setComponent(component);
            intent.addFlags(603979776);
            intent.setAction(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (customContent != null) {
                for (Map.Entry<String, String> entry : customContent.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            context.startActivity(intent);
        } catch (Throwable t) {
            Logger.logMixPush(AppUtils.unscramble("munfii p soalei NtkextnxiicooeponC tchcdi") + t);
        }
    }

    public static void requestManualToken(final int pusherType, DeferredReporter callback) {
        // A null callback keeps whatever callback is already stored.
        if (callback != null) {
            tokenCallback = callback;
        }
        // The app callback runs later on the default handler, not on the caller's thread.
        HandlerManager.getInstance().getDefaultHandler().post(new Runnable() {
            @Override
            public void run() {
                // The type starts at 0 and the token at null, so a missing or partial result is
                // still dispatched, as an invalid token, rather than skipped.
                int type = 0;
                String token = null;
                try {
                    IManualProvidePushTokenCallback callback = PushRegistry.getManualTokenCallback();
                    if (callback == null) {
                        Logger.logMixPush(AppUtils.unscramble("aL:uoPoac fgaruebstnlenkliPhlu iCnms oTlvidraleakn"));
                        // Throwing here sends the missing-callback case into the catch below,
                        // which dispatches type 0.
                        throw new IllegalArgumentException(AppUtils.unscramble("mlisel uuvhCcnaekalrTblda PkPlosnoinua"));
                    }
                    Pair<MixPushTypeEnum, String> result = callback.onToken(MixPushTypeEnum.typeOfValue(pusherType));
                    if (result == null) {
                        Logger.logMixPush(AppUtils.unscramble("aL:uoPoactnmlikir ldTl n PePemrsCruudagauluavrninraeiealoak TnbroknhoetnlfveP"));
                    } else if (result.first != null && !TextUtils.isEmpty(result.second)) {
                        type = result.first.getValue();
                        token = result.second;
                    } else {
                        Logger.logMixPush(AppUtils.unscramble("aL:uoPoactiaiyfgaruebel   iadkarg,t vTk a:melnrrPClpnneesuoltheril pnl")
                            + result.first + AppUtils.unscramble(",et : kno") + result.second);
                    }
                    dispatchToken(type, token);
                } catch (Throwable t) {
                    Logger.logMixPush(AppUtils.unscramble("aL:uoPoaccotinvsnae:oaiTlx nPhbtrlk faep uirkmeegedlnC") + t);
                    dispatchToken(0, null);
                }
            }
        });
    }

    /**
     * Starts from the component of the package's launch intent, or null if there is none. When SDK
     * options exist and the status-bar config names an entrance class, that class is used instead.
     */
    private static ComponentName getEntranceComponent(Context context) {
        ComponentName app = null;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            app = null;
        } else {
            app = intent.getComponent();
        }
        if (NimClient.getOptions() == null) {
            return app;
        }
        StatusBarNotificationConfig config = MixPushManager.getStatusBarConfig();
        Class<?> concrete = config == null ? null : config.notificationEntrance;
        if (concrete != null) {
            return new ComponentName(context, concrete);
        }
        return app;
    }

    /**
     * Builds the token with the type's name and delivers it once: to the stored callback, which is
     * then cleared, or otherwise to PushRegistry. Unlike onMessageReceived, it ignores
     * pendingCount and neither updates the registry nor reports the token.
     */
    public static void dispatchToken(int pushType, String token) {
        String name = MixPushManager.getPusherName(pushType);
        PushTokenInfo tokenInfo = new PushTokenInfo(pushType, name, token);
        if (tokenCallback != null) {
            tokenCallback.onToken(tokenInfo);
            tokenCallback = null;
        } else {
            PushRegistry.onTokenReceived(tokenInfo);
        }
    }

    /**
     * Null keys and keys that are absent are skipped. data is changed in place and returned, and a
     * null data map returns null; pushKeys must be non-null.
     */
    private static Map<String, String> removeKeys(Map<String, String> data, Set<String> pushKeys) {
        if (data == null) {
            return null;
        }
        for (String key : pushKeys) {
            if (key != null && data.containsKey(key)) {
                data.remove(key);
            }
        }
        return data;
    }


    /**
     * Handler used in manual-token mode. Each operation only logs, and clearNotification returns
     * false, so clearNotification2 moves on to its other steps.
     */
    public static class NoOpPushHandler implements PushHandler {
        private NoOpPushHandler() {
        }

        @Override
        public void register(Context context, String appId, String appKey, String appSecret) {
            Logger.logMixPush(AppUtils.unscramble("PhrPc sadxaerlultosrcigelesmle  ih"));
        }

        @Override
        public void onNotificationClick(Context context, Object responseObject) {
            Logger.logMixPush(AppUtils.unscramble("PhrPc taClli ofokdulincmliieacasoeslhcNx niot"));
        }

        @Override
        public boolean clearNotification(Context context) {
            Logger.logMixPush(AppUtils.unscramble("PhrPc rficeuleiooiaacamlon sil axNdthelsltc"));
            return false;
        }

        @Override
        public void onToken(String content) {
            Logger.logMixPush(AppUtils.unscramble("PhrPc kceulTa holmaedlesn lonoxsi"));
        }
    }
}
