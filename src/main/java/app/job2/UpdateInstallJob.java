/*
 * Watches install-time device data for changes and reports them as an Update event. execute builds
 * a fresh Update record, strips three keys from its payload and compares the rest with the payload
 * stored as identityToken. The first run only saves a baseline. Later runs save any changed
 * payload, and send the event only when remote update is enabled. canFinish holds the job open
 * until lastRunTime is no older than the last update, the session start and the last poll.
 */
package app.job2;

import app.appender.ListAppender;

import app.util3.AppUtils;

import app.job3.JobConstants;
import app.job3.JobContext;
import app.job3.TaskJob;

import app.job.runner.JobOutcome;
import app.job.runner.JobResult;
import app.job.runner.JobSpec;
import app.job.runner.ResumeReason;

import app.callbacks.TaskPriority;

import app.engine.DeviceInfoUtils;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;

import app.payload.EventType;
import app.payload.TrackedEvent;

import app.settings6.AppContext;
import app.settings6.IdentityPrefs;

import app.storage.DeviceStorage;

import app.params.JobParameters;

import app.logging.ClientBuilder;
import app.logging.Logger;

import app.core.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public final class UpdateInstallJob extends TaskJob {

	public static final String tag;
	public static final Logger logger12;
	/**
	 * Stays 0 until the first needed run, so canFinish is false while any of its three times is
	 * positive.
	 */
	public long lastRunTime;

	static {
		List<String> jobNames = JobConstants.JOB_NAMES;
		tag = "JobUpdateInstall";
		ClientBuilder client = AppContextHolder.getClient();
		logger12 = ListAppender.create(client, client, AppUtils.unscramble("Tekracr"), "JobUpdateInstall");
	}
	
	@Override
	public final void onStart(final JobParameters p) {
		JobContext ctx = (JobContext) p;
	}

	@Override
	public final JobOutcome execute(final JobParameters p, final ResumeReason resumeCtx) {
		JobContext ctx = (JobContext) p;
		AppContext holder = (AppContext) ctx.hostConfig;
		
		IdentityPrefs prefs = holder.getPrefs();
		JsonObjectAccess lastPayload;
		synchronized (prefs) {
			// identityToken is used without a null check, so prefs must already hold an object
			// here.
			lastPayload = prefs.identityToken;
		}
		if (lastPayload.has(AppUtils.unscramble("ain_ordddi"))) {
			lastPayload.remove(AppUtils.unscramble("ain_ordddi"));
			holder.getPrefs().setIdentityToken(lastPayload);
		}
		
		long startTime = ctx.settings.id;
		long launchTime = holder.getProfile().getLaunchMillis();
		long eventTime = System.currentTimeMillis();
		DeviceStorage storage = (DeviceStorage) ctx.storage;
		long elapsedTime = storage.getElapsedTime();
		boolean active;
		synchronized (storage) {
			active = storage.active;
		}
		TrackedEvent record = TrackedEvent.create(EventType.Update, startTime,
				launchTime,
				eventTime,
				elapsedTime, active, storage.getSessionCount());
		
		record.init(ctx.settings.context, ctx.requestType);
		JsonObjectWrapper installs = record.data.buildPayload();
		// These three keys are removed before both storing and comparing, so a change in them
		// alone never counts as an update.
		installs.remove(AppUtils.unscramble("uiretesm"));
		installs.remove(AppUtils.unscramble("uepimt"));
		installs.remove(AppUtils.unscramble("staemttir"));

		IdentityPrefs limitPrefs = holder.getPrefs();
		boolean adTrackingLimited;
		synchronized (limitPrefs) {
			adTrackingLimited = limitPrefs.adTrackingLimited;
		}
		// adTrackingLimited acts here as the marker that a baseline was saved. While it is false,
		// the payload is stored, the flag is set and nothing is sent.
		if (!adTrackingLimited) {
			holder.getPrefs().setIdentityToken(installs);
			holder.getPrefs().setAdTrackingLimited(true);
			logger12.log(AppUtils.unscramble("Iadhr ei snulitli vttswatigineaz"));
			return JobResult.complete();
		}
		
		if (lastPayload.equals(installs)) {
			logger12.log(AppUtils.unscramble("Nt edohlp d dvacueesutaaw"));
			return JobResult.complete();
		}

		for (String key : (ArrayList<String>) lastPayload.diff(installs).keys()) {
			logger12.log(AppUtils.unscramble("Weltvaah ec ud") + key + AppUtils.unscramble(" tdpadue"));
		}
		// The payload is saved before the remote switch is checked. A disabled update still moves
		// the baseline, so the same change is not reported later.
		holder.getPrefs().setIdentityToken(installs);

		if (!holder.getSettings().getRemoteConfig().update.enabled) {
			logger12.log(AppUtils.unscramble("Uesdngsbin ert,pailaogdi d"));
			return JobResult.complete();
		}

		holder.getEventSender().send(record);
		return JobResult.complete();
	}

	@Override
	public final DeviceInfoUtils getExtras(final JobParameters p) {
		JobContext ctx = (JobContext) p;
		return DeviceInfoUtils.create2();
	}

	@Override
	public final void onComplete(final JobParameters p, final Object rawResult, final boolean neededCall) {
		JobContext ctx = (JobContext) p;
		if (neededCall) {
			this.lastRunTime = System.currentTimeMillis();
		}
	}

	@Override
	public final boolean canFinish(final JobParameters p) {
		JobContext ctx = (JobContext) p;
		long intervalTime = ((AppContext) ctx.hostConfig).getSettings().getLastUpdateMillis();
		long sessionStartTime = ((DeviceStorage) ctx.storage).getSessionStartMillis();
		IdentityPrefs prefs = ((AppContext) ctx.hostConfig).getPrefs();
		long lastPoll;
		synchronized (prefs) {
			lastPoll = prefs.lastPollMillis;
		}
		// Example: lastRunTime 5000, last update 4000, session start 3000 and last poll 6000
		// return false, because the poll is newer than the last run.
		return this.lastRunTime >= intervalTime && this.lastRunTime >= sessionStartTime && this.lastRunTime >= lastPoll;
	}

	public UpdateInstallJob(final String jobId, final List<String> keyIds, final JobSpec spec, final TaskPriority jobPriority, final Logger logger) {
		super(jobId, keyIds, spec, jobPriority, logger);
	}
}
