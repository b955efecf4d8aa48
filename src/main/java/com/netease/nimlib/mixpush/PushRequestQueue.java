/*
 * Runs push enable and disable requests one at a time. enqueue adds a request and drainQueue, on
 * the main handler, starts the next one only when none is in flight. executeCurrent either obtains
 * a token (for automatic requests it also uploads it) or uploads an empty token to switch push
 * off. Every path ends in finishRequest, which dispatches a result code to the request's callback,
 * clears currentRequest and drains again. A 30-second timer covers the wait for a token. The
 * possible codes are 1, 2, 3, 8, 200 or the server's result code.
 */
package com.netease.nimlib.mixpush;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.timeout.TimeoutTask;
import com.netease.nimlib.thread.HandlerManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.mixpush.platform.PushManager;
import com.netease.nimlib.mixpush.token.TokenPacket;
import com.netease.nimlib.mixpush.model.PushTokenInfo;
import com.netease.nimlib.support.NetworkUtils;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import static app.util3.AppUtils.unscramble;

class PushRequestQueue
{
    /**
     * Pending requests in arrival order; they are polled only inside drainQueue's posted runnable.
     */
    private Queue<PushRequest> queue = new LinkedList<>();

    /**
     * The request in flight, or null when idle; set in drainQueue and cleared only by
     * finishRequest.
     */
    private PushRequest currentRequest;

    /**
     * Non-null only while a token is awaited. onToken drops any token that arrives once this is
     * null, and finishRequest nulls it.
     */
    private Runnable timeoutTask = null;

    /**
     * Created lazily by obtainHandler and reused for draining and for the token timeout.
     */
    private Handler handler;

    public PushRequestQueue()
    {
    }

    /**
     * The instance is built when Holder is first touched, that is, on the first getInstance call.
     */
    public static class Holder
    {
        public final static PushRequestQueue instance = new PushRequestQueue();
    }

    public class PushRequest
    {
        final boolean requireToken;

        final com.netease.nimlib.dispatch.InvokeRequest callback;

        final int pushType;

        public PushRequest(boolean requireToken, com.netease.nimlib.dispatch.InvokeRequest callback, int pushType) {
            this.requireToken = requireToken;
            this.callback = callback;
            this.pushType = pushType;
        }
    }

    public static PushRequestQueue getInstance()
    {
        return Holder.instance;
    }

    /**
     * The callback may be null; finishRequest then only logs.
     */
    public void enqueue(boolean requireToken, com.netease.nimlib.dispatch.InvokeRequest callback, int pushType)
    {
        queue.offer(new PushRequest(requireToken, callback, pushType));
        drainQueue();
    }

    /**
     * Posts to the handler so the check-and-start runs on that handler's thread. The lock makes
     * the idle check and executeCurrent atomic with respect to finishRequest. Calling it while a
     * request is in flight does nothing; finishRequest calls it again when that request ends.
     */
    private void drainQueue()
    {
        obtainHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (PushRequestQueue.this) {
                    if (currentRequest == null && !queue.isEmpty()) {
                        currentRequest = queue.poll();
                        executeCurrent();
                    }
                }
            }
        });
    }

    private synchronized void executeCurrent()
    {
        if (currentRequest == null) {
            LogFacade.logVerbose(unscramble("MstniSMrwauahehcgPix"), unscramble("rstnaslkrgiubi n slu  kuuTnnanT"));
            return;
        }

        StatusCode status = ClientStatus.getStatus();
        // Applies only when the client is not logged in and no network is available, and then
        // fails only requests of type -1, with code 1; explicit types carry on.
        if (status != StatusCode.LOGINED && !NetworkUtils.isNetworkAvailable(NimClient.getContext())) {
            if (currentRequest.pushType == -1) {
                Logger.info(unscramble(currentRequest.requireToken ? "eenbla" : "dlxhlrnfi uie nesdoimfalieob,e faa:ssp  "));
                finishRequest(1);
                return;
            }
        }

        final Semaphore semaphore = new Semaphore(1);

        if (currentRequest.requireToken) {
            int pushType = currentRequest.pushType;
            // 只有 currentRequest.pushType 是无效值时，才是autoPush
            boolean autoPush = (pushType == -1);
            if (pushType == -1) {
                pushType = PushRegistry.getPushType();
            }

            Logger.debug(unscramble("ee  naih.lui bnsbgpxe.m."));
            // No push type is configured, so the request ends with code 2.
            if (pushType == 0) {
                Logger.info(unscramble("ee  ee:ut uir pbplssas,unhaoxoldr ipnmanf"));
                finishRequest(2);
                return;
            }

            final boolean useAuto = autoPush;
            DeferredReporter callback = new DeferredReporter()
            {
                @Override
                public void onToken(final PushTokenInfo tokenInfo)
                {
                    // A null timeoutTask means the timer already finished the request with code 8,
                    // so a late token is ignored.
                    if (timeoutTask == null) {
                        return;
                    }

                    obtainHandler().removeCallbacks(timeoutTask);
                    timeoutTask = null;
                    // A null or invalid token ends the request with code 3.
                    if (tokenInfo == null || tokenInfo.isInvalid()) {
                        Logger.info(unscramble("ee  ee:ellpa nnnifrtumis  l ahoxaboslnu,kd"));
                        finishRequest(3);
                        return;
                    }

                    // Automatic requests upload the token. On success they save it and set the
                    // mix-push flag; either way the request finishes with the server's result
                    // code.
                    if (useAuto) {
                        AsyncTask.execute(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try {
                                    semaphore.tryAcquire(30, TimeUnit.SECONDS);
                                }
                                catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                                TimeoutTask timeout = new TimeoutTask(new TokenPacket(tokenInfo))
                                {
                                    @Override
                                    public void onResponse(Response2 response)
                                    {
                                        Logger.info(unscramble("ct  nrt uk oitnmp lsemoxueosihm"));
                                        semaphore.release();
                                        if (response.isSuccess()) {
                                            PushTokenInfo.saveToken(tokenInfo);
                                            SessionStatsSource.setMixPushEnabled(true);
                                            Logger.info(unscramble("ee  epyaihss=ms,p uubshxsl unepcTc") + tokenInfo.getTypeValue() + unscramble(",hns=oupTe k") + tokenInfo.getToken());
                                        }
                                        else {
                                            Logger.info(unscramble("ee  ercnmslrdludrap,oiiehox a bfe= ") + (int) response.getResultCode());
                                        }

                                        finishRequest(response.getResultCode());
                                    }
                                };
                                BizConfig.getInstance().send(timeout);
                            }
                        });
                    }
                    else { // 手动
                        // An explicit push type finishes with 200 as soon as a valid token
                        // arrives, without uploading it.
                        finishRequest(200);
                    }
                }
            };

            // Assigned before any token request below, because onToken ignores tokens while
            // timeoutTask is null; a callback that arrived before this line would leave the
            // request unfinished. When the timer fires, the request finishes with 8.
            timeoutTask = new Runnable()
            {
                @Override
                public void run()
                {
                    Logger.info(unscramble("ee   aiholue tnsbmpxitmu"));
                    finishRequest(8);
                }
            };
            // 超时
            obtainHandler().postDelayed(timeoutTask, 30 * 1000);

            MixPushConfig config = MixPushManager.getMixPushConfig();
            // In manual mode the app supplies the token through requestManualToken, which gets the
            // callback; platform registration is skipped.
            if (config != null && config.manualProvidePushToken) { // 用户传递
                PushManager.requestManualToken(pushType, callback);
                return;
            }

            Context context = MixPushManager.getAppContext();
            // Auto-select registers every platform with the callback; otherwise only the resolved
            // type is registered.
            if (config != null && config.autoSelectPushType) { // 选择最佳
                PushManager.registerAllWithCallback(context, callback);
            }
            else { // 自行手动指定
                PushManager.registerPushWithCallback(context, pushType, callback);
            }
        }
        else {
            // Switch-off path: it uploads a token for the current type built with unscramble("").
            // On success it clears the saved token, the mix-push flag and the registry's held
            // token, and it always finishes with the server's result code.
            final int pushType = PushRegistry.getPushType();
            Logger.debug(unscramble("dlxhii ugsib. neem. s.bpa"));
            String name = MixPushManager.getPusherName(pushType);
            final PushTokenInfo zeroToken = new PushTokenInfo(pushType, name, unscramble("")); // 置空
            AsyncTask.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        semaphore.tryAcquire(30, TimeUnit.SECONDS);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    TimeoutTask timeout = new TimeoutTask(new TokenPacket(zeroToken))
                    {
                        @Override
                        public void onResponse(Response2 response)
                        {
                            semaphore.release();
                            Logger.info(unscramble("ct  nrt uk oitnmp lsemoxueosihm"));
                            if (response.isSuccess()) {
                                PushTokenInfo.saveToken(null);
                                SessionStatsSource.setMixPushEnabled(false);
                                PushRegistry.resetToken();
                                Logger.info(unscramble("dlxhcsmsebpce iuau iss s"));
                            }
                            else {
                                Logger.info(unscramble("dlxhle =epa csifrd  riu,aiosed merbo") + (int) response.getResultCode());
                            }

                            finishRequest(response.getResultCode());
                        }
                    };
                    BizConfig.getInstance().send(timeout);
                }
            });
        }
    }

    /**
     * Does nothing when no request is in flight. It nulls timeoutTask without removing a posted
     * timer, because onToken has already removed it on every path that reaches here before the
     * timer fires. The code goes to the callback, then currentRequest is cleared and the next
     * request is drained.
     */
    private synchronized void finishRequest(int resCode)
    {
        if (currentRequest == null) {
            LogFacade.logVerbose(unscramble("MstniSMrwauahehcgPix"), unscramble("rTbug ul na puiietTlksynlnsnsark "));
            return;
        }

        timeoutTask = null;
        final com.netease.nimlib.dispatch.InvokeRequest callback = currentRequest.callback;
        if (callback != null) {
            callback.setCode(resCode).dispatch();
            Logger.debug(unscramble(currentRequest.requireToken ? "eenbla" : "dlxhi udm bsenp eais"));
        }
        else {
            Logger.info(unscramble("rnkhlns  Ttu la:igiwunn") + String.format(unscramble("[n%l ,u]sl"), currentRequest.requireToken));
        }

        currentRequest = null;
        drainQueue();
    }

    /**
     * Creates the main-thread handler on first use and reuses it afterwards.
     */
    private Handler obtainHandler()
    {
        if (handler == null) {
            handler = HandlerManager.createMainHandler(MixPushManager.getAppContext());
        }
        return handler;
    }
}
