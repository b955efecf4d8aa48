/*
 * Tracks network events in two ways. The tagged dispatch opens a NetworkEvent with start time,
 * user, action, session trace id and type, and keeps it in pendingReports under a category-and-key
 * string. The detail dispatch removes that event, stamps state, stop time and description, appends
 * an extension and sends it via IpcClient. dispatchRecord builds and sends a one-shot event whose
 * start and stop times are equal, and IGNORED priority drops a pending event or skips a one-shot
 * one. The map is a plain HashMap.
 */
package com.netease.nimlib.report;

import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.report.constant.ReportCategory;
import com.netease.nimlib.report.constant.ReportConstants;
import com.netease.nimlib.report.constant.SendPriority;
import com.netease.nimlib.report.extension.NetworkExtension;
import com.netease.nimlib.report.model.NetworkEvent;
import com.netease.nimlib.report.time.ReportTimeUtil;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportTracker2 extends ReportDispatcher {

    public static ReportTracker2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The key is the category key, a separator and uniqueKey. Opening the same key again replaces
     * the earlier unsent event, and entries that are never finished or ignored stay in the map.
     */
    private final Map<String, NetworkEvent> pendingReports = new HashMap<>();

    public static class InstanceHolder {
        private static final ReportTracker2 INSTANCE = new ReportTracker2();

        public static ReportTracker2 getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public void dispatchTagged(ReportCategory category, String uniqueKey, ReportConstants reportType) {
        dispatchTaggedExtended(category, uniqueKey, reportType, null);
    }

    @Override
    public void dispatchTaggedExtended(ReportCategory category, String uniqueKey, ReportConstants reportType,
                                       NetworkExtension extension) {
        try {
            // A null category or an empty key is ignored, and other errors are logged and
            // swallowed.
            if (category == null || TextUtils.isEmpty(uniqueKey)) {
                return;
            }
            NetworkEvent report = new NetworkEvent();
            report.setNtpTime(ReportTimeUtil.isNtpAvailable());
            long startTime = ReportTimeUtil.currentTime(report.isNtpTime());
            report.setStartTime(startTime);
            report.setUserId(NimClient.getCurrentAccount());
            report.applyAction(category);
            report.setTraceId(PushManager.getInstance().getSessionId());
            report.applyType(reportType);
            // An extension given at open becomes the first list entry; one given at finish is
            // appended after it.
            if (extension != null) {
                List<NetworkExtension> extensions = new ArrayList<>();
                extensions.add(extension);
                report.setExtension(extensions);
            }
            Logger.logReport(AppUtils.unscramble("Pxien tkteueEasredsttra =pMav ogclntmcr aoeEnEhnTv") + report.toMap());
            String mapKey = category.getKey() + AppUtils.unscramble("_") + uniqueKey;
            pendingReports.put(mapKey, report);
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PxienueEasttroacMpenvgEnh"), AppUtils.unscramble(" tktenTvxorntr sEieapctcEa"), t);
        }
    }

    @Override
    public void dispatchTagExtension(ReportCategory category, String uniqueKey, NetworkExtension extension,
                                     SendPriority sendPriority) {
        // Delegates with a fixed description text.
        dispatchTagDetail(category, uniqueKey, AppUtils.unscramble(""), extension, sendPriority);
    }

    @Override
    public void dispatchTagDetail(ReportCategory category, String uniqueKey, String detailInfo, NetworkExtension extension,
                                  SendPriority sendPriority) {
        try {
            // A null priority is ignored in the same way as a null category or an empty key.
            if (category == null || TextUtils.isEmpty(uniqueKey) || sendPriority == null) {
                return;
            }
            Logger.logReport(AppUtils.unscramble("Pxien TE espvatct EnaovahEeatctpsegeurtnnM kr=ost") + sendPriority);
            // IGNORED discards the pending event without sending anything.
            if (sendPriority == SendPriority.IGNORED) {
                String mapKey = category.getKey() + AppUtils.unscramble("_") + uniqueKey;
                pendingReports.remove(mapKey);
                return;
            }

            String mapKey = category.getKey() + AppUtils.unscramble("_") + uniqueKey;
            NetworkEvent report = pendingReports.remove(mapKey);
            // With no matching open event nothing is sent, and the finishing extension is dropped.
            if (report == null) {
                return;
            }
            // The action is applied again only if it is missing at finish time.
            if (report.getAction() == null) {
                report.applyAction(category);
            }

            report.setState(sendPriority.getValue());
            report.setStopTime(ReportTimeUtil.currentTime(report.isNtpTime()));
            report.setDescription(detailInfo);

            if (extension != null) {
                // Reusing the list set at open keeps the open extension ahead of the finishing
                // one.
                List<NetworkExtension> extensions = report.getExtension();
                if (extensions == null) {
                    extensions = new ArrayList<>();
                    report.setExtension(extensions);
                }
                extensions.add(extension);
            }

            IpcClient.sendReport(report);
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PxienueEasttroacMpenvgEnh"), AppUtils.unscramble(" TE psanetkxnvtrccoEtipeo"), t);
        }
    }

    @Override
    public void dispatchEvent(ReportCategory category, NetworkExtension extension, SendPriority sendPriority) {
        // Uses the DEFAULT report type.
        dispatchRecord(category, ReportConstants.DEFAULT, extension, sendPriority);
    }

    @Override
    public void dispatchRecord(ReportCategory category, ReportConstants reportType, NetworkExtension extension,
                               SendPriority sendPriority) {
        // IGNORED returns after logging. Start and stop share one timestamp, so the recorded
        // duration is zero.
        if (category == null || sendPriority == null) {
            return;
        }
        try {
            Logger.logReport(AppUtils.unscramble("Pxien rcna cnMrdEs=evgovthEer sneeutTeoaEr ctttpaka") + sendPriority);
            if (sendPriority == SendPriority.IGNORED) {
                return;
            }
            NetworkEvent report = new NetworkEvent();
            boolean isNtpTime = ReportTimeUtil.isNtpAvailable();
            report.setNtpTime(isNtpTime);
            long now = ReportTimeUtil.currentTime(isNtpTime);
            report.setStartTime(now);

            report.setUserId(NimClient.getCurrentAccount());
            report.applyAction(category);
            report.setTraceId(PushManager.getInstance().getSessionId());

            report.setState(sendPriority.getValue());
            report.setStopTime(now);
            report.applyType(reportType);

            if (extension != null) {
                List<NetworkExtension> extensions = report.getExtension();
                if (extensions == null) {
                    extensions = new ArrayList<>();
                    report.setExtension(extensions);
                }
                extensions.add(extension);
            }
            IpcClient.sendReport(report);
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PxienueEasttroacMpenvgEnh"), AppUtils.unscramble(" rcncook tcExraedteErniTepv"), t);
        }
    }

}
