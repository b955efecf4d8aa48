/*
 * Fetches a device advertising ID with its limit-tracking flag and stores both on the main
 * profile. doJobAction first checks that the profile allows the Install payload for a decoded key.
 * If that check fails, or the fetch throws, the job still completes, with a null result.
 * doPostAction casts the result to a Pair and writes its two values into MainProfile under that
 * object's lock, or clears them when the result is null. It records the time only on success.
 * isJobComplete compares that time with the init response time and the session reset time, so a
 * newer init response or reset makes the job due again.
 */
package app.jobs;

import amazon.AmazonAdvertisingId;

import android.util.Pair;

import base.StateApi;

import core.Dependencies;
import core.InstanceState;
import core.Job;

import init.InitManager;

import java.util.List;

import log.ClassLogger;
import log.LoggerApi;

import logging.Logging;

import logutil.Loggers;

import payload.PayloadType;

import profile.MainProfile;
import profile.Profile;
import profile.ProfileApi;

import queue.JobQueue;

import app.session5.SessionManager;

import strings.StringDecoder;

import timing.JobDelay;

import work.JobParams;
import app.job.runner.JobResult;
import work.JobResultApi;
import work.JobType;

public final class AmazonAdvertisingIdJob extends Job {
    public static final String ID;
    public static final ClassLogger LOGGER;
    /**
     * Set only by a successful doPostAction. It starts at 0, so isJobComplete is false until the
     * first success whenever the init and reset times are positive.
     */
    public long lastRunTimeMillis;

    static {
        List<String> all = Dependencies.ALL;
        ID = "JobAmazonAdvertisingId";
        LoggerApi logger = Logging.getLogger();
        LOGGER = Loggers.create(logger, logger, StringDecoder.decode("Tekracr"), "JobAmazonAdvertisingId");
    }

    @Override
    public final void onJobStart(StateApi state) {
    }

    @Override
    public final JobResultApi doJobAction(StateApi state, JobParams params) {
        InstanceState instanceState = (InstanceState) state;
        ProfileApi profile = instanceState.profile;
        PayloadType payloadType = PayloadType.Install;
        String key = StringDecoder.decode("fardii_de");
        // The fetch runs only when this check passes. Otherwise the result is null, which
        // doPostAction turns into clearing any ID stored earlier.
        boolean allowed = ((Profile) profile).isPayloadAllowed(payloadType, key);
        ClassLogger logger = LOGGER;
        JobResult result;
        if (!allowed) {
            Logging.trace(logger, StringDecoder.decode("Cc IDeoi Anlo itRdoIlEe FfDdne"));
            result = JobResult.buildComplete(null);
        } else {
            // Catching Throwable also absorbs Errors raised by the fetch, so any failure ends as a
            // completed job with a null result.
            try {
                // The pair carries the ID as first and the limit-tracking flag as second, which is
                // how doPostAction reads it.
                Pair<String, Boolean> pair = AmazonAdvertisingId.fetch(instanceState.instance.context);
                Logging.trace(logger, StringDecoder.decode("Cc IDudlnRDelo cofIeo eEdAiectFs "));
                result = JobResult.buildComplete(pair);
            } catch (Throwable e) {
                Logging.trace(logger, StringDecoder.decode("Cc IDaoi Ailo ltRfoIlEe FfDdne"));
                logger.info(e.getMessage());
                result = JobResult.buildComplete(null);
            }
        }
        return result;
    }

    @Override
    public final JobDelay getDelay(StateApi state) {
        // Returns JobDelay.none(), so the job asks for no wait of its own.
        return JobDelay.none();
    }

    @Override
    public final void doPostAction(StateApi state, Object result, boolean success) {
        InstanceState instanceState = (InstanceState) state;
        Pair pair = (Pair) result;
        // When success is false, nothing is written and lastRunTimeMillis keeps its old value.
        // Stored values and the completion check stay as they were.
        if (success) {
            lastRunTimeMillis = System.currentTimeMillis();
            if (pair != null) {
                MainProfile mainProfile = ((Profile) instanceState.profile).main();
                String id = (String) pair.first;
                Boolean limitTracking = (Boolean) pair.second;
                // Both fields change under the MainProfile lock, so a reader that syncs on it
                // never sees a new ID paired with an old flag.
                synchronized (mainProfile) {
                    mainProfile.amazonAdvertisingId = id;
                    mainProfile.amazonAdvertisingIdLimitTracking = limitTracking;
                }
            } else {
                MainProfile mainProfile = ((Profile) instanceState.profile).main();
                synchronized (mainProfile) {
                    mainProfile.amazonAdvertisingId = null;
                    mainProfile.amazonAdvertisingIdLimitTracking = null;
                }
            }
        }
    }

    @Override
    public final boolean isJobComplete(StateApi state) {
        InstanceState instanceState = (InstanceState) state;
        long initTime = ((InitManager) instanceState.init).getResponse().getReceivedTimeMillis();
        long resetTime = ((SessionManager) instanceState.session).getResetTimeMillis();
        // With the init response received at 1000 and a reset at 1500, a run at 1200 gives false.
        // A later run at 1600 gives true.
        long lastRun = this.lastRunTimeMillis;
        // Done once it has run after both the init response and the last reset
        return lastRun >= initTime && lastRun >= resetTime;
    }

    public AmazonAdvertisingIdJob(String id, List list, JobType jobType, JobQueue queue, ClassLogger logger) {
        super(id, list, jobType, queue, logger);
    }
}
