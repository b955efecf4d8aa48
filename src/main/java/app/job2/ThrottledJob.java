/*
 * Gates a step on queued work and elapsed time. A paused storage completes it at once. Any counted
 * work data keeps it pending. Otherwise it completes once the work data's last time plus the
 * remote wait has passed, and before that returns the remaining delay.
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

import app.storage.DeviceStorage;

import app.params.JobParameters;

import app.core.AppContextHolder;

import app.logging.ClientBuilder;
import app.logging.Logger;

public final class ThrottledJob extends JobBase {

	public static final String tag = JobConstants.THROTTLED_JOB;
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
		// Queued work blocks the step outright. The time check below is reached only when count()
		// is not above zero.
		if (holder.getWorkData().count() > 0) {
			return StepDecision.pending();
		}
		
		long lastRetry = holder.getWorkData().getLastTimeMillis();
		long delayMs = TimeUtils.secondsToMillis(holder.getSettings().getRemoteConfig().timing.waitSeconds);
		long waitUntil = lastRetry + delayMs;
		// The comparison is strict, so at exactly waitUntil the step is still delayed, by about
		// zero ms, because the clock is read a second time.
		if (System.currentTimeMillis() > waitUntil) {
			return StepDecision.complete();
		}
		return StepDecision.delayed(waitUntil - System.currentTimeMillis());
	}

	public ThrottledJob(final Logger logger, final String jobTag) {
		super(logger, jobTag);
	}
}
