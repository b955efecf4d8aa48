/*
 * Holds a job step until deeplink install info is available. Both the step and its state callback
 * act only when the service settings carry a version and the debug flag is set; otherwise
 * evaluateDecision completes at once and onStateChanged does nothing. When the step starts
 * running, onStateChanged records an InstantAppDeeplinkReady event. evaluateDecision stays pending
 * while the runtime config is disabled. It completes once the identity prefs hold a StoredConfig
 * or the deeplink timeout after the settings fetch time has passed, and otherwise returns a delay
 * until that deadline.
 */
package app.job.clicks;

import Hashing.ListAppender;

import app.device.TimeUtils;
import app.device5.Event2;
import app.device5.TrackingManager;
import app.info.PayConfig;
import app.job.StepDecision;
import app.job3.JobBase;
import app.job3.JobConstants;
import app.job3.JobContext;
import app.runtime.ServiceContext;
import app.settings6.AppContext;
import app.settings6.IdentityPrefs;
import app.util3.AppUtils;

import core.AppContextHolder;

import logging.ClientBuilder;
import logging.Logger;

import scheduler.JobParameters;

public final class DeeplinkPolicy extends JobBase {
    public static final String TAG = JobConstants.DEEPLINK_POLICY;
    public static final Logger POLICY;

    static {
        ClientBuilder builder = AppContextHolder.getContext();
        POLICY = ListAppender.createLogger(builder, builder, AppUtils.unscramble("Tekracr"), TAG);
    }

    public DeeplinkPolicy(Logger logger, String name) {
        super(logger, name);
    }

    @Override
    public final PayConfig buildInfo(JobParameters parameters) {
        JobContext context = (JobContext)parameters;
        return PayConfig.create2();
    }

    @Override
    public final void onStateChanged(JobParameters parameters, boolean running) {
        JobContext context = (JobContext)parameters;
        if (!running) {
            return;
        }
        ServiceContext config = context.settings;
        if (config.version == null || !config.debug) {
            return;
        }
        TrackingManager requester = (TrackingManager) context.tracking;
        requester.recordEvent(Event2.InstantAppDeeplinkReady);
    }

    @Override
    public final StepDecision evaluateDecision(JobParameters parameters) {
        JobContext context = (JobContext)parameters;
        ServiceContext config = context.settings;
        if (config.version == null || !config.debug) {
            return StepDecision.complete();
        }
        AppContext app = (AppContext)context.hostConfig;
        if (!app.getRuntimeConfig().isEnabled()) {
            return StepDecision.pending();
        }
        IdentityPrefs identity = app.getIdentityPrefs();
        StoredConfig info;
        // installInfo is read under the identity prefs' own lock so the null check below sees a
        // single snapshot.
        synchronized (identity) {
            info = identity.installInfo;
        }
        if (info != null) {
            return StepDecision.complete();
        }
        long seconds = app.getRuntimeConfig().getTimeouts().deeplink.seconds;
        // This deadline counts from the time the settings were fetched, not from the session start
        // as BackgroundPolicy does.
        long timeout = config.fetchedAt + TimeUtils.secondsToMillis(seconds);
        if (System.currentTimeMillis() > timeout) {
            return StepDecision.complete();
        }
        return StepDecision.delayed(timeout - System.currentTimeMillis());
    }
}
