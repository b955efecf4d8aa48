/*
 * Decides when a background-wait step of a job may finish. evaluateDecision reads shared session
 * state under locks. A paused session completes the step at once, and any counted sessions keep it
 * pending. Otherwise the step waits until the configured background timeout after the session
 * start has passed, returning a delay for the time left. buildInfo supplies a config from
 * PayConfig.create2.
 */
package app.job.clicks;

import Hashing.ListAppender;

import app.device.TimeUtils;
import app.info.PayConfig;
import app.job.StepDecision;
import app.job3.JobBase;
import app.job3.JobConstants;
import app.job3.JobContext;
import app.session5.SessionManager;
import app.settings6.AppContext;
import app.util3.AppUtils;

import core.AppContextHolder;

import logging.ClientBuilder;
import logging.Logger;

import scheduler.JobParameters;

public final class BackgroundPolicy extends JobBase {
    public static final String TAG = JobConstants.BACKGROUND_POLICY;
    public static final Logger POLICY;

    static {
        ClientBuilder builder = AppContextHolder.getContext();
        POLICY = ListAppender.createLogger(builder, builder, AppUtils.unscramble("Tekracr"), TAG);
    }

    public BackgroundPolicy(Logger logger, String name) {
        super(logger, name);
    }

    @Override
    public final PayConfig buildInfo(JobParameters parameters) {
        JobContext context = (JobContext)parameters;
        return PayConfig.create2();
    }

    @Override
    public final StepDecision evaluateDecision(JobParameters parameters) {
        JobContext context = (JobContext)parameters;
        SessionManager storage = (SessionManager) context.storage;
        boolean paused;
        // The paused flag is read under the session manager's own lock, so it is taken as one
        // consistent snapshot.
        synchronized (storage) {
            paused = storage.paused;
        }
        if (paused) {
            return StepDecision.complete();
        }
        AppContext app = (AppContext)context.hostConfig;
        int count = app.getSessionStats().count();
        if (count > 0) {
            return StepDecision.pending();
        }
        long sessionStart = app.getSessionStats().startMillis();
        long seconds = app.getRuntimeConfig().getTimeouts().background.seconds;
        // The deadline is in epoch millis. For example, a start of 1,000,000 ms plus 30,000 ms of
        // timeout gives 1,030,000, and a call at 1,010,000 returns a delay of 20,000 ms.
        long timeout = sessionStart + TimeUtils.secondsToMillis(seconds);
        if (System.currentTimeMillis() > timeout) {
            return StepDecision.complete();
        }
        return StepDecision.delayed(timeout - System.currentTimeMillis());
    }
}
