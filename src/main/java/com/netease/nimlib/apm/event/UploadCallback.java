/*
 * Reacts to the outcome of an event upload by posting follow-up work to the handler that
 * ApmEventConfig.getHandler returns for the config. On code 200, the uploaded events are removed
 * from the EventStore, and the count that remains picks the next step: clear the store, upload
 * again, or schedule a later upload. Any other code posts an UploadRetryTask, which only caps the
 * store size.
 */
package com.netease.nimlib.apm.event;

import com.netease.nimlib.apm.event.callback.ResultCallback;
import com.netease.nimlib.apm.event.store.EventStore;
import com.netease.nimlib.log.Logger;

import app.util3.AppUtils;

import java.util.List;

/**
 * @Description 上报回调及重新上报任务
 */

class UploadCallback implements ResultCallback {

    final ApmEventConfig eventConfig;
    final List events;
    final int threshold;
    final int retries;

    public UploadCallback(ApmEventConfig eventConfig, List events, int threshold, int retries) {
        this.eventConfig = eventConfig;
        this.events = events;
        this.threshold = threshold;
        this.retries = retries;
    }

    @Override
    public void onResult(int code, String message, Throwable t) {
        Logger.info(AppUtils.unscramble("rtns=rtlpet eouve er  ") + code + AppUtils.unscramble(",o=p ssen Re") + message);

        if (code == 200) {
            ApmEventConfig.getHandler(eventConfig).post(() -> retryUpload(events, threshold, retries));
        } else {
            // The events stay in the store here; the posted task only clears the store when it
            // holds 10000 or more.
            ApmEventConfig.getHandler(eventConfig).post(new UploadRetryTask());
        }
    }

    // 上传成功后更新缓存，并根据剩余数量决定下一次上传
    private void retryUpload(List events, int threshold, int retries) {
        try {
            // Removing the sent batch before counting makes the count cover only events still
            // waiting.
            EventStore.removeAll(events);

            int count = EventStore.count();
            Logger.info(AppUtils.unscramble("a reusrEC eonccto evern=p  ef svttetsttnenu,urcr") + count);

            // Example: 10000 events left after removal clears the whole store and schedules a
            // later upload instead of sending now.
            if (count >= 10000) {
                Logger.warn(AppUtils.unscramble("c teelnrbdav e"));
                EventStore.clear();
                ApmEventConfig.scheduleNextUpload(eventConfig);
                return;
            }

            // Example with threshold 50: 60 left triggers with true; 10 left and retries 2
            // triggers with false; 10 left and retries 0 schedules instead.
            if (count >= threshold) {
                ApmEventConfig.triggerUpload(eventConfig, true);
            } else if (retries > 0) {
                ApmEventConfig.triggerUpload(eventConfig, false);
            } else {
                ApmEventConfig.scheduleNextUpload(eventConfig);
            }

        } catch (Throwable t) {
            Logger.error(AppUtils.unscramble("ERte eoureorsseenerssopo,ttp rrcrtl  creuRvn"), t);
        }

    }

    private static void checkEventLimit() {
        try {
            int count = EventStore.count();
            Logger.info(AppUtils.unscramble("a rea,rvo=rtterento  tueelntefe  cCvEruptdinfn ") + count);
            if (count >= 10000) {
                Logger.warn(AppUtils.unscramble("c teelnrbdav e"));
                EventStore.clear();
            }
        } catch (Throwable t) {
            Logger.error(AppUtils.unscramble("ERte enlrnrpa uoe fo eriereltpterRosrtvo,rd"), t);
        }

    }

    /**
     * Public entry so that UploadRetryTask can reach the private count check.
     */
    public static void runDelayedCheck() {
        checkEventLimit();
    }
}
