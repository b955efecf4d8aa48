/*
 * Reads a Huawei advertising id and its limit flag as a job and copies the result into the device
 * tracker's IdProvider. fetchAdId first asks the DeviceTracker in the context whether the key may
 * be sent with Install events. If it may not, or if reading throws, the job completes with a null
 * pair; otherwise it completes with the pair from ReferrerProbe. onComplete writes that pair, or
 * clears the fields, and stamps lastRunMillis, which isDue compares against the configured
 * interval and the session start.
 */
package app.jobs2;

import adv.ListAppender;
import android.util.Pair;
import app.callbacks.TaskPriority;
import app.device5.DeviceTracker;
import app.device5.IdProvider;
import app.engine.DeviceInfoUtils;
import app.job.runner.JobOutcome;
import app.job.runner.JobResult;
import app.job.runner.JobSpec;
import app.job.runner.ResumeReason;
import app.job3.JobConstants;
import app.job3.JobContext;
import app.job3.TaskJob;
import app.payload.EventType;
import app.referrer.probe.ReferrerProbe;
import app.session5.SessionManager;
import app.settings6.AppContext;
import app.util3.AppUtils;
import appcontext.AppContextHolder;
import java.util.List;
import logging.ClientBuilder;
import logging.Logger;
import task.JobParameters;

public final class HuaweiAdIdJob extends TaskJob {
   public static final String JOB_NAME;
   public static final Logger LOGGER;
   /**
    * Wall-clock time of the last successful completion, set only in onComplete; it stays at the
    * Java default 0 until a run succeeds.
    */
   public long lastRunMillis;

   static {
      List<String> jobNames = JobConstants.ALL_KEYS;
      JOB_NAME = "JobHuaweiAdvertisingId";
      ClientBuilder clientBuilder = AppContextHolder.getClientBuilder();
      // The shared client builder is passed for both of the first two parameters; the job name is
      // given again as the last argument.
      LOGGER = ListAppender.createLogger(
         clientBuilder,
         clientBuilder,
         AppUtils.unscramble("Tekracr"),
         "JobHuaweiAdvertisingId"
      );
   }

   public HuaweiAdIdJob(String name, List dependencies, JobSpec spec, TaskPriority priority, Logger logger) {
      super(name, dependencies, spec, priority, logger);
   }

   @Override
   public final JobOutcome fetchAdId(JobParameters parameters, ResumeReason reason) {
      JobContext context = (JobContext)parameters;
      // This gate runs before any read, so when sending is refused the probe is never called.
      if (!((DeviceTracker)context.requestType).canSend(EventType.Install, AppUtils.unscramble("oaid"))) {
         AppContextHolder.log(LOGGER, AppUtils.unscramble("Cc Aeoi dlnDdont oeIOiefl"));
         // Completing with a null pair rather than failing means onComplete, when told it
         // succeeded, clears any id stored earlier.
         return JobResult.completeWith((Pair)null);
      } else {
         try {
            Pair<String, Boolean> adIdInfo = ReferrerProbe.readReferrer(context.settings.config);
            AppContextHolder.log(LOGGER, AppUtils.unscramble("Cc AudlnIcooDetOeocie elfsd "));
            return JobResult.completeWith(adIdInfo);
         } catch (Throwable error) {
            AppContextHolder.log(LOGGER, AppUtils.unscramble("Cc Aaoi flnDdoit oeIOlefl"));
            LOGGER.error(error.getMessage());
            return JobResult.completeWith(null);
         }
      }
   }

   @Override
   public final DeviceInfoUtils buildJobInfo(JobParameters parameters) {
      JobContext context = (JobContext)parameters;
      // The context is cast but unused; the same info object factory is used for every call.
      return DeviceInfoUtils.create2();
   }

   @Override
   public final boolean isDue(JobParameters parameters) {
      JobContext context = (JobContext)parameters;
      long minIntervalMillis = ((AppContext)context.hostConfig).getRuntimeConfig().getMinIntervalMillis();
      long sessionStartMillis = ((SessionManager)context.storage).getSessionStartMillis();
      // Before any successful run lastRunMillis is 0, so this passes only when both the interval
      // and the session start are zero or negative.
      return this.lastRunMillis >= minIntervalMillis && this.lastRunMillis >= sessionStartMillis;
   }

   // Stores the fetched Huawei advertising id, or clears it when none was read.
   @Override
   public final void onComplete(JobParameters parameters, Object result, boolean success) {
      JobContext context = (JobContext)parameters;
      Pair adIdInfo = (Pair)result;
      if (success) {
         // Only successful completions update the timestamp; an unsuccessful one leaves both it
         // and the stored id untouched.
         this.lastRunMillis = System.currentTimeMillis();
         IdProvider idProvider;
         if (adIdInfo != null) {
            idProvider = ((DeviceTracker)context.requestType).getIdProvider();
            String adId = (String)adIdInfo.first;
            Boolean adIdLimited = (Boolean)adIdInfo.second;
            // Locking the provider makes the id and its flag change together for other code that
            // locks the same object.
            synchronized (idProvider) {
               idProvider.huaweiAdId = adId;
               idProvider.huaweiAdIdLimited = adIdLimited;
            }
         } else {
            idProvider = ((DeviceTracker)context.requestType).getIdProvider();
            synchronized (idProvider) {
               idProvider.huaweiAdId = null;
               idProvider.huaweiAdIdLimited = null;
            }
         }
      }
   }

   @Override
   public final void onPrepare(JobParameters parameters) {
      // Nothing is prepared; only the cast is performed.
      JobContext context = (JobContext)parameters;
   }
}
