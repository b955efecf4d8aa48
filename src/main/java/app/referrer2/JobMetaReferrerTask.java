/*
 * Background job that fetches install referrer data through ProviderClient, using the configured
 * server list, and stores it in the identity prefs and on the tracking state. isSatisfied reports
 * true when the server list is disabled, when sending is not allowed, or when a valid entry is
 * already stored. perform turns any failure into an empty snapshot stamped with the current time.
 * onComplete saves the entry, sets it on the state under lock and records a MetaReferrerCompleted
 * event.
 */
package app.referrer2;

import logfactory.ListAppender;

import app.util3.AppUtils;

import java.util.List;

import app.job.runner.ResumeReason;
import app.job.runner.JobOutcome;
import app.job.runner.JobResult;
import app.job.runner.JobSpec;

import json.JsonObjectWrapper;

import app.device5.Event2;
import app.device5.TrackingManager;
import tracking.TrackingState;

import app.config16.ServerList;

import app.job3.JobConstants;
import app.job3.JobContext;
import app.job3.TaskJob;

import app.callbacks.TaskPriority;

import app.engine.DeviceInfoUtils;

import app.settings6.AppContext;
import app.settings6.IdentityPrefs;

import app.payload.EventType;

import app.provider.ProviderClient;

import logcore.ClientBuilder;
import logcore.Logger;

import logsetup.AppContextHolder;

import jobparams.JobParameters;

/**
 * Job that resolves install referrer data and stores it.
 */
public final class JobMetaReferrerTask extends TaskJob {

    public static final String referrerKey;

    public static final Logger logger5;

    static {
        // touches JobConstants so it is initialised first
        List<String> keys = JobConstants.ALL_KEYS;
        referrerKey = "JobMetaReferrer";
        ClientBuilder root = AppContextHolder.rootContext();
        logger5 = ListAppender.create(root, root, AppUtils.unscramble("Tekracr"), "JobMetaReferrer");
    }

    public JobMetaReferrerTask(String key, List dependencies, JobSpec jobSpec, TaskPriority priority, Logger log) {
        super(key, dependencies, jobSpec, priority, log);
    }


    @Override
    public final boolean isSatisfied(JobParameters ctx) {
        JobContext fk = (JobContext) ctx;
        // The server list comes from the backup config; its enabled flag here and its hosts and
        // region in perform decide whether and where the lookup runs.
        final boolean remoteHungry = ((AppContext) fk.hostConfig).config().getBackupIdBytes().serverList.enabled;
        if (!remoteHungry) return true; // nothing to wait for when the server list is disabled

        final String installKey = AppUtils.unscramble("mrrar_refetee");
        final boolean accepts = ((TrackingManager) fk.requestType)
                .canSend(EventType.Install, installKey);
        if (!accepts) return true; // install events may not be sent

        // satisfied only when valid referrer data is already stored
        final IdentityPrefs telemetry = ((AppContext) fk.hostConfig).identityPrefs();
        final ReferrerEntry data;
        // Only the read happens under the prefs lock; validity is then checked on the local copy.
        synchronized (telemetry) {
            data = telemetry.deviceInfo;
        }
        // A stored entry whose timestamp is 0 or less is not valid, so the job still counts as
        // unsatisfied.
        return data != null && data.isValid();
    }




    @Override
    public final void prepare(JobParameters ctx) {
        JobContext fk = (JobContext) ctx;
    }

    @Override
    public final DeviceInfoUtils jobOptions(JobParameters ctx) {
        JobContext fk = (JobContext) ctx;
        DeviceInfoUtils exchange = DeviceInfoUtils.create();
        return exchange;
    }


    @Override
    public final JobOutcome perform(JobParameters ctx, ResumeReason resumeReason) {
        JobContext fk = (JobContext) ctx;
        final ServerList lib = ((AppContext) fk.hostConfig).config().getBackupIdBytes().serverList;
        final ReferrerSnapshot wrong;
        try {
            wrong = ProviderClient.resolveEntry(fk.settings.appContext, lib.hosts, lib.region);
        } catch (Throwable rich) {
            final String help = com.google.protobuf.aB.aZ("Uerteeao f: denerbhra   terlr", new StringBuilder(), rich);
            logger5.error(help);
            // The fallback has the current time as its timestamp, count 0 and empty extras, so it
            // passes isValid. If it is stored, later isSatisfied calls return true.
            final JobOutcome result = JobResult.completeWith(new ReferrerSnapshot(System.currentTimeMillis(), 0, 0L, JsonObjectWrapper.empty()));
            return result;
        }
        final JobOutcome result = JobResult.completeWith(wrong);

        return result;
    }



    @Override
    public final void onComplete(JobParameters ctx, Object result, boolean success) {
        JobContext fk = (JobContext) ctx;
        // The cast holds for both results of perform, since each is a ReferrerSnapshot.
        ReferrerEntry referrer = (ReferrerEntry) result;

        // A null result or an unsuccessful completion leaves the prefs, the state and the events
        // unchanged.
        if (success && referrer != null) {
            ((AppContext) fk.hostConfig).identityPrefs().updateDeviceInfo(referrer);
            final TrackingManager tracker = (TrackingManager) fk.requestType;
            final TrackingState state = tracker.state();
            synchronized (state) {
                state.referrer = referrer;
            }
            // The event is recorded after both stores, once per successful completion.
            tracker.recordEvent(Event2.MetaReferrerCompleted);
        }
    }



}
