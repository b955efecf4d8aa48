/*
 * MixPushManager2 keeps static offline-push state (an enabled flag and a push type) and uploads
 * push tokens through the chat interact on a serial executor. A config payload enters through
 * onConfigChanged, which calls applyPushConfig to store the state, possibly upload an empty token
 * and register with the push platform. It then attaches an observer whose token updates reach
 * onTokenReceived and, from there, uploadToken. Uploads made here are serialized by one shared
 * single-permit semaphore. requestPushToken only hands work to TokenRequestQueue, which runs its
 * own uploads on the same executor.
 */
package com.netease.nimlib.mixpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.dispatch.InvokeRequest;
import com.netease.nimlib.ipc.session.IpcPayload;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.model.PushTokenInfo;
import com.netease.nimlib.mixpush.platform.ChannelRegistry;
import com.netease.nimlib.mixpush.platform.PushManager;
import com.netease.nimlib.plugin.InteractCallback;
import com.netease.nimlib.plugin.interact.IQChatInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.push.DeviceIdFile;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.thread.TaskExecutor;

import app.util3.AppUtils;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class MixPushManager2 {

    /**
     * A single serial executor that TokenRequestQueue also uses, so upload runnables from both
     * classes run one at a time, in submission order.
     */
    protected static TaskExecutor directExecutor =
            new TaskExecutor(AppUtils.unscramble("QPoxotrchCuuEaehCrs_te"), TaskExecutor.serialConfig, true);

    private static boolean enabled;

    /**
     * Zero makes onTokenReceived drop every token and makes TokenRequestQueue end update requests
     * early.
     */
    private static int pushType;

    private static SharedPreferences preferences = null;

    /**
     * One permit, so at most one uploadToken upload is in flight; the permit is released in the
     * server callback, not when run() returns.
     */
    private static Semaphore tokenSemaphore = new Semaphore(1);

    /**
     * 是否启用离线推送
     */
    public static final boolean isEnabled() {
        return enabled;
    }

    /**
     * 获取第三方推送类型
     */
    public static final int getPushType() {
        return pushType;
    }

    /**
     * Called from applyPushConfig and after a successful token deletion in TokenRequestQueue.
     */
    public static void syncPushState() {
        if (SessionStatsSource.isPushSyncSkipped()) {
            return;
        }
        PushRegistry.resetToken();
    }


    /**
     * Only clears the flag; pushType and any saved token stay as they are.
     */
    public static final void disable() {
        Logger.info(AppUtils.unscramble("a , u atntsoeyhelsatee chrdsfs Pfs"));
        enabled = false;
    }

    /**
     * A device change counts only when both ids are non-empty and differ: "a" against "b" gives
     * true, while an empty old id gives false. The observer is attached after applyPushConfig, so
     * later token updates go through onTokenReceived.
     */
    public static final void onConfigChanged(final IpcPayload payload) {
        if (payload == null) {
            return;
        }

        Logger.info(AppUtils.unscramble("a nxhtei sfgpalie, otmrt s=u") + payload);

        String oldDeviceId = payload.getText();
        String deviceId = DeviceIdFile.getOrCreateId();
        boolean changed = !TextUtils.isEmpty(oldDeviceId)
                && !TextUtils.isEmpty(deviceId)
                && !oldDeviceId.equals(deviceId);
        boolean isLogin = SessionStatsSource.isMixPushOpen();

        int type = payload.getId();
        applyPushConfig(MixPushManager.getAppContext(), type, payload.isEnabled(), changed, isLogin);

        PushRegistry.onConfigUpdated(new PushTokenObserver() {
            @Override
            public void onTokenUpdated(PushTokenInfo tokenInfo) {
                onTokenReceived(tokenInfo);
            }
        });
    }

    /**
     * With a null tokenInfo, the name and token keep their initial values instead of being read
     * from it; the upload then runs on directExecutor.
     */
    private static void uploadToken(final PushTokenInfo tokenInfo) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                IQChatInteract interact = (IQChatInteract) InteractRegistry.getInstance()
                        .getInteract(IQChatInteract.class);

                if (interact == null) {
                    Logger.info(AppUtils.unscramble("ct  n l tecmih,oiane sbpcpsxk heioudotgdpnne uetmmuqin"));
                    return;
                }
                // 等待上一次上传结束，最多等待30s
                boolean acquired = false;
                try {
                    // After a 30 s timeout or an interrupt the upload still proceeds, but
                    // holdsPermit stays false, so the callback never releases a permit it did not
                    // take and the count cannot rise above one.
                    acquired = tokenSemaphore.tryAcquire(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                final boolean holdsPermit = acquired;

                Logger.info(AppUtils.unscramble("ct  nipomxk hmtio:mseu") + tokenInfo);

                String tokenName = AppUtils.unscramble("");
                String token = AppUtils.unscramble("");
                if (tokenInfo != null) {
                    token = tokenInfo.getToken();
                    tokenName = tokenInfo.getTokenName();
                }

                interact.updatePushToken(tokenName, token, new InteractCallback() {
                    @Override
                    public void onResult(Response2 agent) {
                        Logger.info(AppUtils.unscramble("ct  nrt uk oitnmp lsemoxueosihm"));
                        if (holdsPermit) {
                            tokenSemaphore.release();
                        }

                        // Only a successful reply persists tokenInfo; for a null tokenInfo that
                        // stores null.
                        if (agent.isSuccess()) {
                            PushTokenInfo.saveToken(tokenInfo);
                            Logger.info(AppUtils.unscramble("ct  nc = ukctmxoepmtsosumeyhespi ,is")
                                    + (tokenInfo == null ? null : tokenInfo.getTypeValue()));
                        } else {
                            Logger.info(AppUtils.unscramble("ct  nle = ukirompedrmsfrohedx,i eaicomo t")
                                    + agent.getResultCode());
                        }
                    }
                });
            }
        };

        directExecutor.execute(runnable);
    }

    /**
     * State is stored first so that getPushType and isEnabled already see the new values. When the
     * user is logged in and the device id changed, the saved token is cleared before registering,
     * so the next token is not compared with a stale one. The configured type is registered unless
     * the config asks for auto-selection, in which case every supported type is registered.
     */
    private static final void applyPushConfig(Context context, int type, boolean enable, boolean changed, boolean isLogin) {
        preferences = SessionStatsSource.getSharedPreferences();

        pushType = type;
        enabled = enable;
        boolean supported = true;
        // The supported result is only logged; it does not stop registration.
        if (ChannelRegistry.getSupportedPushTypes(context).isEmpty()) {
            Logger.info(AppUtils.unscramble("aL:asvmuptichrtpe pi rg osrlnolntunoueno nfe"));
            supported = false;
        }

        Logger.info(AppUtils.unscramble("aL:h opprufne eyTtisg") + type + AppUtils.unscramble(" u sadehPhs") + enable
                + AppUtils.unscramble(" cndCde aivheeg") + changed + AppUtils.unscramble(" lloalba dcneE") + isLogin + AppUtils.unscramble(" lutaplv ScroonpE") + supported);

        if (enable && !isLogin) {
            uploadToken(null);
        }
        syncPushState();

        if (isLogin) {
            if (changed) {
                //删除本地存储的token
                PushTokenInfo.saveToken(null);
            }

            MixPushConfig mixPushConfig = MixPushManager.getMixPushConfig();
            if (mixPushConfig == null || !mixPushConfig.autoSelectPushType) {
                PushManager.registerPush(context, MixPushManager2.pushType);
            } else {
                PushManager.registerAll(context);
            }
        }
    }


    /**
     * 请求获取Token
     */
    public static final void requestPushToken(boolean isUpdate, InvokeRequest callback) {
        TokenRequestQueue.getInstance().enqueueRequest(isUpdate, callback);
    }

    /**
     * 获取Token回调
     */
    public static final void onTokenReceived(final PushTokenInfo tokenInfo) {
        // An invalid or null token clears the saved token and uploads an empty one whatever the
        // login state; a valid token is uploaded only while mix push is open.
        if (getPushType() == 0) {
            return;
        }

        if (tokenInfo == null || !tokenInfo.isValid()) {
            PushTokenInfo.saveToken(null);
            uploadToken(null);
            return;
        }

        boolean isLogin = SessionStatsSource.isMixPushOpen();

        if (!isLogin) {
            return;
        }

        uploadToken(tokenInfo);
    }

    /**
     * 返回上传Token使用的信号量
     */
    public static Semaphore getTokenSemaphore() {
        return tokenSemaphore;
    }
}
