/*
 * TokenRequestQueue serializes push-token register and delete requests. enqueueRequest adds a
 * request, and a runnable posted to the main handler moves one request at a time into
 * currentRequest and calls processRequest. An update registers with the push platform, waits up to
 * 30 s for a token and uploads it; a delete uploads an empty token for the current type. Every
 * path ends in finishRequest, which reports a code to the caller's InvokeRequest, clears
 * currentRequest and schedules the next request. requestQueue, currentRequest and timeoutTask are
 * read under this object's monitor in dispatch, process and finish.
 */
package com.netease.nimlib.mixpush;

import android.content.Context;
import android.os.Handler;

import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.dispatch.InvokeRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.mixpush.model.PushTokenInfo;
import com.netease.nimlib.mixpush.platform.PushManager;
import com.netease.nimlib.plugin.InteractCallback;
import com.netease.nimlib.plugin.interact.IQChatInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.thread.HandlerManager;

import app.util3.AppUtils;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 请求队列，负责有序分发上传Token请求
 */
class TokenRequestQueue {

    /**
     * Holder idiom: the instance is created on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final TokenRequestQueue instance = new TokenRequestQueue();
    }

    public static TokenRequestQueue getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * isUpdate true registers and uploads a token; false uploads an empty token to delete it.
     */
    public class TokenRequest {
        final boolean isUpdate;

        final InvokeRequest callback;

        public TokenRequest(boolean isUpdate, InvokeRequest callback) {
            this.isUpdate = isUpdate;
            this.callback = callback;
        }

    }

    private Queue<TokenRequest> requestQueue = new LinkedList<>();

    /**
     * Non-null while a request is in progress; dispatch polls the next request only when it is
     * null.
     */
    private TokenRequest currentRequest;

    private Handler handler;

    /**
     * Non-null only while an update waits for its token, so onToken treats null as a sign that the
     * wait already ended through timeout or finish.
     */
    private Runnable timeoutTask = null;

    public TokenRequestQueue() {
    }

    /**
     * 向队列中添加请求
     */
    public void enqueueRequest(boolean isUpdate, InvokeRequest callback) {
        // Two back-to-back calls queue both; the second starts only after the first reaches
        // finishRequest.
        requestQueue.offer(new TokenRequest(isUpdate, callback));
        scheduleDispatch();
    }

    /**
     * 结束当前任务，并开始分发下一个任务
     */
    private synchronized void finishRequest(final int resultCode) {
        // Guards against finishing twice, for example a timeout followed by a late upload result,
        // so the next request is not dispatched twice.
        if (currentRequest == null) {
            LogFacade.logVerbose(AppUtils.unscramble("MstniSMrwauahehcgPix"),
                    AppUtils.unscramble("rTbug ul na puiietTlksynlnsnsark "));
            return;
        }

        // Clearing this makes any late onToken return without uploading.
        timeoutTask = null;
        InvokeRequest callback = currentRequest.callback;
        if (callback != null) {
                callback.setCode(resultCode).dispatch();
            Logger.debug(AppUtils.unscramble(
                    currentRequest.isUpdate ? "eenbla" : "dlxhi udm bsenp eais"));
        } else {
            Logger.info(AppUtils.unscramble("rnkhlns  Ttu la:igiwunn") + String.format(AppUtils.unscramble("[%,s ]%s"), currentRequest.isUpdate, currentRequest.callback));
        }
        currentRequest = null;
        // Dispatch is posted again rather than called directly, so the next request starts in a
        // fresh handler turn.
        scheduleDispatch();
    }

    /**
     * 调度下一个请求
     */
    private void scheduleDispatch() {
        // The emptiness check and poll run under the monitor, so a concurrent finishRequest or
        // processRequest cannot interleave with them.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (TokenRequestQueue.this) {
                    if (currentRequest == null && !requestQueue.isEmpty()) {
                        currentRequest = requestQueue.poll();
                        processRequest();
                    }
                }
            }
        });
    }

    private Handler getHandler() {
        // Created on first use from the app context and reused afterwards.
        if (this.handler == null) {
            this.handler = HandlerManager.createMainHandler(MixPushManager.getAppContext());
        }
        return this.handler;
    }

    /**
     * 处理请求
     */
    private synchronized void processRequest() {
        if (currentRequest == null) {
            LogFacade.logVerbose(AppUtils.unscramble("MstniSMrwauahehcgPix"),
                    AppUtils.unscramble("rstnaslkrgiubi n slu  kuuTnnanT"));
            return;
        }

        final IQChatInteract interact = (IQChatInteract) InteractRegistry.getInstance()
                .getInteract(IQChatInteract.class);

        // A missing interact ends the request with code 2; the not-logged-in case below ends it
        // with code 1.
        if (interact == null) {
            Logger.info(AppUtils.unscramble("rstpnapnu oitnek qeibu cu dacslegTednnh "));
            finishRequest(2);
            return;
        }

        if (interact.getStatus() != StatusCode.LOGINED) {
            Logger.info(AppUtils.unscramble(currentRequest.isUpdate ? "eenbla" : "dlxhlrnfi uie nesdoimfalieob,e faa:ssp  "));
            finishRequest(1);
            return;
        }

        // Local to this call and separate from MixPushManager2.getTokenSemaphore; only the upload
        // runnable built in this call uses it.
        final Semaphore tokenSemaphore = new Semaphore(1);

        int pushType = MixPushManager2.getPushType();
        if (currentRequest.isUpdate) {
            Logger.debug(AppUtils.unscramble("ee  naih.lui bnsbgpxe.m."));

            // With push type 0 there is nothing to register, so the request ends with code 2.
            if (pushType == 0) {
                Logger.info(AppUtils.unscramble("ee  ee:ut uir pbplssas,unhaoxoldr ipnmanf"));
                finishRequest(2);
                return;
            }

            final PushTokenListener callback = new PushTokenListener() {
                @Override
                public void onToken(final PushTokenInfo tokenInfo) {
                    // The token may arrive after the timeout fired or the request finished; it is
                    // then ignored.
                    if (timeoutTask == null) {
                        return;
                    }

                    // The timeout is removed first so it cannot also finish this request.
                    getHandler().removeCallbacks(timeoutTask);
                    timeoutTask = null;

                    // A null or invalid token ends the request with code 3 and uploads nothing.
                    if (tokenInfo == null || tokenInfo.isInvalid()) {
                        Logger.info(AppUtils.unscramble("ee  ee:ellpa nnnifrtumis  l ahoxaboslnu,kd"));
                        finishRequest(3);
                        return;
                    }

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // 等待上一次上传结束，最多等待30s
                            try {
                                // The tryAcquire result is not checked; the permit is released in
                                // the callback either way.
                                tokenSemaphore.tryAcquire(30, TimeUnit.SECONDS);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            interact.updatePushToken(tokenInfo.getTokenName(), tokenInfo.getToken(), new InteractCallback() {
                                @Override
                                public void onResult(Response2 agent) {
                                    Logger.info(AppUtils.unscramble("ct  nrt uk oitnmp lsemoxueosihm"));

                                    tokenSemaphore.release();

                                    // Success also marks mix push open, which later lets
                                    // onTokenReceived upload tokens; both branches pass the
                                    // server's result code to finishRequest.
                                    if (agent.isSuccess()) {
                                        PushTokenInfo.saveToken(tokenInfo);
                                        SessionStatsSource.setMixPushOpen(true);
                                        Logger.info(AppUtils.unscramble("ee  ebxssmhnpciss lucau"));
                                    } else {
                                        Logger.info(AppUtils.unscramble("ee  ercnmslrdludrap,oiiehox a bfe= ")
                                                + agent.getResultCode());
                                    }
                                    finishRequest(agent.getResultCode());
                                }
                            });
                        }
                    };

                    MixPushManager2.directExecutor.execute(runnable);
                }
            };

            /**
             * send timeout task
             */
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    Logger.info(AppUtils.unscramble("ee   aiholue tnsbmpxitmu"));
                    finishRequest(8);
                }
            };
            getHandler().postDelayed(timeoutTask, 30000L);

            MixPushConfig mixPushConfig = MixPushManager.getMixPushConfig();
            Context context = MixPushManager.getAppContext();
            // Uses the same choice as applyPushConfig: the configured type, or every type when
            // auto-selection is on.
            if (mixPushConfig == null || !mixPushConfig.autoSelectPushType) {
                PushManager.registerPushWithCallback(context, pushType, callback);
            } else {
                PushManager.registerAllWithCallback(context, callback);
            }
        } else {
            Logger.debug(AppUtils.unscramble("dlxhii ugsib. neem. s.bpa"));
            /**
             * delete
             */
            final String tokenName = MixPushManager.getPusherName(pushType);
            final PushTokenInfo tokenInfo = new PushTokenInfo(pushType, tokenName, AppUtils.unscramble(""));

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 等待上一次上传结束，最多等待30s
                    try {
                        tokenSemaphore.tryAcquire(30, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    interact.updatePushToken(tokenInfo.getTokenName(), tokenInfo.getToken(), new InteractCallback() {
                        @Override
                        public void onResult(Response2 agent) {
                            tokenSemaphore.release();
                            Logger.info(AppUtils.unscramble("ct  nrt uk oitnmp lsemoxueosihm"));
                            // Success clears the saved token, marks mix push closed and re-syncs
                            // push state; the result code is passed on in both branches.
                            if (agent.isSuccess()) {
                                PushTokenInfo.saveToken(null);
                                SessionStatsSource.setMixPushOpen(false);
                                MixPushManager2.syncPushState();

                                Logger.info(AppUtils.unscramble("dlxhcsmsebpce iuau iss s"));
                            } else {
                                Logger.info(AppUtils.unscramble("dlxhle =epa csifrd  riu,aiosed merbo")
                                        + agent.getResultCode());
                            }
                            finishRequest(agent.getResultCode());
                        }
                    });
                }
            };

            // Runs on MixPushManager2's serial executor, so it queues behind any upload that class
            // has started.
            MixPushManager2.directExecutor.execute(runnable);
        }
    }
}
