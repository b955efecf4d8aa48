/*
 * Fetches the install referrer from the Play install referrer service as a retrying asynchronous
 * job. runStep opens a client connection, hands it a ReferrerStateListener and then waits. The
 * listener either reads the details through readReferrer and completes the job, or calls finish,
 * which retries after poll.initialDelay or completes with a status-only ReferrerInfo. A timeout
 * resume also retries or completes with TimedOut, and retryCount caps total attempts at poll.count
 * + 1. The static LOCK guards referrerClient, which runStep, the listener and disconnectClient all
 * touch from different threads.
 */
package install.referrer;

import Hashing.ListAppender;

import app.config16.Poll;
import app.callbacks.TaskPriority;
import app.device5.Event2;
import app.device5.IdProvider;
import app.device5.TrackingManager;
import app.engine.DeviceInfoUtils;
import app.job.runner.JobOutcome;
import app.job.runner.JobResult;
import app.job.runner.JobSpec;
import app.job.runner.ResumeReason;
import app.job3.JobContext;
import app.job3.TaskJob;
import app.payload.EventType;
import app.util3.AppUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import scheduler.JobParameters;

import appcore.AppContextHolder;

import logging.ClientBuilder;
import logging.Logger;

import app.settings6.IdentityPrefs;
import profile.ProfileStore;

import timing.TimeUtils;

import java.util.List;

public final class InstallReferrerJob extends TaskJob {
    public static final String JOB_TAG;
    public static final Logger LOG;
    /**
     * LOCK is static, so it serializes client creation, reading and disconnection across every
     * instance of this job and its listeners, not just within one job.
     */
    public static final Object LOCK;

    static {
        JOB_TAG = "JobGoogleReferrer";
        final ClientBuilder builder = AppContextHolder.getAppContext();
        LOG = ListAppender.createLogger(builder, builder, AppUtils.unscramble("Tekracr"), "JobGoogleReferrer");
        LOCK = new Object();
    }

    /**
     * Attempt number, set to 1 by onPrepare and raised before each retry by runStep or finish. It
     * is also reported as the attempt count in every ReferrerInfo this job builds.
     */
    public int retryCount;
    /**
     * Current connection, written and cleared only while holding LOCK. Null means no connection is
     * open or it has already been ended.
     */
    public InstallReferrerClient referrerClient;

    public InstallReferrerJob(final String name, final List tags, final JobSpec spec, final TaskPriority priority, final Logger logger) {
        super(name, tags, spec, priority, logger);
    }

    @Override
    public final boolean canRun(final JobParameters parameters) {
        final JobContext jobContext = (JobContext) parameters;
        // The googleReferrer poll supplies the enabled flag, attempt count, maxDelay and
        // initialDelay used throughout this job.
        final Poll poll = ((ProfileStore) jobContext.store).getConfig().getJobs().googleReferrer;
        if (poll.enabled && ((TrackingManager) jobContext.tracking).canSend(EventType.Install, AppUtils.unscramble("ilfrlrteaeerrs_n"))) {
            final IdentityPrefs identityPrefs = ((ProfileStore) jobContext.store).getIdentityPrefs();
            final ReferrerResult profile;
            // The profile is copied while holding the identityPrefs monitor, and only the local
            // copy is tested afterwards. A null profile gives false.
            synchronized (identityPrefs) {
                profile = identityPrefs.profile;
            }
            return profile != null && profile.isGathered();
        } else {
            return true;
        }
    }

    @Override
    public final void onPrepare(final JobParameters parameters) {
        // Each run starts counting at 1, so with poll.count 2 the job makes at most 3 attempts
        // before giving up.
        this.retryCount = 1;
    }

    @Override
    public final DeviceInfoUtils createEngineHandle(final JobParameters parameters) {
        return DeviceInfoUtils.create();
    }

    @Override
    public final JobOutcome runStep(final JobParameters parameters, final ResumeReason resumeReason) {
        final JobContext jobContext = (JobContext) parameters;
        final Poll poll = ((ProfileStore) jobContext.store).getConfig().getJobs().googleReferrer;
        // On a timeout resume the stale connection is ended first, so a late callback from it
        // finds referrerClient null.
        if (resumeReason == ResumeReason.ResumeAsyncTimeOut) {
            this.disconnectClient();
            // With poll.count 2: the first timeout sees 1 < 3, so the count moves to 2 and the
            // step reconnects. The third timeout sees 3 >= 3 and completes with TimedOut.
            if (this.retryCount >= poll.count + 1) {
                return JobResult.completeWith(ReferrerInfo.createWithStatus(this.retryCount, TimeUtils.elapsedSeconds(this.startTime), BaseMessage.TimedOut));
            }

            ++this.retryCount;
        }

        try {
            synchronized (LOCK) {
                // Building and starting under LOCK means the listener, which also takes LOCK
                // before reading referrerClient, cannot read the field until both the assignment
                // and startConnection have returned.
                this.referrerClient = InstallReferrerClient.newBuilder(jobContext.platform.context).build();
                this.referrerClient.startConnection(new ReferrerStateListener(this, jobContext));
            }
        } catch (Throwable e) {
            LOG.info(AppUtils.unscramble("Uecee naotrl t et rcbai rlren:rfee") + e.getMessage());
            return JobResult.completeWith(ReferrerInfo.createWithStatus(this.retryCount, TimeUtils.elapsedSeconds(this.startTime), BaseMessage.MissingDependency));
        }

        // The timeout branch above is the path taken when this wait ends with ResumeAsyncTimeOut.
        return JobResult.goAsync(TimeUtils.secondsToMillis(poll.maxDelay));
    }

    /**
     * Ends the open connection if there is one, and logs and swallows any error from
     * endConnection. It clears the field in all cases, all under LOCK. A second call with the
     * field already null only reassigns null.
     */
    public final void disconnectClient() {
        synchronized (LOCK) {
            try {
                if (this.referrerClient != null) {
                    this.referrerClient.endConnection();
                }
            } catch (Throwable e) {
                LOG.info(AppUtils.unscramble("Uec rrl:llhec tefiaoee e orn brtset n") + e.getMessage());
            }

            this.referrerClient = null;
        }
    }

    @Override
    public final void onComplete(final JobParameters parameters, final Object payload, final boolean success) {
        final JobContext jobContext = (JobContext) parameters;
        ReferrerResult bundle = (ReferrerResult) payload;
        if (success && bundle != null) {
            ((ProfileStore) jobContext.store).getIdentityPrefs().setProfile(bundle);
            TrackingManager trackingManager = (TrackingManager) jobContext.tracking;
            IdProvider provider = trackingManager.getIdProvider();
            synchronized (provider) {
                provider.cgid = bundle;
            }

            trackingManager.recordEvent(Event2.GoogleReferrerCompleted);
        }
    }

    /**
     * Failure path used by the listener. It closes the connection, builds a status-only result,
     * then either schedules a retry or completes the job with that result.
     */
    public static void finish(final InstallReferrerJob job, final JobContext jobContext, final BaseMessage status) {
        job.disconnectClient();
        final Poll poll = ((ProfileStore) jobContext.store).getConfig().getJobs().googleReferrer;
        final ReferrerInfo bundle = ReferrerInfo.createWithStatus(job.retryCount, TimeUtils.elapsedSeconds(job.startTime), status);
        // Retries only while the status is supported and attempts remain. With poll.count 1, a
        // ServiceUnavailable on attempt 1 passes 1 < 2 and retries after poll.initialDelay
        // seconds. A failure on attempt 2, or any FeatureNotSupported status, completes with the
        // bundle instead.
        if (bundle.isSupported() && job.retryCount < poll.count + 1) {
            // The millisecond delay is divided by 1000.0 so the log shows seconds.
            LOG.info(AppUtils.unscramble("Grlrineet hdyain etra if g,") + TimeUtils.secondsToMillis(poll.initialDelay) / 1000.0 + AppUtils.unscramble(" nceossd"));
            ++job.retryCount;
            // On this branch the status bundle is discarded, and only the delay result is passed
            // to resumeAsync.
            job.resumeAsync(JobResult.delay(TimeUtils.secondsToMillis(poll.initialDelay)));
        } else {
            job.resumeAsync(JobResult.completeWith(bundle));
        }
    }

    /**
     * Builds the result from a connected client. A null details object gives MissingDependency and
     * a thrown error gives NoData. Otherwise the referrer and the two client timestamps are always
     * filled, while newer fields are added only when the probes below find them.
     */
    public static ReferrerInfo readReferrer(final InstallReferrerJob job, final InstallReferrerClient client) {
        ReferrerDetails details = null;
        try {
            details = client.getInstallReferrer();
            if (details == null) {
                return ReferrerInfo.createWithStatus(job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.MissingDependency);
            }
        } catch (Throwable e) {
            return ReferrerInfo.createWithStatus(job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.NoData);
        }

        // These three base values are read without probing, and the primitive timestamps are boxed
        // when passed to ReferrerInfo.
        String referrer = details.getInstallReferrer();
        long installBeginTimestampSeconds = details.getInstallBeginTimestampSeconds();
        long referrerClickTimestampSeconds = details.getReferrerClickTimestampSeconds();
        Boolean googlePlayInstantParam;
        String installVersion;
        Long installBeginTimestampServerSeconds;
        Long referrerClickTimestampServerSeconds;
        // Newer referrer fields are read only when the installed library provides them
        try {
            // getMethod throws when the details class lacks the named method. This sends control
            // to the catch block before the direct call, which would otherwise fail at runtime.
            details.getClass().getMethod(AppUtils.unscramble("golsPelIttPamaagneatnroyG"));
            googlePlayInstantParam = details.getGooglePlayInstantParam();
        } catch (Throwable e) {
            installBeginTimestampServerSeconds = null;
            referrerClickTimestampServerSeconds = null;
            googlePlayInstantParam = null;
            installVersion = null;
            LOG.info(AppUtils.unscramble("Oento aeeb c aos2rerlcalsfGIlridegti1eo itr gtertu oo lod olry,  wunves ednruyh aprftonre nofd lle.iRvfrn eefrt il "));
            if (googlePlayInstantParam == null) {
                return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, null, referrerClickTimestampSeconds, null, null, null);
            }

            if (installBeginTimestampServerSeconds == null || referrerClickTimestampServerSeconds == null || installVersion == null) {
                return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, null, referrerClickTimestampSeconds, null, googlePlayInstantParam, null);
            }

            return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, installBeginTimestampServerSeconds, referrerClickTimestampSeconds, referrerClickTimestampServerSeconds, googlePlayInstantParam, installVersion);
        }

        try {
            details.getClass().getMethod(AppUtils.unscramble("gsBTteSdnemprsanmetgacteelSesIviirnlo"));
            installBeginTimestampServerSeconds = details.getInstallBeginTimestampServerSeconds();
        } catch (Throwable e) {
            installBeginTimestampServerSeconds = null;
            referrerClickTimestampServerSeconds = null;
            installVersion = null;
            LOG.info(AppUtils.unscramble("Oento aeeb c aos2rerlcalsfGIlridegti1eo itr gtertu oo lod olry,  wunves ednruyh aprftonre nofd lle.iRvfrn eefrt il "));
            if (googlePlayInstantParam == null) {
                return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, null, referrerClickTimestampSeconds, null, null, null);
            }

            if (installBeginTimestampServerSeconds == null || referrerClickTimestampServerSeconds == null || installVersion == null) {
                return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, null, referrerClickTimestampSeconds, null, googlePlayInstantParam, null);
            }

            return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, installBeginTimestampServerSeconds, referrerClickTimestampSeconds, referrerClickTimestampServerSeconds, googlePlayInstantParam, installVersion);
        }

        try {
            details.getClass().getMethod(AppUtils.unscramble("gfrksSrnReTavoelerdriesCmcieepretmStce"));
            referrerClickTimestampServerSeconds = details.getReferrerClickTimestampServerSeconds();
        } catch (Throwable e) {
            referrerClickTimestampServerSeconds = null;
            installVersion = null;
            LOG.info(AppUtils.unscramble("Oento aeeb c aos2rerlcalsfGIlridegti1eo itr gtertu oo lod olry,  wunves ednruyh aprftonre nofd lle.iRvfrn eefrt il "));
            if (googlePlayInstantParam == null) {
                return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, null, referrerClickTimestampSeconds, null, null, null);
            }

            if (installBeginTimestampServerSeconds == null || referrerClickTimestampServerSeconds == null || installVersion == null) {
                return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, null, referrerClickTimestampSeconds, null, googlePlayInstantParam, null);
            }

            return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, installBeginTimestampServerSeconds, referrerClickTimestampSeconds, referrerClickTimestampServerSeconds, googlePlayInstantParam, installVersion);
        }

        try {
            details.getClass().getMethod(AppUtils.unscramble("gsVoneelnlIistart"));
            installVersion = details.getInstallVersion();
        } catch (Throwable e) {
            installVersion = null;
            LOG.info(AppUtils.unscramble("Oento aeeb c aos2rerlcalsfGIlridegti1eo itr gtertu oo lod olry,  wunves ednruyh aprftonre nofd lle.iRvfrn eefrt il "));
            if (googlePlayInstantParam == null) {
                return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, null, referrerClickTimestampSeconds, null, null, null);
            }

            if (installBeginTimestampServerSeconds == null || referrerClickTimestampServerSeconds == null || installVersion == null) {
                return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, null, referrerClickTimestampSeconds, null, googlePlayInstantParam, null);
            }

            return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, installBeginTimestampServerSeconds, referrerClickTimestampSeconds, referrerClickTimestampServerSeconds, googlePlayInstantParam, installVersion);
        }

        // All probes passed. A null flag drops every newer field.
        if (googlePlayInstantParam == null) {
            return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, null, referrerClickTimestampSeconds, null, null, null);
        }

        // A null server timestamp or version drops both server timestamps and the version but
        // keeps the flag. For example, a true flag with a null version yields base fields plus
        // true.
        if (installBeginTimestampServerSeconds == null || referrerClickTimestampServerSeconds == null || installVersion == null) {
            return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, null, referrerClickTimestampSeconds, null, googlePlayInstantParam, null);
        }

        // Reached only when the flag and all three newer values are non-null, so every field is
        // filled.
        return new ReferrerInfo(System.currentTimeMillis(), job.retryCount, TimeUtils.elapsedSeconds(job.startTime), BaseMessage.Ok, referrer, installBeginTimestampSeconds, installBeginTimestampServerSeconds, referrerClickTimestampSeconds, referrerClickTimestampServerSeconds, googlePlayInstantParam, installVersion);
    }
}
