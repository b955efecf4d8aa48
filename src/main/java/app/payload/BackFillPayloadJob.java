/*
 * A scheduled job that walks six payload queues held by the host AppContext. It hands each
 * non-empty queue's store to drain, with a callback tied to one TabTitleStrategy shared across the
 * run. Empty queues are only logged. shouldRun gates a run on lastRunMillis, which onComplete
 * advances only after a successful run. It compares that value with the configuration's last
 * update time and the current game session's start.
 */
package app.payload;

import app.callbacks.TaskPriority;
import app.collections.TabTitleStrategy;
import app.core.AppContextHolder;
import app.engine.DeviceInfoUtils;
import app.job.runner.JobOutcome;
import app.job.runner.JobResult;
import app.job.runner.JobSpec;
import app.job.runner.ResumeReason;
import app.job3.JobConstants;
import app.job3.JobContext;
import app.job3.TaskJob;
import app.jobapi.JobParameters;
import app.live.dispatch.MultiActionCallback;
import app.logfactory.LoggerFactory;
import app.logging.LogOutput;
import app.logging.Logger;
import app.settings6.AppContext;
import app.settings6.GameSession;
import app.util3.AppUtils;

import java.util.List;

public final class BackFillPayloadJob extends TaskJob {
    public static final String JOB_NAME;
    public static final Logger LOG;
    /**
     * Time of the last successful run; it starts at 0 and is set only by onComplete.
     */
    public long lastRunMillis;

    static {
        List<String> keys = JobConstants.ALL_KEYS;
        JOB_NAME = "JobBackFillPayloads";
        LogOutput output = AppContextHolder.logOutput();
        LOG = LoggerFactory.create(output, output, AppUtils.unscramble("Tekracr"), "JobBackFillPayloads");
    }

    public BackFillPayloadJob(String jobName, List errors, JobSpec logger, TaskPriority scheduler, Logger network) {
        super(jobName, errors, logger, scheduler, network);
    }

    /**
     * Size is checked first, so an empty queue costs only a debug line; b appears only in the log
     * messages. The drain call runs while holding the PayloadQueue's monitor, the lock its
     * synchronized methods take. Adds and removals through PayloadQueue therefore wait until drain
     * returns.
     */
    public static void queueIfNotEmpty(PayloadQueue x, String b, TabTitleStrategy label) {
        if (x.size() == 0) {
            LOG.debug(AppUtils.unscramble("Sii gkpnp") + b + AppUtils.unscramble(" epemuye tu,q"));
            return;
        }

        LOG.debug(AppUtils.unscramble("Uid gptna") + b + AppUtils.unscramble(" eqeuu"));
        synchronized (x) {
            x.store.drain(new MultiActionCallback(label, 7));
        }
    }

    @Override
    public final void onPrepare(JobParameters job) {
    }

    @Override
    public final JobOutcome buildTasks(JobParameters params, ResumeReason status) {
        JobContext jobCtx = (JobContext) params;

        // One label object is shared by every queue drained in this run.
        TabTitleStrategy label = new TabTitleStrategy(jobCtx, 5);

        queueIfNotEmpty(((AppContext) jobCtx.hostConfig).getPendingQueue(), AppUtils.unscramble("clcki"), label);
        queueIfNotEmpty(((AppContext) jobCtx.hostConfig).getRetryQueue(), AppUtils.unscramble("uepatd"), label);
        queueIfNotEmpty(
                ((AppContext) jobCtx.hostConfig).getDeferredQueue(),
                AppUtils.unscramble("iintkynetidL"),
                label
        );

        // Unlike the other queues, the shared queue is not taken from a getter. initSharedQueue is
        // called first, and the field is then read under AppContext.LOCK.
        AppContext host = (AppContext) jobCtx.hostConfig;
        host.initSharedQueue();
        PayloadQueue sharedQueue;
        synchronized (AppContext.LOCK) {
            sharedQueue = host.sharedQueue;
        }
        queueIfNotEmpty(sharedQueue, AppUtils.unscramble("toenk"), label);

        queueIfNotEmpty(
                ((AppContext) jobCtx.hostConfig).getSessionQueue(),
                AppUtils.unscramble("soinsse"),
                label
        );

        queueIfNotEmpty(
                ((AppContext) jobCtx.hostConfig).getOutboxQueue(),
                AppUtils.unscramble("evnte"),
                label
        );
        return JobResult.complete();
    }

    @Override
    public final DeviceInfoUtils createDefaultResult(JobParameters jobParams) {
        return DeviceInfoUtils.create();
    }

    @Override
    public final void onComplete(JobParameters jobParams, Object errorId, boolean isSuccessful) {
        // A failed run leaves lastRunMillis unchanged, so shouldRun keeps comparing against the
        // last successful run.
        if (isSuccessful) {
            lastRunMillis = System.currentTimeMillis();
        }
    }

    @Override
    public final boolean shouldRun(JobParameters jobParams) {
        JobContext jobCtx = (JobContext) jobParams;
        long lastUpdateMillis = ((AppContext) jobCtx.hostConfig)
                .getConfig()
                .getLastUpdateMillis();

        GameSession session = ((AppContext) jobCtx.hostConfig).getGameSession();
        long sessionStartMillis;
        synchronized (session) {
            sessionStartMillis = session.startMillis;
        }
        long lastRun = lastRunMillis;
        // True only when the last successful run is no earlier than both times. Example: lastRun
        // 5000, last update 4000 and session start 4500 give true, while a session started at 6000
        // gives false. With lastRunMillis still 0, the result is false whenever either time is
        // positive.
        return (lastRun >= lastUpdateMillis) && (lastRun >= sessionStartMillis);
    }
}
