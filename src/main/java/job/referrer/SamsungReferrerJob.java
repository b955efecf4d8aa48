/*
 * Collects the install referrer through the referrer client library as a task job and retries on
 * async timeouts. runStep builds a client under LOCK, starts a connection, then yields with
 * goAsync for the backoff duration. On an async-timeout resume it closes the old client and either
 * tries again or completes with TimedOut. onComplete saves a successful result to identity prefs
 * and tracking state, then records a completion event.
 */
package job.referrer;

import install.referrer.BaseMessage;
import app.config16.BackoffConfig;
import app.context.AppContextHolder;
import app.core.ClientBuilder;
import app.core.Logger;
import app.tracking.TrackingEvent;
import app.device5.TrackingManager;
import app.tracking.TrackingState;
import app.job.JobParameters;
import app.job.runner.JobOutcome;
import app.job.runner.JobResult;
import app.job.runner.JobSpec;
import app.job.runner.ResumeReason;
import app.job3.JobConstants;
import app.job3.JobContext;
import app.job3.TaskJob;
import app.callbacks.TaskPriority;
import app.payload.EventType;
import app.settings6.AppContext;
import app.settings6.IdentityPrefs;
import app.util3.AppUtils;
import Hashing.ListAppender;
import dependency.JobDependencies;

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient;

import java.util.List;

public final class SamsungReferrerJob extends TaskJob {
    public static final String JOB_NAME;
    public static final Logger LOGGER;
    public static final Object LOCK;
    /**
     * Attempts made so far in this run, starting at 1 and reset by onPrepare.
     */
    public int retryCount;
    /**
     * Current connection, shared by runStep and disconnect and touched only while holding LOCK.
     */
    public InstallReferrerClient referrerClient;

    static {
        // Reading the field makes sure JobConstants is initialized first.
        List<String> allKeys = JobConstants.ALL_KEYS;
        JOB_NAME = "JobSamsungReferrer";
        ClientBuilder builder = AppContextHolder.getBuilder();
        LOGGER = ListAppender.createLogger(builder, builder, AppUtils.unscramble("Tekracr"), "JobSamsungReferrer");
        LOCK = new Object();
    }

    @Override
    public final void onPrepare(JobParameters params) {
        // The first attempt counts as 1, so retryCount equals the number of connections tried.
        retryCount = 1;
    }

    @Override
    public final JobOutcome runStep(JobParameters params, ResumeReason resumeReason) {
        // Expects the runner to pass a JobContext; any other parameters type fails the cast.
        return runStep((JobContext) params, resumeReason);
    }

    @Override
    public final JobDependencies getDependencies(JobParameters params) {
        return JobDependencies.none();
    }

    @Override
    public final void onComplete(JobParameters params, Object value, boolean success) {
        JobContext context = (JobContext) params;
        ReferrerResult data = (ReferrerResult) value;
        // A failed run or a null result leaves the stored state as it was.
        if (success && data != null) {
            ((AppContext) context.hostConfig).getIdentityPrefs().setNetworkInfo(data);
            TrackingManager tracker = (TrackingManager) context.requestType;
            TrackingState state = tracker.getState();
            // Updates the shared tracking state under its own monitor before the completion event
            // is recorded.
            synchronized (state) {
                state.samsungReferrer = data;
            }
            tracker.recordEvent(TrackingEvent.SamsungReferrerCompleted);
        }
    }

    // True when collection is disabled, not allowed, or the referrer was already gathered.
    @Override
    public final boolean canRun(JobParameters params) {
        JobContext context = (JobContext) params;
        boolean enabled = ((AppContext) context.hostConfig).getSettings().getJobConfig().flags.enabled;
        boolean includeData = true;
        if (enabled) {
            // The saved result is checked only when the job is enabled and install sends are
            // allowed; a missing or ungathered result then makes this return false.
            if (((TrackingManager) context.requestType).canSend(EventType.Install, AppUtils.unscramble("snfrgrseueerrm_a"))) {
                IdentityPrefs prefs = ((AppContext) context.hostConfig).getIdentityPrefs();
                ReferrerResult stored;
                synchronized (prefs) {
                    stored = prefs.networkInfo;
                }
                if (stored == null || !stored.isGathered()) {
                    includeData = false;
                }
            }
        }
        return includeData;
    }

    public final void disconnect() {
        synchronized (LOCK) {
            try {
                InstallReferrerClient client = referrerClient;
                if (client != null) {
                    // A failure while closing is logged and ignored, and the field is still
                    // cleared below, so the next attempt builds a fresh client.
                    client.endConnection();
                }
            } catch (Throwable e) {
                LOGGER.error(AppUtils.unscramble("Uec rrl:llhec tefiaoee e orn brtset n") + e.getMessage());
            }
            referrerClient = null;
        }
    }

    public final JobOutcome<ReferrerResult> runStep(JobContext context, ResumeReason resumeReason) {
        BackoffConfig backoffConfig = ((AppContext) context.hostConfig).getSettings().getJobConfig().getBackoffConfig();

        if (resumeReason == ResumeReason.ResumeAsyncTimeOut) {
            // Closes the timed-out connection before deciding whether to retry.
            disconnect();
            // With getRetries() of 2 the limit is 3: timeouts at counts 1 and 2 each increment and
            // retry, then at count 3 the check 3 >= 3 completes with TimedOut and count 3.
            if (retryCount >= backoffConfig.getRetries() + 1) {
                return JobResult.completeWith(ReferrerData.create(retryCount, getElapsedSeconds(), BaseMessage.TimedOut));
            }

            retryCount++;
        }

        try {
            synchronized (LOCK) {
                // Building and starting inside LOCK keeps disconnect from ending a connection
                // halfway through setup.
                InstallReferrerClient client = InstallReferrerClient.newBuilder(context.settings.getContext()).build();
                referrerClient = client;

                client.startConnection(new ReferrerStateListener());
            }
        } catch (Throwable e) {
            LOGGER.error(AppUtils.unscramble("Uecee naotrl t et rcbai rlren:rfee") + e.getMessage());
            // Any failure to build or connect completes at once with MissingDependency, which
            // isSupported treats as unsupported.
            return JobResult.completeWith(ReferrerData.create(retryCount, getElapsedSeconds(), BaseMessage.MissingDependency));
        }

        // Suspends for the backoff duration; a later resume with ResumeAsyncTimeOut goes through
        // the retry branch above.
        return JobResult.goAsync(backoffConfig.getDurationMillis());
    }

    public SamsungReferrerJob(String str, List<String> list, JobSpec jobSpec, TaskPriority taskPriority, Logger logger) {
        super(str, list, jobSpec, taskPriority, logger);
    }
}
