/*
 * Turns a queued custom event into a payload for upload. runStep checks three preconditions in
 * order: a blocked host, a saturated payload queue, and whether the tracker allows the event name.
 * It completes without building an event when any check fails. Otherwise it merges identity data
 * into the event's data object, captures timing and session figures, and builds a TrackedEvent,
 * which onComplete adds to the payload queue. The worker is one-shot, lists the prerequisite job
 * as a dependency, and edits in place the input JSON it was created with.
 */
package app.job.events;

import Hashing.ListAppender;

import android.net.Uri;

import app.util3.AppUtils;

import app.callbacks.TaskPriority;
import app.device5.TrackingManager;
import app.engine.DeviceInfoUtils;
import app.job.runner.JobOutcome;
import app.job.runner.JobResult;
import app.job.runner.JobSpec;
import app.job.runner.ResumeReason;
import app.job3.JobConstants;
import app.job3.JobContext;
import app.job3.TaskJob;
import app.payload.EventType;
import app.payload.PayloadMethod;
import app.payload.PayloadProvider;
import app.payload.PayloadQueue;
import app.payload.SessionSnapshot;
import app.payload.TrackedEvent;
import app.session5.SessionManager;
import app.settings6.AppContext;
import app.settings6.IdentityState;

import core.AppContextHolder;

import eventqueue.EventQueue;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;
import json.JsonPrimitive2;
import json.JsonType;

import logging.ClientBuilder;
import logging.Logger;

import scheduler.JobParameters;

import java.util.Arrays;

public final class UploadWorker extends TaskJob {
    public static final String WORK_NAME = JobConstants.UPLOAD_WORKER;
    public static final String WORK_TAG = JobConstants.UPLOAD_WORKER_TAG;
    public static final Logger POLICY;

    /**
     * This is the event input JSON. runStep writes the merged event data back into this same
     * object.
     */
    public final JsonObjectAccess inputData;

    static {
        ClientBuilder builder = AppContextHolder.getContext();
        POLICY = ListAppender.createLogger(builder, builder, AppUtils.unscramble("Tekracr"), WORK_NAME);
    }

    /**
     * Registers the job as one-shot with worker priority and lists the prerequisite job as its
     * dependency.
     */
    public UploadWorker(JsonObjectWrapper data) {
        super(
            WORK_NAME,
            WORK_TAG,
            Arrays.asList(JobConstants.PREREQUISITE_JOB),
            JobSpec.OneShot,
            TaskPriority.Worker,
            POLICY
        );
        inputData = data;
    }

    @Override
    public final boolean canRun(JobParameters parameters) {
        JobContext context = (JobContext)parameters;
        return false;
    }

    @Override
    public final void onPrepare(JobParameters parameters) {
        JobContext context = (JobContext)parameters;
    }

    @Override
    public final JobOutcome runStep(JobParameters parameters, ResumeReason reason) {
        JobContext context = (JobContext)parameters;
        if (((AppContext) context.hostConfig).isBlocked()) {
            POLICY.warn(AppUtils.unscramble("Cnstdinneseeo intiri nrpottpg  eccrm,eodgvn"));
            return JobResult.complete();
        }
        PayloadQueue payloadQueue = ((AppContext) context.hostConfig).getPayloadQueue();
        boolean saturated;
        // Locks the queue and then its event store, so the size and the limit are read together.
        // With a maxSize of 100, a size of 100 counts as saturated and a size of 99 does not.
        synchronized (payloadQueue) {
            EventQueue events = payloadQueue.events;
            synchronized (events) {
                // A non-positive limit means the queue is never full
                if (events.maxSize <= 0) {
                    saturated = false;
                } else {
                    saturated = events.size() >= events.maxSize;
                }
            }
        }
        if (saturated) {
            POLICY.warn(AppUtils.unscramble("E ef piivee dnoen limnulggtu eipt.ns ouqrcvn"));
            return JobResult.complete();
        }
        String name = inputData.getString(AppUtils.unscramble("e_vatnneem"), AppUtils.unscramble(""));
        TrackingManager tracker = (TrackingManager) context.tracking;
        if (!tracker.isAllowed(name)) {
            POLICY.warn(AppUtils.unscramble("E  e,p me   nseoinnhvmnrn ieedngtndivaipee itgndmoi cwat") + name);
            return JobResult.complete();
        }

        AppContext app = (AppContext)context.hostConfig;
        // The identity state must be loaded before it is read below.
        app.ensureLoaded();
        IdentityState identityState;
        synchronized (AppContext.LOCK) {
            identityState = app.identityState;
        }
        JsonObjectAccess identityData;
        synchronized (identityState) {
            identityData = identityState.data;
        }
        JsonObjectWrapper defaultData = identityData.copy();
        // Identity data is applied only when it has entries; an empty identity object leaves the
        // event data untouched.
        if (defaultData.length() > 0) {
            // When there is no event data, the identity fields become the event data. When the
            // event data is an object, it is merged into the identity copy, and the result
            // replaces the event data. Any other type is left unchanged and only a warning is
            // logged.
            JsonPrimitive2 eventData = inputData.getPrimitive(AppUtils.unscramble("e_vatndaet"), false);
            if (eventData == null) {
                inputData.putObject(defaultData, AppUtils.unscramble("e_vatndaet"));
            } else {
                if (JsonType.typeOf(eventData.value) == JsonType.JsonObject) {
                    defaultData.merge(eventData.asObject());
                    inputData.putObject(defaultData, AppUtils.unscramble("e_vatndaet"));
                } else {
                    POLICY.warn(AppUtils.unscramble("Dlrea pdte vditaire ecblo anao  tttnatv anvoamoiistidfre t  aa stn.  eappelse n_una hesmtf"));
                }
            }
        }

        // The creation time is never earlier than the settings fetch time. For example, a creation
        // time of 500 with settings fetched at 800 gives 800.
        long timeCreated = Math.max(createdAt, context.settings.fetchedAt);
        long settingsFetchedAt = context.settings.fetchedAt;
        long clockSeconds = ((AppContext) context.hostConfig).getClock().getSeconds();
        long elapsedTime = ((SessionManager) context.storage).getElapsedTime();
        SessionManager storage = (SessionManager) context.storage;
        boolean active;
        // The active flag is read under the session manager's lock, the same way BackgroundPolicy
        // reads the paused flag.
        synchronized (storage) {
            active = storage.active;
        }
        int sessionCount = ((SessionManager) context.storage).getSessionCount();

        TrackedEvent event = new TrackedEvent(
            new SessionSnapshot(
                EventType.Event,
                PayloadMethod.Post,
                settingsFetchedAt,
                clockSeconds,
                timeCreated,
                elapsedTime,
                active,
                sessionCount
            ),
            JsonObjectWrapper.empty(),
            inputData,
            Uri.EMPTY,
            0,
            true,
            true,
            true,
            false,
            null,
            false
        );
        // The event is initialised with the settings context and the tracker before it is returned
        // as the step result.
        event.init(context.settings.context, context.tracking);

        return JobResult.completeWith(event);
    }

    @Override
    public final void onComplete(JobParameters parameters, Object result, boolean skipped) {
        JobContext context = (JobContext)parameters;
        PayloadProvider event = (PayloadProvider)result;
        if (event != null) {
            PayloadQueue queue = ((AppContext) context.hostConfig).getPayloadQueue();
            queue.add(event);
        }
    }

    @Override
    public final DeviceInfoUtils createEngineHandle(JobParameters parameters) {
        JobContext context = (JobContext)parameters;
        return DeviceInfoUtils.create2();
    }
}
