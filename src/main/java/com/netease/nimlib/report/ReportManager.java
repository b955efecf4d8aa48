/*
 * Tracks API calls from start to finish, keyed by the request's serial id. startRecord creates an
 * ApiEventModel stamped with a start time, using NTP when available, and keeps it in
 * activeRecords. finishRecord or abortRecord later removes it, stamps the stop time and outcome,
 * logs it and sends it to ApmFacade. All three do nothing until setEnabled(true) is called, and
 * setEnabled(true) also sends and clears any records held in pendingRecords. Failures inside any
 * step are logged at verbose level and swallowed.
 */
package com.netease.nimlib.report;

import android.util.Log;
import android.util.SparseArray;

import app.util3.AppUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.apm.ApmFacade;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.dispatch.InvokeRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.constant.CallMode;
import com.netease.nimlib.report.constant.SendPriority;
import com.netease.nimlib.report.model.ApiEventModel;
import com.netease.nimlib.report.time.ReportTimeUtil;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 统计上报系统
 */
public class ReportManager {

	/**
	 * Boxed so that it starts as null; canReport treats null the same as false.
	 */
	private Boolean enabled;

	/**
	 * A second startRecord with the same serial id replaces the earlier record, which is then
	 * never reported.
	 */
	private final SparseArray<ApiEventModel> activeRecords = new SparseArray<>();

	/**
	 * Copy-on-write, so the loop in setEnabled walks a snapshot of the list.
	 */
	private final List<ApiEventModel> pendingRecords = new CopyOnWriteArrayList<>();

	private static String sessionId;

	public static class InstanceHolder {

		private static final ReportManager INSTANCE = new ReportManager();

		public static ReportManager getInstance() {
			return INSTANCE;
		}
	}

	public static ReportManager getInstance() {
		return InstanceHolder.getInstance();
	}

	/**
	 * Created on first use and reused afterwards, so every record from this process carries the
	 * same id.
	 */
	private static String getSessionId() {
		if (sessionId == null) {
			sessionId = UUID.randomUUID().toString();
		}
		return sessionId;
	}

	private boolean canReport(InvokeRequest request) {
		return Boolean.TRUE.equals(enabled) && request != null;
	}

	public void finishRecord(InvokeRequest request) {
		if (!canReport(request)) {
			return;
		}
		try {
			// There is no record when startRecord was skipped because reporting was disabled or
			// because it threw, and then nothing is reported.
			ApiEventModel record = activeRecords.get(request.getSerialId());
			if (record == null) {
				return;
			}
			activeRecords.remove(request.getSerialId());
			record.setUserId(NimClient.getAccount());
			record.setStopTime(ReportTimeUtil.currentTime(record.isNtpTime()));
			int statusCode = request.getCode();
			Object data = request.getData();
			if (data instanceof Throwable) {
				record.setDetail(Log.getStackTraceString((Throwable) data));
			}
			// Synchronous calls map 0 to 200, and any other code besides 200 is a failure; for
			// example, 408 stays 408 with FAILURE. For skip-looper calls only 1000 is a failure;
			// for example, 408 is recorded as 200 with SUCCESS, and 1000 stays 1000 with FAILURE.
			if (!request.isSkipLooper()) {
				// 错误码为0的视为200
				if (statusCode == 0) {
					statusCode = 200;
				}
				record.setCode(statusCode);
				record.setSendPriority(statusCode == 200 ? SendPriority.SUCCESS : SendPriority.FAILURE);
			} else { // 只有错误码为1000的视为失败
				SendPriority priority = statusCode == 1000 ? SendPriority.FAILURE : SendPriority.SUCCESS;
				record.setCode(priority == SendPriority.SUCCESS ? 200 : statusCode);
				record.setSendPriority(priority);
			}
			// For a successful call to the matching method, the trace id taken at start is
			// replaced with the current one from BizConfig.
			if (AppUtils.unscramble("loing").equals(record.getMethodName()) && record.isSucceed()) {
				record.setTraceId(BizConfig.getInstance().getTraceId());
			}
			Logger.logReport(String.format(Locale.ENGLISH, AppUtils.unscramble("srvAaedde%TeiEi, oETn lpte==cr  ntd %a,kovcmtps"), request.getSerialId(), record.toMap()));
			ApmFacade.report(record.getEventKey(), record);
		} catch (Throwable e) {
			LogFacade.logVerbose(AppUtils.unscramble("AaenpeMrEaracetngTvi"), AppUtils.unscramble(" TE rvEttctaneskpEcoecxpAtnipv noeeiaTr"), e);
		}
	}

	/**
	 * Disabling leaves entries in activeRecords, and finishRecord and abortRecord then return
	 * early, so those records are not reported.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		Logger.logApm(AppUtils.unscramble("sie ie AciretOAOepT=aaps prnpTnce") + this.enabled);
		try {
			if (Boolean.TRUE.equals(this.enabled) && !pendingRecords.isEmpty()) {
				Logger.logApm(AppUtils.unscramble("sie ieszeredn.=Tngi aetecnspE pinAtLtpvO") + pendingRecords.size());
				for (ApiEventModel record : pendingRecords) {
					ApmFacade.report(record.getEventKey(), record);
				}
				// If a report throws partway through, the catch skips this clear, so the whole
				// list is still held for the next enable.
				pendingRecords.clear();
			}
		} catch (Exception e) {
			LogFacade.logVerbose(AppUtils.unscramble("AaenpeMrEaracetngTvi"), AppUtils.unscramble(" pcneniOxoTetA seiptpceaEr"), e);
		}
	}

	public void abortRecord(InvokeRequest request) {
		if (!canReport(request)) {
			return;
		}
		try {
			ApiEventModel record = activeRecords.get(request.getSerialId());
			if (record == null) {
				return;
			}
			activeRecords.remove(request.getSerialId());
			record.setStopTime(ReportTimeUtil.currentTime(record.isNtpTime()));
			// Only the stop time and the ABORTED priority are set; the code and the user id keep
			// the values they had at start.
			record.setSendPriority(SendPriority.ABORTED);
			Logger.logReport(String.format(Locale.ENGLISH, AppUtils.unscramble("aTE rvi%d rkAct esatedm%cin,beEdop =Tov=n ,elrat"), request.getSerialId(), record.toMap()));
			ApmFacade.report(record.getEventKey(), record);
		} catch (Throwable e) {
			LogFacade.logVerbose(AppUtils.unscramble("AaenpeMrEaracetngTvi"), AppUtils.unscramble(" tktTE pareivxoTnatiaAetcrcrcn epoEnbveE"), e);
		}
	}

	public void startRecord(InvokeRequest request) {
		if (!canReport(request)) {
			return;
		}
		try {
			ApiEventModel record = new ApiEventModel();
			// The NTP choice is stored on the record so that finishRecord and abortRecord read the
			// stop time from the same clock.
			boolean isNtpTime = ReportTimeUtil.isNtpAvailable();
			record.setNtpTime(isNtpTime);
			record.setStartTime(ReportTimeUtil.currentTime(isNtpTime));
			record.setUserId(NimClient.getAccount());
			// skipLooper sets the call mode here and also decides which code rule finishRecord
			// applies.
			record.setCallMode(request.isSkipLooper() ? CallMode.ASYNC : CallMode.SYNC);
			record.setTraceId(BizConfig.getInstance().getTraceId());
			record.setServiceName(request.getServiceName());
			record.setMethodName(request.getMethodName());
			record.setSessionId(getSessionId());
			activeRecords.put(request.getSerialId(), record);
			Logger.logReport(String.format(Locale.ENGLISH, AppUtils.unscramble("sTE rvi%d rkAct esatedm%cin,teEdap =Tov=n ,elrat"), request.getSerialId(), record.toMap()));
		} catch (Throwable e) {
			LogFacade.logVerbose(AppUtils.unscramble("AaenpeMrEaracetngTvi"), AppUtils.unscramble(" tktTE psreivxoTnatiaAetcrcrcn epaEntveE"), e);
		}
	}
}
