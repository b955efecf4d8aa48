/*
 * Background job that reads an attribution token through ProviderClient and stores it on the
 * tracking state. isSatisfied compares the time of the last successful run with a cached config
 * value and with the session start. perform returns the token, or null when sending is not allowed
 * or the read throws. onComplete records the run time and writes the token while holding the
 * state's lock. The static block defines the job key and builds a dedicated logger.
 */
package app.jobs3;

import app.engine.DeviceInfoUtils;

import logfactory.ListAppender;

import app.util3.AppUtils;

import java.util.List;

import app.payload.EventType;

import logcore.ClientBuilder;
import logcore.Logger;

import app.job.runner.ResumeReason;
import app.job.runner.JobOutcome;
import app.job.runner.JobResult;
import app.job.runner.JobSpec;

import app.job3.JobConstants;
import app.job3.TaskJob;
import app.job3.JobContext;

import app.callbacks.TaskPriority;

import app.device5.Tracker2;
import app.device5.TrackingManager;
import tracking.TrackingState;

import app.settings6.AppContext;

import app.session5.SessionManager;

import app.provider.ProviderClient;

import logsetup.AppContextHolder;

import jobparams.JobParameters;

/**
 * Job that reads the attribution ID and stores it in the tracking state.
 */
public final class JobMetaAttributionTask extends TaskJob {

    public static final String attributionIdKey;

    public static final Logger logger4;

    /**
     * Set to the wall-clock time of each successful completion and 0 until then, so at first
     * isSatisfied is false whenever either compared value is positive.
     */
    public long lastUpdateMillis;

    static {
        // touches JobConstants so it is initialised first
        List<String> keys = JobConstants.ALL_KEYS;
        attributionIdKey = "JobMetaAttributionId";
        ClientBuilder root = AppContextHolder.rootContext();
        logger4 = ListAppender.create(root, root, AppUtils.unscramble("Tekracr"), "JobMetaAttributionId");
    }

    public JobMetaAttributionTask(String key, List dependencies, JobSpec jobSpec, TaskPriority priority, Logger log) {
        super(key, dependencies, jobSpec, priority, log);
    }



    @Override
    public final boolean isSatisfied(JobParameters ctx) {
        JobContext fk = (JobContext) ctx;
        final long idBytes = ((AppContext) fk.hostConfig).config().getCachedIdBytes();
        final long lastSession = ((SessionManager) fk.storage).getSessionStartMillis();
        // The job is satisfied only if its last success is no earlier than both values; for
        // example, a last run at 1000 against 900 and 950 passes, but a session start of 1200
        // fails.
        return lastUpdateMillis >= idBytes && lastUpdateMillis >= lastSession;
    }



    @Override
    public final void prepare(JobParameters ctx) {
        // Nothing is prepared beyond the cast.
        JobContext fk = (JobContext) ctx;
    }

    @Override
    public final DeviceInfoUtils jobOptions(JobParameters ctx) {
        JobContext fk = (JobContext) ctx;
        // A new DeviceInfoUtils is created on each call.
        DeviceInfoUtils exchange = DeviceInfoUtils.create();
        return exchange;
    }

    @Override
    public final JobOutcome perform(JobParameters ctx, ResumeReason resumeReason) {
        JobContext fk = (JobContext) ctx;
        Tracker2 requestType = fk.requestType;
        final String installKey = AppUtils.unscramble("fttitibbdua_n_ior");
        // The permission check runs first; when it fails, the job completes with a null result and
        // the token is never read.
        final boolean accepts = ((TrackingManager) requestType).canSend(EventType.Install, installKey);
        Logger log = logger4;
        if (!accepts) {
            AppContextHolder.info(log, AppUtils.unscramble("Cc BRIDiln B nefTNeiAOdoUe ItTodIT lFo"));
            JobOutcome result = JobResult.completeWith((String) null);
            return result;
        }
        JobOutcome out;
        // Any Throwable from the read, including errors, is logged and turned into a null result,
        // so this call cannot make perform throw.
        try {
            String attrId = ProviderClient.readToken(fk.settings.appContext);
            AppContextHolder.info(log, AppUtils.unscramble("Cc BRIDcdtfTT eloTNcl BsoFOdn eIeUoeuiAI "));
            out = JobResult.completeWith(attrId);
        } catch (Throwable rich) {
            AppContextHolder.info(log, AppUtils.unscramble("Cc BRIDlln B iefTNeiAOdoUa ItTofIT lFo"));
            log.error(rich.getMessage());
            out = JobResult.completeWith((String) null);
        }
        return out;
    }

    @Override
    public final void onComplete(JobParameters ctx, Object result, boolean success) {
        JobContext fk = (JobContext) ctx;
        String attrId = (String) result;
        // Only a successful completion updates lastUpdateMillis and the stored token; otherwise
        // both keep their earlier values, and isSatisfied reflects those.
        if (success) {
            this.lastUpdateMillis = System.currentTimeMillis();
            TrackingState state = ((TrackingManager) fk.requestType).state();
            // The state object is locked while writing, as JobMetaReferrerTask also does when it
            // sets the referrer.
            synchronized (state) {
                state.attributionId = attrId;
            }
        }
    }


}
