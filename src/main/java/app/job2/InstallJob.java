/*
 * Builds the install event and reports it. onStart resets the attempt counter and records
 * InstallStarted. execute reuses the record left pending in prefs, or builds a new Install record,
 * and saves it back as pending. It then returns early on remote suppression, on a record that is
 * not ready, or on a rate-limiter refusal, and only after those checks requests a source response.
 * onComplete stores the outcome as a JobState and clears the pending record. canFinish repeats the
 * install gate's sync, consent and sent-event rules.
 */
package app.job2;

import app.appender.ListAppender;

import app.util3.AppUtils;

import android.content.Context;
import android.util.Pair;

import app.job3.JobConstants;
import app.job3.JobContext;
import app.job3.TaskJob;

import app.job.runner.JobOutcome;
import app.job.runner.JobResult;
import app.job.runner.JobSpec;
import app.job.runner.ResumeReason;

import app.callbacks.TaskPriority;

import app.device.TimeUtils;

import app.device5.Event2;
import app.device5.TrackingManager;

import app.engine.DeviceInfoUtils;

import app.payload.EventType;
import app.payload.PayloadProvider;
import app.payload.TrackedEvent;

import app.settings6.AppContext;
import app.settings6.IdentityPrefs;
import app.settings6.InstallProfile;

import app.source.GetSourceResponse;
import app.source.SourceResult;

import app.storage.DeviceStorage;

import app.sync2.ConfigManager2;

import app.params.JobParameters;

import app.core.AppContextHolder;

import app.logging.ClientBuilder;
import app.logging.Logger;

import throttle.AcquireResult;
import throttle.RateLimiter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class InstallJob extends TaskJob {
	public static final String tag;
	public static final Logger logger11;
	/**
	 * Attempt number passed to createSource. onStart sets it to 1 and each response without data
	 * adds one, so the third request after a start sends 3.
	 */
	public int retryCount;

	static {
		List<String> jobNames = JobConstants.JOB_NAMES;
		tag = "JobInstall";
		ClientBuilder client = AppContextHolder.getClient();
		logger11 = ListAppender.create(client, client, AppUtils.unscramble("Tekracr"), "JobInstall");
	}
	
	@Override
	public final void onStart(final JobParameters params) {
		JobContext ctx = (JobContext) params;
		this.retryCount = 1;
		((TrackingManager) ctx.requestType).recordEvent(Event2.InstallStarted);
	}

	@Override
	public final JobOutcome execute(final JobParameters params, final ResumeReason reason) {
		JobContext ctx = (JobContext) params;
		AppContext holder = (AppContext) ctx.hostConfig;
		IdentityPrefs prefs = holder.getPrefs();
		PayloadProvider tracked;
		synchronized (prefs) {
			tracked = prefs.pendingRecord;
		}
		
		// A record left pending by an earlier run is reused, so a retry resends the same event and
		// does not build a new one.
		if (tracked == null) {
			long startTime = ctx.settings.id;
			long launchTime = holder.getProfile().getLaunchMillis();
			long eventTime = System.currentTimeMillis();
			InstallProfile profile = holder.getProfile();
			long installTime;
			synchronized (profile) {
				installTime = profile.installMillis;
			}
			// Use the stored install time, else the start time, while it is less than 30 days old
			if (eventTime >= TimeUnit.DAYS.toMillis(30L) + installTime) {
				// Trace: installed on day 10 and now day 50, so the stored time is over 30 days
				// old and ctx.settings.id is tried instead. If that is day 45 the event time
				// becomes day 45; if it is also over 30 days old, the current time is kept.
				installTime = ctx.settings.id;
				if (eventTime < TimeUnit.DAYS.toMillis(30L) + installTime) {
					eventTime = installTime;
				}
			} else {
				eventTime = installTime;
			}
			DeviceStorage storage = (DeviceStorage) ctx.storage;
			long elapsedTime = storage.getElapsedTime();
			boolean active;
			synchronized (storage) {
				active = storage.active;
			}
			tracked = TrackedEvent.create(EventType.Install, startTime, launchTime, eventTime,
					elapsedTime, active, storage.getSessionCount());
		}
		tracked.init(ctx.settings.context, ctx.requestType);
		// The record is saved before any early return, so a later execute picks up this same
		// record.
		holder.getPrefs().setPendingRecord(tracked);
		
		if (holder.getSettings().getRemoteConfig().install.suppressed) {
			logger11.log(AppUtils.unscramble("SiebnddrKltsa obDga i,"));
			// A suppressed install completes with no source response. onComplete reads the null
			// first element as a completed install.
			return JobResult.completeWith(new Pair<>(null, tracked));
		}
		
		Context context = ctx.settings.context;
		if (!tracked.isReady(ctx.requestType)) {
			logger11.log(AppUtils.unscramble("Pasdogdban eto,aaillrbyi d"));
			// Both the not-ready case and the rate-limited case resume with GoWaitForDependencies
			// and -1. Neither path touches retryCount.
			return new JobResult<>(ResumeReason.GoWaitForDependencies, null, -1);
		}
		
		//Rate limit acquisition
		RateLimiter limiter = ctx.logger;
		AcquireResult acq;
		synchronized (limiter) {
			acq = limiter.tryAcquire(true);
		}

		if (!acq.allowed) {
			logger11.log(AppUtils.unscramble("Rleag tbftiw ioiedil emtm  iit,rdne lotifta "));
			return new JobResult<>(ResumeReason.GoWaitForDependencies, null, -1);
		}

		
		AppContextHolder.log(logger11,
				AppUtils.unscramble("Sns nildt nel gatia") + TimeUtils.elapsedSeconds(ctx.settings.id) + AppUtils.unscramble(" nceossd"));
		GetSourceResponse resp = tracked.createSource(context, retryCount, holder.getSettings().getRemoteConfig().timing.getRetryPolicy());
		
		// isReady is checked after the source request returns. When it is false, the job completes
		// without a result and skips both the retry path and the success path.
		if (!isReady()) {
			return JobResult.complete();
		}
		
		if (!resp.hasData) {
			// retryDelay is divided by 1000.0 only for the log, so 2500 logs as 2.5. The raw value
			// goes to delay.
			logger11.log(AppUtils.unscramble("Tma,r rsirneieytt ane lfdagirft ") + resp.retryDelay / 1000.0 + AppUtils.unscramble(" nceossd"));
			retryCount++;
			return JobResult.delay(resp.retryDelay);
		}
		return JobResult.completeWith(new Pair<>(resp, tracked));
	}

	@Override
	public final DeviceInfoUtils getExtras(final JobParameters params) {
		JobContext ctx = (JobContext) params;
		return DeviceInfoUtils.create2();
	}

	@Override
	public final void onComplete(final JobParameters params, final Object rawResult, final boolean neededCall) {
		JobContext ctx = (JobContext) params;
		Pair<SourceResult, PayloadProvider> pair = (Pair<SourceResult, PayloadProvider>) rawResult;
		
		if (!neededCall || pair == null) {
			return;
		}
		
		// A null first element marks the suppressed path from execute. Any other result records a
		// non-completed state.
		boolean complete = pair.first == null;
		AppContext holder = (AppContext) ctx.hostConfig;
		
		if (complete) {
			holder.getPrefs().setCompleted(true);
		}
		else {
			// The failure tracker is reset only when ctx.settings.version is non-null, debug is
			// on, remote retry is enabled and the tracker holds at least one entry.
			int erc = ctx.settings.version == null ? 0 : 1;
			if (erc > 0 && ctx.settings.debug) {
				if (holder.getSettings().getRemoteConfig().retry.enabled && holder.getFailureTracker().count() > 0) {
					logger11.log(AppUtils.unscramble("Riacdcrntaomtc aapgalonp rsieui mum esn ftfknn v"));
					holder.getFailureTracker().reset();
				}
			}
			holder.getPrefs().setCompleted(false);
		}
		holder.getPrefs().setLastAttemptMillis(System.currentTimeMillis());
		IdentityPrefs retryPrefs = holder.getPrefs();
		long retries;
		synchronized (retryPrefs) {
			retries = retryPrefs.lastRetryMillis;
		}
		// lastRetryMillis works as a counter here. One is added, then the value is read back under
		// the lock for the JobState, so 4 becomes 5 and 5 is saved.
		holder.getPrefs().setLastRetryMillis(retries + 1);
		IdentityPrefs recordPrefs = holder.getPrefs();
		long recordRetries;
		synchronized (recordPrefs) {
			recordRetries = recordPrefs.lastRetryMillis;
		}
		holder.getPrefs().setIdRecord(JobState.fromRecord(pair.second, recordRetries, holder.getSettings().getRemoteConfig().install.suppressed));
		// Clearing the pending record makes the next execute build a fresh Install record.
		holder.getPrefs().setPendingRecord(null);
		if (complete) {
			AppContextHolder.log(logger11,
					AppUtils.unscramble("Ceil tsalto tnp lmdae") + TimeUtils.elapsedSeconds(ctx.settings.id) + AppUtils.unscramble(" ni ouo sdote i0cewtroec k oswnnha afdt 0dr.sns"));
			logger11.log(AppUtils.unscramble("Ceilcoetom  ynatldllallsp"));
		}
		else {
			AppContextHolder.log(logger11,
					AppUtils.unscramble("Ceil tsalto tnp lmdae") + TimeUtils.elapsedSeconds(ctx.settings.id) + AppUtils.unscramble(" ni ouo dhtdnewerosnas  cw afkt riot") + pair.first.getDurationMillis() / 1000.0 + AppUtils.unscramble(" nceossd"));
		}
	}

	@Override
	public final boolean canFinish(final JobParameters params) {
		JobContext ctx = (JobContext) params;
		AppContext holder = (AppContext) ctx.hostConfig;
		boolean synced = holder.getPrefs().hasSynced();
		IdentityPrefs prefs = holder.getPrefs();
		boolean consentGiven;
		synchronized (prefs) {
			consentGiven = prefs.consentGiven;
		}
		// Sync is required first. Without consent the job may finish; with consent it waits for
		// suppression or a sent Install event.
		if (!synced) {
			return false;
		}
		if (!consentGiven) {
			return true;
		}
		boolean suppressed = holder.getSettings().getRemoteConfig().install.suppressed;
		ConfigManager2 cache = (ConfigManager2) ctx.cache;
		ArrayList<?> sentEvents;
		synchronized (cache) {
			sentEvents = cache.sentEvents;
		}
		boolean sent = sentEvents.contains(EventType.Install);
		return suppressed || sent;
	}
	public InstallJob(final String jobId, final List<String> keyIds, final JobSpec spec, final TaskPriority jobPriority, final Logger logger) {
		super(jobId, keyIds, spec, jobPriority, logger);
	}
}
