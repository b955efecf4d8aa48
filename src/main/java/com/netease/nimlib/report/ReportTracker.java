/*
 * Follows one traced session per key string from startTrace to finishTrace, filling in resolved
 * IPs and the client IP in between. When a session finishes, it is reported to ApmFacade. Sessions
 * live in a map keyed by seqAddr, which must parse as a long because it also becomes the request
 * id. Updates for a key with no open session are ignored, and any exception is logged at verbose
 * level and swallowed.
 */
package com.netease.nimlib.report;

import app.util3.AppUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.apm.ApmFacade;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.support.NetworkUtils;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.report.errors.ErrorMessages;
import com.netease.nimlib.report.model.TraceEventModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportTracker {

	/**
	 * A plain HashMap with no locking; only finishTrace removes entries, so a trace that is
	 * started and never finished stays here.
	 */
	private final Map<String, TraceEventModel> traces = new HashMap<>();

	public static class InstanceHolder {

		private static final ReportTracker INSTANCE = new ReportTracker();

		public static ReportTracker getInstance() {
			return INSTANCE;
		}
	}

	public static ReportTracker getInstance() {
		return InstanceHolder.getInstance();
	}

	/**
	 * A seqAddr such as "abc" makes parseLong throw, so nothing is stored and later calls for that
	 * key do nothing. A repeated key replaces the earlier session. A null userId falls back to the
	 * current account, and unsubscribe chooses between two action strings.
	 */
	public void startTrace(String seqAddr, String userId, boolean unsubscribe) {
		try {
			TraceEventModel session = new TraceEventModel();
			boolean isNtpTime = ReportTimeUtil.isNtpAvailable();
			session.setNtpTime(isNtpTime);
			session.setRequestId(Long.parseLong(seqAddr));
			session.setBeginTime(ReportTimeUtil.currentTime(isNtpTime));
			session.setAccount(userId == null ? NimClient.getAccount() : userId);
			session.setNetworkType(NetworkUtils.getNetworkGenerationName(NimClient.getContext()));
			session.setAction(unsubscribe ? AppUtils.unscramble("alug_oonti") : AppUtils.unscramble("mlianlun_gao"));
			Logger.logReport(AppUtils.unscramble("Coen tktehmMrTvo EaaEdttte vsnagcRrle=aanrmo ") + session.toMap());
			traces.put(seqAddr, session);
		} catch (Throwable e) {
			LogFacade.logVerbose(AppUtils.unscramble("CoenhmMrEaRaoetngtva"), AppUtils.unscramble(" tktenTvxorntr sEieapctcEa"), e);
		}
	}

	public void setResolvedIps(String seqAddr, List<String> resolvedIps) {
		try {
			Logger.logReport(AppUtils.unscramble("Coen tkesntaEauLdik=oMpnsi veiLiRgA hadLnesrttlamtds r") + resolvedIps);
			TraceEventModel session = traces.get(seqAddr);
			// A null list leaves the resolved IPs unchanged.
			if (session != null && resolvedIps != null) {
				session.setResolvedIps(CollectionUtils.join(resolvedIps));
			}
		} catch (Throwable e) {
			LogFacade.logVerbose(AppUtils.unscramble("CoenhmMrEaRaoetngtva"), AppUtils.unscramble(" tkescoaAsEiedttLsedLndprpx unii"), e);
		}
	}

	public void setClientIp(String seqAddr, String clientIp) {
		try {
			Logger.logReport(AppUtils.unscramble("Coen tcid enr=RngdcneriehEaasduksoaeLsL vuscdtrkn eAAtedprMtumaSssr") + clientIp);
			TraceEventModel session = traces.get(seqAddr);
			if (session != null) {
				session.setClientIp(clientIp);
			}
		} catch (Throwable e) {
			LogFacade.logVerbose(AppUtils.unscramble("CoenhmMrEaRaoetngtva"), AppUtils.unscramble(" trid puCtdEianrcpeetuAoLxrekednsns"), e);
		}
	}

	public void finishTrace(String seqAddr, int errorCode) {
		try {
			Logger.logReport(AppUtils.unscramble("Coensrvrt tvaok C mapeu=EecshtTeagnerlntMdEaootR") + errorCode);
			// Removing here means a second finishTrace for the same key finds nothing and sends no
			// report.
			TraceEventModel session = traces.remove(seqAddr);
			if (session != null) {
				session.setCode(errorCode);
				session.setStopTime(ReportTimeUtil.currentTime(session.isNtpTime()));
				// Code 200 gets no description. Any other code gets its mapped message, or
				// ErrorMessages.defaultMessage when the code is not in statusMessages.
				if (errorCode != 200) {
					if (ErrorMessages.statusMessages.containsKey(errorCode)) {
						session.setDescription(ErrorMessages.statusMessages.get(errorCode));
					} else {
						session.setDescription(ErrorMessages.defaultMessage);
					}
				}
				ApmFacade.report(AppUtils.unscramble("cogtornLmiaoh"), session);
			}
		} catch (Exception e) {
			LogFacade.logVerbose(AppUtils.unscramble("CoenhmMrEaRaoetngtva"), AppUtils.unscramble(" TE psanetkxnvtrccoEtipeo"), e);
		}
	}
}
