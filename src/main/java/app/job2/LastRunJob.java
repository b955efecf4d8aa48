/*
 * Gates a step on the time since the last sync. checkReadiness completes at once while storage is
 * paused. Otherwise it completes only once lastSyncTimeMillis plus the remote wait has passed, and
 * before that returns a delay for the time left. requirements returns an enabled PayConfig.
 */
package app.job2;

import app.appender.ListAppender;

import app.util3.AppUtils;

import app.job3.JobBase;
import app.job3.JobConstants;
import app.job3.JobContext;

import app.info.PayConfig;

import app.job.StepDecision;

import app.device.TimeUtils;

import app.settings6.AppContext;
import app.settings6.IdentityPrefs;

import app.storage.DeviceStorage;

import app.params.JobParameters;

import app.core.AppContextHolder;

import app.logging.ClientBuilder;
import app.logging.Logger;

public final class LastRunJob extends JobBase {

	public static final String tag = JobConstants.LAST_RUN_JOB;
	public static final Logger jobInfo;

	static {
		ClientBuilder client = AppContextHolder.getClient();
		jobInfo = ListAppender.create(client, client, AppUtils.unscramble("Tekracr"), tag);
	}

	@Override
	public final PayConfig requirements(final JobParameters params) {
		JobContext ctx = (JobContext) params;
		return PayConfig.createEnabled();
	}

	@Override
	public final StepDecision checkReadiness(final JobParameters params) {
		JobContext ctx = (JobContext) params;
		
		DeviceStorage storage = (DeviceStorage) ctx.storage;
		boolean paused;
		synchronized (storage) {
			paused = storage.paused;
		}
		if (paused) {
			return StepDecision.complete();
		}
		
		AppContext holder = (AppContext) ctx.hostConfig;
		IdentityPrefs prefs = holder.getPrefs();
		long lastRetry;
		synchronized (prefs) {
			lastRetry = prefs.lastSyncTimeMillis;
		}
		long delayMs = TimeUtils.secondsToMillis(holder.getSettings().getRemoteConfig().timing.waitSeconds);
		long waitUntil = lastRetry + delayMs;
		// Example: lastSyncTimeMillis 100000 and delayMs 30000 give waitUntil 130000. At 120000
		// the step is delayed by 10000 ms, and only a time past 130000 completes it.
		if (System.currentTimeMillis() > waitUntil) {
			return StepDecision.complete();
		}
		return StepDecision.delayed(waitUntil - System.currentTimeMillis());
	}

	public LastRunJob(final Logger logger, final String jobTag) {
		super(logger, jobTag);
	}
}
