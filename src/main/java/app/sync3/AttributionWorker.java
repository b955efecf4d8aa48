/*
 * Runs a one-shot job that fetches attribution data from the server once and stores it as a
 * SyncState. doWork returns the stored state if it has a positive sync time, and returns an empty
 * SessionInfo if attribution is disabled or the data policy refuses the request. Otherwise it
 * builds and sends a GetAttribution request, asks for a delayed retry on failure, and on success
 * saves a new SyncState built from the response. onComplete logs the outcome and posts the result
 * to the ActionDispatcher's onDataAcquired on the dispatcher's handler thread.
 */
package app.sync3;

import adv.ListAppender;

import app.util3.AppUtils;

import app.job3.JobConstants;
import app.job3.JobContext;
import app.job3.TaskJob;

import app.job.runner.JobOutcome;
import app.job.runner.JobResult;
import app.job.runner.JobSpec;
import app.job.runner.ResumeReason;

import app.callbacks.TaskPriority;

import app.dispatch3.DispatchMarker;
import app.dispatch3.EventDispatcher;

import app.engine.DeviceInfoUtils;

import app.settings6.AppContext;
import app.settings6.IdentityPrefs;
import app.settings6.InstallPrefs;

import app.ui3.ActionDispatcher;

import device.DeviceStatus;

import ids.IdComposer;

import json.JsonObjectAccess;

import java.util.Arrays;

import logging.ClientBuilder;
import logging.Logger;

import network.NetworkResponse;

import params.JobParameters;

import request.ApiRequest;
import request.RequestType;

import runtime.AppContextHolder;

import pr8.SessionInfo;
import pr8.SessionInfoSource;

import timeutil.TimeUtils;

public final class AttributionWorker extends TaskJob {
  public static final String workName = JobConstants.ATTRIBUTION_JOB_NAME;

  public static final Logger logger;

  static {
    ClientBuilder builder = AppContextHolder.get();
    logger = ListAppender.createLogger(builder, builder, AppUtils.unscramble("Tekracr"), workName);
  }

  /**
   * Attempt counter passed to request.send; it starts at 1, grows by one on each failed response
   * and goes back to 1 in resetAttempts.
   */
  public int attempts = 1;
  public final ActionDispatcher config;

  public AttributionWorker(ActionDispatcher config) {
    // The base class receives this job's name and a list of three job names, one of which is the
    // sync job's name.
    super(workName,
        Arrays.asList(JobConstants.PRIMARY_PREREQUISITE, JobConstants.SYNC_JOB_NAME, JobConstants.SECONDARY_PREREQUISITE),
        JobSpec.OneShot, TaskPriority.Worker,
        logger);
    this.config = config;
  }

  @Override public final void resetAttempts(JobParameters context) {
    attempts = 1;
  }

  @Override
  public final JobResult doWork(JobParameters job, ResumeReason lastResult) {
    JobContext context = (JobContext) job;
    AppContext ctx = (AppContext) context.hostConfig;

    IdentityPrefs prefs = ctx.getIdentityPrefs();
    SyncState syncState;
    // The reference is read while holding the prefs monitor, so it is taken under the same lock as
    // any other code that synchronizes on this IdentityPrefs.
    synchronized (prefs) {
      syncState = prefs.syncState;
    }

    // A state from an earlier successful request is reused as is
    if (syncState.lastSyncTime > 0L) {
      logger.debug(AppUtils.unscramble("Abnuadteeihcvtte yi neeuusre,ncailavrae ed  o thirgtltrrrusldte r"));
      return JobOutcome.success(syncState.toSessionInfo());
    }
    // A disabled config ends the job as a success with an empty SessionInfo; no request is sent
    // and no state is saved.
    if (ctx.getSettings().getConfig().attributionConfig.disabled) {
      logger.debug(AppUtils.unscramble("SieeiecuKbrneeDlugr ,g dtrsrsdi tn lans"));
      return JobOutcome.success(new SessionInfo());
    }

    AppContextHolder.log(logger, AppUtils.unscramble("Sntriti_b dateeoginug a tnt")
        + TimeUtils.formatTime(context.settings.startMillis) + AppUtils.unscramble(" nceossd"));

    // Timestamps for the request: the job's start time, the install's creation time and the
    // current wall-clock time.
    long startMillis = context.settings.startMillis;
    long createdTime = ctx.getInstallPrefs().getCreatedTime();
    long now = System.currentTimeMillis();
    long activeTime = ((DeviceStatus) context.deviceState).getActiveTime();
    DeviceStatus deviceStatus = (DeviceStatus) context.deviceState;
    boolean active;
    // The active flag is read under the DeviceStatus monitor; the other device values are read
    // without it.
    synchronized (deviceStatus) {
      active = deviceStatus.active;
    }
    ApiRequest request = ApiRequest.create(RequestType.GetAttribution, startMillis, createdTime, now,
        activeTime, active, ((DeviceStatus) context.deviceState).getStateData());
    // The request is filled before isAllowed runs, so the data-policy check sees the filled
    // request.
    request.fill(context.settings.appContext, context.dataPolicy);

    // A refused request also ends as a success with an empty SessionInfo and saves nothing, so the
    // stored sync time is unchanged.
    if (!request.isAllowed(context.dataPolicy)) {
      logger.debug(AppUtils.unscramble("Pasdogdban eto,aaillrbyi d"));
      return JobOutcome.success(new SessionInfo());
    }

    NetworkResponse response = request.send(context.settings.appContext, attempts,
        ctx.getSettings().getConfig().retryConfig.toPolicy());
    // The response is checked only after send returns; if the job is no longer active by then, the
    // response is dropped and the job reports cancelled.
    if (!isActive()) {
      return JobOutcome.cancelled();
    }
    if (!response.success) {
      // The server's delay is in milliseconds and is logged in seconds, e.g. 2500 ms is logged as
      // 2.5.
      long retryDelay = response.retryDelayMillis;
      double seconds = retryDelay / 1000.0;
      logger.info(AppUtils.unscramble("Tma,r rsirneieytt ane lfdagirft ") + seconds + AppUtils.unscramble(" nceossd"));
      AppContextHolder.log(logger, AppUtils.unscramble("Abnune yiroltyrnueo,ntr e  rit gsritsittd a")
          + seconds + AppUtils.unscramble(" nceossd"));
      attempts++;
      return JobOutcome.retryAfter(retryDelay);
    }

    String primaryId = ctx.getInstallPrefs().getPrimaryId();
    InstallPrefs installPrefs = ctx.getInstallPrefs();
    String secondaryId;
    synchronized (installPrefs) {
      secondaryId = installPrefs.secondaryId;
    }
    // The id the response must carry is built from the install's primary and secondary ids.
    String expectedId = IdComposer.compose(primaryId, secondaryId);

    JsonObjectAccess data = response.getData().toJsonObject().getObject(AppUtils.unscramble("data"), true);
    JsonObjectAccess attribution = data.getObject(AppUtils.unscramble("abnutoititr"), true);
    // The stored sync time is in seconds, not milliseconds; the early-return check only tests
    // whether it is positive.
    long syncTimeSeconds = System.currentTimeMillis() / 1000L;
    String receivedId = data.getString(AppUtils.unscramble("kvviaioddeh_ec_ca"), AppUtils.unscramble(""));
    // An empty received id never counts as a match, whatever the expected id is.
    boolean matches = !receivedId.isEmpty() && expectedId.equals(receivedId);

    SyncState newState = new SyncState(attribution, syncTimeSeconds, receivedId, matches);
    // The state is saved before the success outcome is returned.
    ctx.getIdentityPrefs().saveSyncState(newState);
    return JobOutcome.success(newState.toSessionInfo());
  }

  @Override public final DeviceInfoUtils getForegroundInfo(JobParameters context) {
    return DeviceInfoUtils.createDefault();
  }

  @Override
  public final void onComplete(JobParameters ctx, Object result, boolean cancelled) {
    JobContext context = (JobContext) ctx;
    SessionInfoSource data = (SessionInfoSource) result;

    // A null result skips both the logging and the callback.
    if (data != null) {
      // Elapsed time is measured from the base class's startTimeMillis and logged in seconds.
      long duration = System.currentTimeMillis() - startTimeMillis;
      String logMsg = ListAppender.appendAll(
          new StringBuilder().append(AppUtils.unscramble("Abnp c  atisititr sasltnenioslri eiesdounhtt")),
          AppUtils.unscramble(data.isTrusted() ? "wsa" : "wonts a"), " idbtetarut");
      AppContextHolder.log(logger, logMsg);
      AppContextHolder.log(logger, AppUtils.unscramble("Abnp c  ai ndswtioih tstauettsioaree srnsi")
          .concat(AppUtils.unscramble(data.isDebuggable() ? "nnlswlaeit " : "rtillesan")));

      AppContextHolder.log(logger, AppUtils.unscramble("Cegtu mdattt_ioebptat i ernlo") + TimeUtils.formatTime(context.settings.startMillis) +
          AppUtils.unscramble(" ni ouo dhtdnewerosnas  cw afkt riot") + (double) duration / 1000 + AppUtils.unscramble(" nceossd"));

      DispatchMarker marker = context.settings.marker;
      EventDispatcher dispatcher = (EventDispatcher) marker;
      // The callback is wrapped by the dispatcher and posted to its handler thread, so
      // onDataAcquired runs there and not on the worker thread.
      dispatcher.handlerThread.handler.post(dispatcher.wrap(() -> config.onDataAcquired(this, data)));
    }
  }

  /**
   * Returns false for every context.
   */
  @Override public final boolean canRetry(JobParameters context) {
    return false;
  }
}
