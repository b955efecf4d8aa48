/*
 * Times a traced call and reports it only when it is slow. When enabled, startRecord builds a
 * ReportSession stamped with uptime, thread CPU time and the caller read from the stack. The
 * caller keeps that session and hands it to endRecord, which stops the clock and drops any session
 * under slowThresholdMs. Otherwise endRecord attaches thread time, the resolved flag and the stack
 * as JSON detail and sends the session to ApmFacade. Both settings live on one shared instance
 * reached through getInstance, and errors in either step are logged at verbose level and
 * swallowed.
 */
package com.netease.nimlib.report;

import android.os.SystemClock;

import app.util3.AppUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.apm.ApmFacade;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.report.constant.CallMode;
import com.netease.nimlib.report.constant.SendPriority;
import com.netease.nimlib.report.model.ReportSession;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkTraceRecorder {

	/**
	 * False by default; while false, startRecord returns null, and endRecord accepts that null and
	 * does nothing.
	 */
	private boolean enabled = false;

	/**
	 * Elapsed milliseconds below this value are logged at info level and not reported; the default
	 * is 1000.
	 */
	private int slowThresholdMs = 1000;

	public static class InstanceHolder {

		private static final NetworkTraceRecorder INSTANCE = new NetworkTraceRecorder();

		public static NetworkTraceRecorder getInstance() {
			return INSTANCE;
		}
	}

	public static NetworkTraceRecorder getInstance() {
		return InstanceHolder.getInstance();
	}

	public void setSlowThreshold(int slowThresholdMs) {
		this.slowThresholdMs = slowThresholdMs;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Returns null when disabled, when serviceName contains the filtered marker, or when building
	 * the session throws. Callers pass whatever comes back to endRecord.
	 */
	public ReportSession startRecord(String serviceName) {
		if (!enabled) {
			return null;
		}
		if (serviceName.contains(AppUtils.unscramble("e.netbvd"))) {
			return null;
		}
		try {
			// Frame [0] is getCallerStack and [1] is this method, so [2] is whoever called
			// startRecord. Reading the stack through an extra helper layer would shift that index.
			String[] serviceMethod = getCallerStack();
			ReportSession record = new ReportSession();
			record.setNtpTime(false);
			// Uses the uptime clock rather than NTP time, as setNtpTime(false) above records, so
			// changes to wall-clock time do not affect the duration.
			record.setStartTime(SystemClock.uptimeMillis());
			record.setUserId(NimClient.getAccount());
            record.setCallMode(CallMode.ASYNC);
			record.setTraceId(BizConfig.getInstance().getTraceId());
			record.setSessionId(NimClient.getSessionId());
			record.setServiceName(serviceMethod[0]);
			record.setMethodName(serviceMethod[1]);
			record.setStackTrace(serviceMethod[2]);
			record.setTraceTarget(serviceName);
			// 记录当前线程时间
			record.setThreadTime(SystemClock.currentThreadTimeMillis());
			Logger.logReport(String.format(Locale.ENGLISH, AppUtils.unscramble("sTE brvm tanaanescDeelrest ka,aaEtT=t%etvcdro"), record.toMap()));
			return record;
		} catch (Throwable e) {
			LogFacade.logVerbose(AppUtils.unscramble("DaaenaeEatrtrcasMTenvgbea"), AppUtils.unscramble(" tktTE psreivxoTnatiaAetcrcrcn epaEntveE"), e);
		}
		return null;
	}

	public void endRecord(ReportSession record, boolean resolved) {
		if (record == null) {
			return;
		}
		try {
			record.setStopTime(SystemClock.uptimeMillis());
			// Example with the default threshold of 1000: a call that took 350 ms is only logged
			// and returns here, while one that took 1200 ms goes on to be reported.
			long cost = record.getDuration();
			if (cost < slowThresholdMs) {
				LogFacade.logInfo(AppUtils.unscramble("DaaenaeEatrtrcasMTenvgbea"),
						String.format(Locale.ENGLISH, AppUtils.unscramble("srvDaaeksa  rhosanarnpunacs%c ev t ahoest %TlTtEd<rpbsoTkcreE ptieTie sidaat"),
								cost, slowThresholdMs));
				return;
			}
			// Every record that reaches this point is reported with code 200 and SUCCESS, whatever
			// the value of resolved; resolved goes into the detail instead.
			record.setCode(200);
			record.setSendPriority(SendPriority.SUCCESS);
			//计算并记录线程运行时间
			cost = SystemClock.currentThreadTimeMillis() - record.getThreadTime();
			JSONObject o = new JSONObject();
			o.put(AppUtils.unscramble("diriahmodtTTrunaee"), cost);
			o.put(AppUtils.unscramble("irdbEtanDeestpyasca"), resolved);
			o.put(AppUtils.unscramble("sTtakcreac"), record.getStackTrace());
			record.setDetail(o.toString());
			Logger.logReport(String.format(Locale.ENGLISH, AppUtils.unscramble("srvDaaeo= thT=ok se, doa peacm%ae aard,TecbnsrstvuiEEr%e ttdTmltnenTi"), record.toMap(), cost));
			ApmFacade.report(record.getEventKey(), record);
		} catch (Throwable e) {
			LogFacade.logVerbose(AppUtils.unscramble("DaaenaeEatrtrcasMTenvgbea"), AppUtils.unscramble("srvDaaexipEaeEEoatsveonTtnerccbp nk aTttetc"), e);
		}
	}

	/**
	 * Returns the simple class name and method name of the caller frame, plus up to three later
	 * frames as a JSON array string. If anything throws, for example because a stack has fewer
	 * than three frames, both the error and the probe Throwable are logged, and three unscramble
	 * results are returned.
	 */
	private static String[] getCallerStack() {
		Throwable t = new Throwable(AppUtils.unscramble("glpaieCtlAer"));
		StackTraceElement[] stacks = t.getStackTrace();
		try {
			// [2] 为调用方，其后最多三层放入调用栈
			StackTraceElement element = stacks[2];
			JSONArray jsonStack = new JSONArray();
			// Each later frame is added only if it exists, so a stack of five frames gives a
			// two-element array holding [3] and [4].
			if (stacks.length > 3) {
				jsonStack.put(stacks[3].toString());
			}
			if (stacks.length > 4) {
				jsonStack.put(stacks[4].toString());
			}
			if (stacks.length > 5) {
				jsonStack.put(stacks[5].toString());
			}
			return new String[]{
					CommonUtil.getSimpleName(element.getClassName()),
					element.getMethodName(),
					jsonStack.toString()
			};
		} catch (Throwable e1) {
			LogFacade.logVerbose(AppUtils.unscramble("DaaenaeEatrtrcasMTenvgbea"), AppUtils.unscramble("t bglptcaeecaaCirslctrethaaa d Ae"), e1);
			LogFacade.logVerbose(AppUtils.unscramble("DaaenaeEatrtrcasMTenvgbea"), AppUtils.unscramble("t bglprcaeeeaaCirslotretraar d Ae"), t);
			return new String[]{AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble("")};
		}
	}
}
