/*
 * Decides whether the install step may go ahead. checkReadiness reports pending until the host
 * settings are initialized and the identity prefs have synced. After that, if consent is recorded,
 * it stays pending until the remote install config is suppressed or the cache's sent-event list
 * holds an Install event. Without consent it completes as soon as sync is done.
 */
package app.job2;

import app.appender.ListAppender;

import app.util3.AppUtils;

import app.job3.JobBase;
import app.job3.JobConstants;
import app.job3.JobContext;

import app.info.PayConfig;

import app.job.StepDecision;

import app.payload.EventType;

import app.settings6.AppContext;
import app.settings6.IdentityPrefs;

import app.sync2.ConfigManager2;

import app.params.JobParameters;

import app.core.AppContextHolder;

import app.logging.ClientBuilder;
import app.logging.Logger;

import java.util.ArrayList;

public final class InstallGateJob extends JobBase {

	public static final String tag = JobConstants.INSTALL_GATE_JOB;
	public static final Logger jobInfo;

	static {
		ClientBuilder client = AppContextHolder.getClient();
		jobInfo = ListAppender.create(client, client, AppUtils.unscramble("Tekracr"), tag);
	}

	@Override
	public final PayConfig requirements(final JobParameters params) {
		JobContext ctx = (JobContext) params;
		return new PayConfig(false);
	}

	@Override
	public final StepDecision checkReadiness(final JobParameters params) {
		JobContext ctx = (JobContext) params;
		
		AppContext holder = (AppContext) ctx.hostConfig;
		// Settings are checked before prefs. A gap in either returns pending, not complete.
		if (!holder.getSettings().isInitialized()) {
			return StepDecision.pending();
		}
		
		if (!holder.getPrefs().hasSynced()) {
			return StepDecision.pending();
		}
		
		IdentityPrefs prefs = holder.getPrefs();
		boolean consentGiven;
		synchronized (prefs) {
			consentGiven = prefs.consentGiven;
		}
		if (consentGiven) {
			boolean suppressed = holder.getSettings().getRemoteConfig().install.suppressed;
			ConfigManager2 cache = (ConfigManager2) ctx.cache;
			ArrayList<?> sentEvents;
			synchronized (cache) {
				sentEvents = cache.sentEvents;
			}
			boolean sent = sentEvents.contains(EventType.Install);
			// The step waits only when both checks fail. For example, suppressed=false with
			// sent=true completes, while suppressed=false with sent=false stays pending.
			if (!suppressed && !sent) {
				return StepDecision.pending();
			}
		}
			
		return StepDecision.complete();
	}

	public InstallGateJob(final Logger logger, final String jobTag) {
		super(logger, jobTag);
	}
}
