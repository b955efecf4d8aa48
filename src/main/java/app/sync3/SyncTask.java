/*
 * Decides whether the sync step is due. It stays pending until settings are enabled and identity
 * prefs report a completed sync. Once both hold, it adds the configured interval to the last sync
 * time and completes when the current time is past that point. Otherwise it delays by the
 * remaining milliseconds.
 */
package app.sync3;

import adv.ListAppender;

import app.job3.JobBase;
import app.job3.JobConstants;
import app.job3.JobContext;

import app.job.StepDecision;

import app.settings6.AppContext;
import app.settings6.IdentityPrefs;

import app.util3.AppUtils;

import app.info.PayConfig;

import logging.ClientBuilder;
import logging.Logger;

import params.JobParameters;

import runtime.AppContextHolder;

import timeutil.TimeUtils;

public final class SyncTask extends JobBase {
  public static final String NAME = JobConstants.SYNC_JOB_NAME;

  public static final Logger TASK_SPEC;

  static {
    ClientBuilder builder = AppContextHolder.get();
    TASK_SPEC = ListAppender.createLogger(builder, builder, AppUtils.unscramble("Tekracr"), NAME);
  }

  public SyncTask(Logger specFactory, String workName) {
    super(specFactory, workName);
  }

  /**
   * Each call returns a new PayConfig built with false, whatever the job parameters are.
   */
  @Override public final PayConfig buildInfo(JobParameters job) {
    return new PayConfig(false);
  }

  @Override public final StepDecision evaluateDecision(JobParameters job) {
    JobContext context = (JobContext) job;
    AppContext ctx = (AppContext) context.hostConfig;

    if (!ctx.getSettings().isEnabled()) {
      return StepDecision.pending();
    }
    if (!ctx.getIdentityPrefs().hasSynced()) {
      return StepDecision.pending();
    }

    IdentityPrefs prefs = ctx.getIdentityPrefs();
    long lastSyncTime;
    synchronized (prefs) {
      lastSyncTime = prefs.lastSyncTime;
    }
    // The interval is configured in seconds and converted to milliseconds before being added.
    long intervalMs = TimeUtils.secondsToMillis(
        ctx.getSettings().getConfig().syncConfig.intervalSeconds);

    // Example: with lastSyncTime 1,000,000 and an interval of 3,600,000 ms, the next sync is at
    // 4,600,000; at a current time of 4,000,000 the result is a delay of 600,000 ms.
    long nextSyncTime = intervalMs + lastSyncTime;

    if (System.currentTimeMillis() > nextSyncTime) {
      return StepDecision.complete();
    } else {
      // The delay uses a fresh clock reading rather than the one used in the comparison above.
      return StepDecision.delayed(nextSyncTime - System.currentTimeMillis());
    }
  }
}
