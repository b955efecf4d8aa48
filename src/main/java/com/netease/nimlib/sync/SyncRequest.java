/*
 * Blocks the calling thread until an InvocationFuture delivers its result or a timeout passes, and
 * returns the RequestResult held by a ResultHolder. The future's callback fills the holder, and a
 * ResultWaiter built on that holder does the waiting. Rejections, timeouts and other errors are
 * turned into codes stored in the holder instead of being thrown.
 */
package com.netease.nimlib.sync;

import android.os.Looper;

import com.netease.nimlib.sync.blocking.result.ResultCallback;
import com.netease.nimlib.sync.blocking.result.ResultHolder;
import com.netease.nimlib.latch.ConditionWaiter;
import com.netease.nimlib.latch.ResultWaiter;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.util.api.RequestResult;

import app.util3.AppUtils;

public class SyncRequest {
    public static <T> RequestResult<T> awaitResult(InvocationFuture<T> invocationFuture, long timeoutMs) {
        // A timeout of -1 or 60000 becomes 30000. A timeout of 0 is kept, and await then returns
        // at once without waiting.
        if (timeoutMs < 0 || timeoutMs > 30000) {
            timeoutMs = 30000;
        }
        ResultHolder<T> resultHolder = new ResultHolder<>();

        Looper looper = Looper.myLooper();
        // A thread with a Looper is refused with code 1003 before any callback is attached to the
        // future.
        if (looper != null) {
            Logger.logSyncRequest(AppUtils.unscramble("ayetuonlre r dr  dcs  pa h opunoisoroeqnehuttnls"));
            // 不允许在带 Looper 的线程调用等待
            resultHolder.setCode(1003);
            return resultHolder.getResult();
        }

        invocationFuture.setCallback(new ResultCallback<T>(resultHolder));

        // 阻塞当前线程，在调用处获得结果
        ConditionWaiter conditionWaiter = new ResultWaiter<>(resultHolder);
        long startTime = System.currentTimeMillis();
        try {
            Logger.logSyncRequest(AppUtils.unscramble("ayettdsqoe u prhn in =acsre")+Thread.currentThread().getId()+AppUtils.unscramble(",  =wiatxetimma ")+timeoutMs);
            // The boolean result is ignored, so a zero timeout with no result yet returns the
            // holder's result unchanged.
            conditionWaiter.await(timeoutMs);
            Logger.logSyncRequest(AppUtils.unscramble("ayetetdsqdnane ec h o=ursi oprn ")+Thread.currentThread().getId()+AppUtils.unscramble(",p =ooecseesdrn ")+
                    resultHolder.getResult().code+AppUtils.unscramble(",tes=toc m i")+(System.currentTimeMillis()-startTime));
        } catch (TimeoutException2 e) {
            resultHolder.setCode(1002);
            Logger.logSyncRequest(AppUtils.unscramble("ayete  =nui!tirtcmc opet miseuq otss")+ (System.currentTimeMillis() - startTime));
        } catch (Throwable t) {
            resultHolder.setCode(1004);
            Logger.logSyncRequest(AppUtils.unscramble("ayeto=nurecs,s pq e rrire ")+ t.getMessage());
        }

        return resultHolder.getResult();
    }
}
