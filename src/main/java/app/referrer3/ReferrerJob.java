/*
 * Runs one Huawei install referrer gathering as a step-based task job with retries. runStep opens
 * a connection and goes async for the configured timeout. ReferrerConnectionListener then submits
 * either the read result or a status via reportStatus, which either delays a rerun or completes.
 * retryCount and client are per-instance state shared with the listener, and every write to client
 * happens under the static LOCK. On success, onComplete stores the result in IdentityPrefs and the
 * tracker's IdProvider and records an event.
 */
package app.referrer3;

import Hashing.ListAppender;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;

import app.callbacks.TaskPriority;
import app.client.ClientBuilder;
import app.client.Logger;
import app.config16.RetryPolicy;
import app.context.AppContextHolder;
import app.device.TimeUtils;
import app.device5.Event2;
import app.device5.IdProvider;
import app.device5.TrackingManager;
import app.engine.DeviceInfoUtils;
import app.job.JobParameters;
import app.job.runner.JobOutcome;
import app.job.runner.JobResult;
import app.job.runner.JobSpec;
import app.job.runner.ResumeReason;
import app.job3.JobContext;
import app.job3.TaskJob;
import app.payload.EventType;
import app.settings6.AppContext;
import app.settings6.IdentityPrefs;
import app.util3.AppUtils;

import java.util.List;

public final class ReferrerJob extends TaskJob {
    public static final String TAG = "JobHuaweiReferrer";
    public static final Logger LOG;
    public static final Object LOCK;
    /**
     * Attempt number, set to 1 by onPrepare. It is compared against maxAttempts + 1, so
     * maxAttempts counts tries after the first.
     */
    public int retryCount;
    public InstallReferrerClient client;

    static {
        ClientBuilder builder = AppContextHolder.clientBuilder();
        LOG = ListAppender.create(builder, builder, AppUtils.unscramble("Tekracr"), "JobHuaweiReferrer");
        LOCK = new Object();
    }

    public ReferrerJob(String name, List<String> jobInfoKeys, JobSpec type, TaskPriority priority, Logger logger) {
        super(name, jobInfoKeys, type, priority, logger);
    }

    @Override
    public void onPrepare(JobParameters jobContext) {
        // Reset at preparation so that attempts from an earlier run don't carry over.
        this.retryCount = 1;
    }

    @Override
    public JobOutcome runStep(JobParameters params, ResumeReason activationReason) {
        JobContext ctx = (JobContext) params;

        AppContext settings = (AppContext) ctx.hostConfig;
        RetryPolicy retryCtrl = settings.getConfig().getReferrers().huawei;

        // A timeout resume means no result was submitted within timeoutSeconds, so the stale
        // connection is closed first. For example, with maxAttempts 2, a timeout at retryCount 1
        // or 2 increments and reconnects, and one at retryCount 3 completes with TimedOut.
        if (activationReason == ResumeReason.ResumeAsyncTimeOut) {
            disconnect();
            if (this.retryCount >= retryCtrl.maxAttempts + 1) {
                return JobResult.completeWith(ReferrerState.ofStatus(this.retryCount, TimeUtils.elapsedSeconds(this.startMillis), BaseMessage.TimedOut));
            }
            this.retryCount++;
        }
        try {
            synchronized (LOCK) {
                // A new client is built for each attempt and stored before startConnection, so the
                // listener can read it under the same lock.
                this.client = InstallReferrerClient.newBuilder(ctx.settings.context).build();
                this.client.startConnection(new ReferrerConnectionListener(this, ctx));
            }
        } catch (Throwable t) {
            LOG.debug(AppUtils.unscramble("Uecee naotrl t et rcbai rlren:rfee") + t.getMessage());
            // If building or connecting throws, the job completes at once with MissingDependency
            // and does not retry.
            return JobResult.completeWith(ReferrerState.ofStatus(this.retryCount, TimeUtils.elapsedSeconds(this.startMillis), BaseMessage.MissingDependency));
        }
        // Waits for the listener; a timeout resume is handled by the ResumeAsyncTimeOut branch
        // above.
        return JobResult.goAsync(TimeUtils.secondsToMillis(retryCtrl.timeoutSeconds));
    }

    @Override
    public DeviceInfoUtils createEngineHandle(JobParameters ctx) {
        return DeviceInfoUtils.create2();
    }

    @Override
    public void onComplete(JobParameters ctx, Object result, boolean success) {
        ReferrerData referrerData = (ReferrerData) result;

        JobContext jobContext = (JobContext) ctx;

        // Only a successful run with a non-null result updates stored state; the IdProvider's
        // monitor guards the referrer assignment.
        if (success && referrerData != null) {
            ((AppContext) jobContext.hostConfig).getIdentityPrefs().setAppSet(referrerData);
            TrackingManager tracker = (TrackingManager) jobContext.requestType;
            IdProvider indexManager = tracker.getIdProvider();
            synchronized (indexManager) {
                indexManager.referrer = referrerData;
            }
            tracker.recordEvent(Event2.HuaweiReferrerCompleted);
        }
    }

    @Override
    public boolean canRun(JobParameters ctx) {
        JobContext jobContext = (JobContext) ctx;
        // Returns true when Huawei gathering is disabled in config or the tracker refuses this
        // send. Otherwise it returns true only if a stored install referrer exists and its status
        // is something other than NotGathered.
        if (((AppContext) jobContext.hostConfig).getConfig().getReferrers().huawei.enabled && ((TrackingManager) jobContext.requestType).canSend(EventType.Install, AppUtils.unscramble("hieure_rfewerar"))) {
            IdentityPrefs identityPrefs = ((AppContext) jobContext.hostConfig).getIdentityPrefs();
            ReferrerData installReferrer;
            synchronized (identityPrefs) {
                installReferrer = identityPrefs.installReferrer;
            }
            return installReferrer != null && installReferrer.isGathered();
        }
        return true;
    }

    /**
     * Closes the connection, then turns a status into either a retry or a final result. A status
     * that passes isSupported, with attempts left, delays by backoffFactor seconds and increments
     * retryCount. For example, with maxAttempts 1, ServiceUnavailable at retryCount 1 retries and
     * at 2 completes. FeatureNotSupported and MissingDependency always complete immediately.
     */
    public static void reportStatus(ReferrerJob job, JobContext ctx, BaseMessage status) {
        job.disconnect();
        AppContext settings = (AppContext) ctx.hostConfig;
        RetryPolicy retryCtrl = settings.getConfig().getReferrers().huawei;

        ReferrerState result = ReferrerState.ofStatus(job.retryCount, TimeUtils.elapsedSeconds(job.startMillis), status);
        if (result.isSupported() && job.retryCount < retryCtrl.maxAttempts + 1) {
            // The logged delay is backoffFactor converted to milliseconds and divided back into
            // seconds.
            LOG.debug(AppUtils.unscramble("Grlrineet hdyain etra if g,") + (TimeUtils.secondsToMillis(retryCtrl.backoffFactor) / 1000.0d) + AppUtils.unscramble(" nceossd"));
            job.retryCount++;
            job.submitResult(JobResult.delay(TimeUtils.secondsToMillis(retryCtrl.backoffFactor)));
        } else {
            job.submitResult(JobResult.completeWith(result));
        }
    }

    /**
     * Safe to call repeatedly: errors from endConnection are only logged, and client is always set
     * to null, so later callbacks see no client.
     */
    public void disconnect() {
        synchronized (LOCK) {
            try {
                if (this.client != null) {
                    this.client.endConnection();
                }
            } catch (Throwable t) {
                LOG.debug(AppUtils.unscramble("Uec rrl:llhec tefiaoee e orn brtset n") + t.getMessage());
            }
            this.client = null;
        }
    }

    /**
     * Reads details from a connected client. A null response maps to MissingDependency and a
     * thrown error maps to NoData. Otherwise it returns an Ok state with the referrer string and
     * both timestamps in seconds.
     */
    public static ReferrerState readReferrer(ReferrerJob job, InstallReferrerClient props) {
        ReferrerDetails response;
        try {
            response = props.getInstallReferrer();
            if (response == null) {
                return ReferrerState.ofStatus(job.retryCount, TimeUtils.elapsedSeconds(job.startMillis), BaseMessage.MissingDependency);
            }
        } catch (Throwable t) {
            return ReferrerState.ofStatus(job.retryCount, TimeUtils.elapsedSeconds(job.startMillis), BaseMessage.NoData);
        }
        String referrer = response.getInstallReferrer();
        long installBeginSeconds = response.getInstallBeginTimestampSeconds();
        long referrerClickSeconds = response.getReferrerClickTimestampSeconds();
        return new ReferrerState(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startMillis), BaseMessage.Ok, referrer, Long.valueOf(installBeginSeconds), Long.valueOf(referrerClickSeconds));
    }
}
