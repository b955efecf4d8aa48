/*
 * Keeps process-wide push registration state and drives token registration and upload. doStartPush
 * stores the push type and enabled flag, resets the held token, and then either asks the app for a
 * manually supplied token or registers with one or all push platforms. Tokens come back through
 * onTokenReceived, which notifies the listener and, when allowed, uploads them with
 * uploadTokenAsync; that method waits on tokenSemaphore and saves the token only after the server
 * accepts it. updateToken decides whether an incoming token replaces currentToken. detectPushType
 * and resolvePushType turn the device manufacturer into a numeric push type.
 */
package com.netease.nimlib.mixpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.push.TokenResponse;
import com.netease.nimlib.biz.timeout.TimeoutTask;
import com.netease.nimlib.thread.HandlerManager;
import com.netease.nimlib.device.DeviceInfo;
import com.netease.nimlib.ipc.session.IpcPayload;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.fcm.FcmUtils;
import com.netease.nimlib.mixpush.hw.util.HwPushChecker;
import com.netease.nimlib.mixpush.platform.ChannelRegistry;
import com.netease.nimlib.mixpush.platform.PushManager;
import com.netease.nimlib.mixpush.token.TokenPacket;
import com.netease.nimlib.mixpush.model.PushTokenInfo;
import com.netease.nimlib.push.DeviceIdFile;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.sdk.mixpush.IManualProvidePushTokenCallback;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import static app.util3.AppUtils.unscramble;

/**
 * <h2>推送服务注册</h2>
 */

public class PushRegistry
{
    /**
     * One permit, also handed out through getTokenSemaphore; uploadTokenAsync holds it from
     * sending until the server responds, so its uploads go out one at a time unless a 30-second
     * wait runs out.
     */
    private static final Semaphore tokenSemaphore = new Semaphore(1);

    // 存放当前token
    private static PushTokenInfo currentToken = new PushTokenInfo();

    private static SharedPreferences preferences;

    /**
     * 推送类型
     */
    private static int pushType;

    /**
     * 是否开启推送
     */
    private static boolean pushEnabled;

    /**
     * Written by setManualTokenCallback and only handed back by the getter; nothing in this class
     * invokes it.
     */
    private static IManualProvidePushTokenCallback manualTokenCallback;

    /**
     * Replaced by onConfigUpdated; onTokenReceived notifies it before any filtering, so it also
     * sees null or invalid tokens.
     */
    private static PushTokenListener pushListener; // 收到token时回调

    public static PushTokenListener getPushListener()
    {
        return pushListener;
    }

    public static IManualProvidePushTokenCallback getManualTokenCallback()
    {
        return manualTokenCallback;
    }

    public static final boolean isPushEnabled()
    {
        return pushEnabled;
    }

    /**
     * Delegates to reset on the held instance; doStartPush calls it before every new registration.
     */
    public static void resetToken()
    {
        currentToken.reset();
    }

    /**
     * Returns 0 for an empty manufacturer, otherwise the code of the first branch that matches, in
     * order. For example, a lowercased name equal to unscramble("vivo") yields 9, and a name
     * matching none of the branches yields 8.
     */
    public static int detectPushType()
    {
        String manufacturerName = DeviceInfo.getManufacturer();
        if (CommonUtil.isEmpty(manufacturerName)) {
            return 0;
        }

        int ret = 0;
        // Lowercasing lets the comparisons below ignore the letter case the device reports.
        manufacturerName = manufacturerName.toLowerCase();
        if (manufacturerName.equals(unscramble("xiioma"))) {
            ret = 5;
        }
        else if (manufacturerName.equals(unscramble("mezui"))) {
            ret = 7;
        }
        else if (manufacturerName.equals(unscramble("vivo"))) {
            ret = 9;
        }
        else if (manufacturerName.equals(unscramble("oppo")) || manufacturerName.equals(unscramble("oulsepn")) || manufacturerName.equals(unscramble("reelma"))) {
            ret = 10;
        }
        else if ((manufacturerName.equals(unscramble("hiuwea")) || (manufacturerName.equals(unscramble("hoorn")) && !isHonorPushSupported(MixPushManager.getAppContext())))) {
            if (isHuaweiPushSupported() && isHmsAvailable(MixPushManager.getAppContext())) {
                ret = 6;
            }
        }
        else if (manufacturerName.equals(unscramble("hoorn")) && isHonorPushSupported(MixPushManager.getAppContext())) {
            ret = 11;
        }
        else {
            ret = 8;
        }

        Logger.info(unscramble("guyroeh lttm pcs  lofape ") + ret);

        return ret;
    }

    /**
     * Clears only the flag; the stored push type and the held token are left as they are.
     */
    public static final void disablePush()
    {
        Logger.info(unscramble("a , u atntsoeyhelsatee chrdsfs Pfs"));
        pushEnabled = false;
    }

    /**
     * Returns at once when the held token is invalid. Otherwise it passes the token's type value
     * to PushManager.clearNotification2 and sends nothing to the server itself.
     */
    public static final void uploadCurrentToken()
    {
        if (currentToken.isInvalid()) {
            return;
        }

        PushManager.clearNotification2(MixPushManager.getAppContext(), currentToken.getTypeValue());
    }

    /**
     * Any Throwable from the checker, including linkage errors, is logged and reported as false.
     */
    private static boolean isHuaweiPushSupported()
    {
        boolean ret = false;
        try {
            HwPushChecker checker = new HwPushChecker();
            ret = checker.isSupported();
            Logger.info(unscramble(" usut lseSPe VpstiprEnsrumhoi:iruo") + ret);
        }
        catch (Throwable ex) {
            Logger.info(unscramble(" usut rmipsoinPrVpeEo:orSshuirre") + ex);
        }

        return ret;
    }

    public static void onConfigUpdated(PushTokenListener listener)
    {
        pushListener = listener;
    }

    /**
     * True only when the availability call returns 0. An exception returns false, and the initial
     * -1 also counts as unavailable.
     */
    private static boolean isHmsAvailable(Context context)
    {
        int ret = -1;
        try {
            HuaweiApiAvailability instance = HuaweiApiAvailability.getInstance();
            ret = instance.isHuaweiMobileServicesAvailable(context);
            Logger.info(unscramble(" aoScals:wivvelHbilesls ieitMaue Aiurerbe") + ret);
        }
        catch (Throwable ex) {
            Logger.info(unscramble(" aoScalrielii  wesbrirloMeeuA:ervHeasivb") + ex);
            return false;
        }

        return ret == 0;
    }

    /**
     * Runs on AsyncTask's shared executor. It waits up to 30 seconds for tokenSemaphore; after a
     * timeout or an interrupt it still sends, just without holding the permit. On a successful
     * response the token is saved (a null token is saved as null); on failure only the result code
     * is logged.
     */
    private static void uploadTokenAsync(final PushTokenInfo token)
    {
        // 异步上传
        AsyncTask.execute(new Runnable()
        {
            @Override
            public void run()
            {
                boolean acquired = false;
                try {
                    acquired = tokenSemaphore.tryAcquire(30, TimeUnit.SECONDS);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Records whether the permit was really taken, so the response handler releases
                // only what was acquired; an unmatched release would raise the semaphore above one
                // permit.
                final boolean permitHeld = acquired;

                Logger.info(unscramble("ct  nipomxk hmtio:mseu") + token);

                TimeoutTask timeout = new TimeoutTask(new TokenPacket(token))
                {
                    @Override
                    public void onResponse(Response2 response)
                    {
                        Logger.info(unscramble("ct  nrt uk oitnmp lsemoxueosihm"));
                        if (permitHeld) {
                            tokenSemaphore.release();
                        }
                        Response2 result = ((TokenResponse) response);
                        if (result.isSuccess()) { // 生效
                            // The token is persisted only after the server accepts it, so a
                            // rejected upload leaves the previously saved token in place.
                            PushTokenInfo.saveToken(token);
                            Logger.info(unscramble("ct  nc = ukctmxoepmtsosumeyhespi ,is") + (token == null ? null : token.getTypeValue()));
                        }
                        else {
                            Logger.info(unscramble("ct  nle = ukirompedrmsfrohedx,i eaicomo t") + (int) result.getResultCode());
                        }
                    }
                };
                BizConfig.getInstance().send(timeout);
            }
        });
    }

    /**
     * Public entry point. It also serves as the delayed retry from onNotificationClick and adds
     * nothing to doStartPush.
     */
    public static void startPush(Context context, int type, boolean pushEnabled, boolean reset, boolean needUploadToken)
    {
        doStartPush(context, type, pushEnabled, reset, needUploadToken);
    }

    public static void setManualTokenCallback(IManualProvidePushTokenCallback callback)
    {
        Logger.info(unscramble("snyisel:aPeol avTbtrhauPalkeuMCdonklc") + callback);
        manualTokenCallback = callback;
    }

    /**
     * Returns true exactly when currentToken is replaced. Null or invalid input is rejected. Any
     * valid token replaces an invalid current one. After that, a current token matching the
     * configured type is kept, and otherwise one matching the incoming token wins; the same test
     * then runs against detectPushType. Example: configured 9, current 8, incoming 9 gives a
     * replacement and true; with current 9 the result is false whatever arrives.
     */
    public static boolean updateToken(PushTokenInfo information)
    {
        if (information == null || information.isInvalid()) {
            return false;
        }

        if (currentToken.isInvalid()) {
            Logger.info(String.format(unscramble("cert  oau fsscoo  k%nt rrgmnh%ente"), currentToken, information));
            currentToken = information;
            return true;
        }

        int configType = getPushType();
        if (currentToken.getTypeValue() == configType) {
            return false;
        }

        if (information.getTypeValue() == configType) {
            Logger.info(String.format(unscramble("cert  oau fsscoo  k%nt rrgmnh%ente"), currentToken, information));
            currentToken = information;
            return true;
        }

        int detectedType = detectPushType();
        if (currentToken.getTypeValue() == detectedType) {
            return false;
        }

        if (information.getTypeValue() == detectedType) {
            Logger.info(String.format(unscramble("cert  oau fsscoo  k%nt rrgmnh%ente"), currentToken, information));
            currentToken = information;
            return true;
        }

        return false;
    }

    /**
     * Stores preferences, type and flag first so later calls in this chain read the new values.
     * The held token is reset before any registration, and manual-token mode returns before the
     * reset flag and platform registration are looked at.
     */
    private static final void doStartPush(Context context, int type, boolean pushEnabled, boolean reset, boolean needUploadToken)
    {
        preferences = SessionStatsSource.getPreferences();
        PushRegistry.pushType = type;
        PushRegistry.pushEnabled = pushEnabled;
        Logger.info(unscramble("aL:h opprufne eyTtisg") + type + unscramble(" u sadehPhs") + pushEnabled + unscramble(" cndCde aivheeg") + reset + unscramble(" lloalba dcneE") + needUploadToken);

        // When push is enabled but no token upload is needed, a null token is uploaded right away.
        if (pushEnabled && !needUploadToken) {
            uploadTokenAsync(null);
        }

        resetToken();
        MixPushConfig singlePush = MixPushManager.getMixPushConfig();
        // In manual mode the token request goes out with a null callback, and the method returns
        // before the reset and registration steps.
        if (singlePush != null && singlePush.manualProvidePushToken) {
            PushManager.requestManualToken(type, null);
            return;
        }

        // Only logs whether any push type is supported; registration below goes ahead either way.
        if (ChannelRegistry.getSupportedPushTypes(context).isEmpty()) {
            Logger.info(unscramble("aL:asvmisrtichrtntrluospeoenpo nug  fnolupd ee in"));
        }
        else {
            Logger.info(unscramble("aL:asvmiper  ensotnpitpeo nrguetlruc ooisnh fld"));
        }

        // Without needUploadToken, nothing is registered and the reset flag is ignored.
        if (needUploadToken) {
            if (reset) {
                // reset drops the saved token before registering again.
                PushTokenInfo.saveToken(null);
            }

            if (singlePush != null && singlePush.autoSelectPushType) {
                PushManager.registerAll(context);
            }
            else {
                PushManager.registerPush(context, PushRegistry.pushType);
            }
        }
    }

    /**
     * Any Throwable from the HonorPushClient check is logged and reported as false.
     */
    private static boolean isHonorPushSupported(Context context)
    {
        boolean ret = false;
        try {
            HonorPushClient honorPushClient = HonorPushClient.getInstance();
            ret = honorPushClient.checkSupportHonorPush(context);
        }
        catch (Throwable ex) {
            Logger.info(unscramble(" nbeeieoHorAbrolcarrvl:ivreloaMesi sSi") + ex);
        }
        return ret;
    }

    /**
     * reset is true only when the payload text and the local device id are both non-empty and
     * differ, e.g. text "a" with id "b"; empty text gives false. The payload id selects the
     * channel. If that pusher is not yet available, startPush is retried once after 300 ms on the
     * main handler, with no second availability check.
     */
    public static final void onNotificationClick(final IpcPayload payload)
    {
        if (payload == null) {
            return;
        }

        Logger.info(unscramble("a nxhtei sfgpalie, otmrt s=u") + payload);
        final String text = payload.getText();
        String deviceID = DeviceIdFile.getOrCreateId();
        final boolean reset = !TextUtils.isEmpty(text) && !TextUtils.isEmpty(deviceID) && !text.equals(deviceID);
        final boolean needUploadToken = SessionStatsSource.isMixPushEnabled();
        final int channel = payload.getId();
        final Context context = MixPushManager.getAppContext();
        if (MixPushManager.isPusherAvailable(channel)) {
            doStartPush(context, channel, payload.isEnabled(), reset, needUploadToken);
        }
        else {
            // 延时执行
            HandlerManager.getMainHandler(context).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    startPush(context, channel, payload.isEnabled(), reset, needUploadToken);
                }
            }, 300);
        }
    }

    /**
     * The listener is always told first. Push type 0 stops there. A null or invalid token clears
     * the saved token and uploads a null one. A valid token is uploaded only while
     * SessionStatsSource reports mix push enabled.
     */
    public static final void onTokenReceived(PushTokenInfo tokenInfo)
    {
        // 原始回调
        PushTokenListener _listener = pushListener;
        if (_listener != null) {
            _listener.onToken(tokenInfo);
        }

        if (pushType == 0) {
            Logger.info(unscramble("coeuqTiSoT ey Lnbe Bo pAkuD sEtIreser,tn"));
            return;
        }

        if (tokenInfo == null || !tokenInfo.isValid()) {
            PushTokenInfo.saveToken(null);
            uploadTokenAsync(null); // 清空push token
            return;
        }

        if (!SessionStatsSource.isMixPushEnabled()) {
            return;
        }

        uploadTokenAsync(tokenInfo);
    }

    /**
     * 请求push
     */
    public static final void requestDefaultPush(boolean requireToken, com.netease.nimlib.dispatch.InvokeRequest callback)
    {
        // Type -1 makes the queue use PushRegistry.getPushType and treat the request as automatic.
        PushRequestQueue.getInstance().enqueue(requireToken, callback, -1);
    }

    public static void requestPush(boolean requireToken, com.netease.nimlib.dispatch.InvokeRequest callback, int pushType)
    {
        // An explicit type is not failed early by the queue's offline check, which applies only to
        // -1.
        PushRequestQueue.getInstance().enqueue(requireToken, callback, pushType);
    }

    /**
     * 根据设备品牌自动选择push类型
     */
    public static int resolvePushType(boolean filterFCM)
    {
        // 选择Push产品
        String manufacturerName = DeviceInfo.getManufacturer();
        if (manufacturerName == null) {
            manufacturerName = unscramble("");
        }

        int ret = 0;
        manufacturerName = manufacturerName.toUpperCase();
        if (manufacturerName.equals(unscramble("XIIOMA")) || manufacturerName.equals(unscramble("BSLAKCHKAR"))) {
            ret = 5;
        }
        else if (manufacturerName.equals(unscramble("HIUWEA")) || manufacturerName.equals(unscramble("PTAC"))) {
            ret = 6;
        }
        else if (manufacturerName.equals(unscramble("HOORN"))) {
            ret = 11;
        }
        else if (manufacturerName.equals(unscramble("MEZUI"))) {
            ret = 7;
        }
        else if (manufacturerName.equals(unscramble("OPPO")) || manufacturerName.equals(unscramble("OULSEPN")) || manufacturerName.equals(unscramble("REELMA"))) {
            ret = 10;
        }
        else if (manufacturerName.equals(unscramble("VIVO"))) {
            ret = 9;
        }
        else {
            ret = 8;
        }

        boolean isGHAvailable = FcmUtils.getServiceState() == 2;
        if (filterFCM && isGHAvailable) {
            ret = 8;
        }

        return ret;
    }

    public static final int getPushType()
    {
        return pushType;
    }

    public static PushTokenInfo getCurrentToken()
    {
        return currentToken;
    }

    /**
     * Exposes the same semaphore that uploadTokenAsync uses.
     */
    public static Semaphore getTokenSemaphore()
    {
        return tokenSemaphore;
    }

}
