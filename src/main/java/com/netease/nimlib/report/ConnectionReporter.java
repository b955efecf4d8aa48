/*
 * Builds one network extension item per HTTP request or socket connection attempt, times it
 * against a start mark set earlier, sends it through IpcClient and returns it to the caller.
 * markStartTime must come before reportHttpResponse, and markConnectTime before the two connection
 * methods; a zero mark makes them return null. Every public method does nothing when reporting is
 * disabled. Connection items also take part in the failed-attempt chain held in ApmReporter's
 * extension, through applyConnectionType.
 */
package com.netease.nimlib.report;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.channel.Connection;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.report.extension.BaseExtension;
import com.netease.nimlib.report.extension.NetworkExtensionItem;
import com.netease.nimlib.report.time.ReportTimeUtil;

import app.util3.AppUtils;

public class ConnectionReporter {

    public static ConnectionReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A value of 0 means no mark has been set. The clock flag is fixed at mark time so that the
     * stop time is read on the same clock.
     */
    private long startTime = 0;

    private boolean ntpEnabled = false;

    /**
     * Same zero-means-unmarked rule as startTime, for the connection methods.
     */
    private long connectTime = 0;

    private boolean connectNtpEnabled = false;

    /**
     * Marks are never cleared after a report, so several reports can share one start mark until
     * the next call.
     */
    public void markStartTime() {
        if (ClientStatus.isReportDisabled()) {
            return;
        }
        ntpEnabled = ReportTimeUtil.isNtpAvailable();
        startTime = ReportTimeUtil.currentTime(ntpEnabled);
        Logger.logReport(AppUtils.unscramble("sTLi rS t tk=Bremacta") + startTime);
    }

    public void markConnectTime() {
        if (ClientStatus.isReportDisabled()) {
            return;
        }
        connectNtpEnabled = ReportTimeUtil.isNtpAvailable();
        connectTime = ReportTimeUtil.currentTime(connectNtpEnabled);
        Logger.logReport(AppUtils.unscramble("sTLt=timaker rict ak n") + connectTime);
    }

    /**
     * The timeout argument is used as the status code: 200 is a success, and a failure puts
     * connectionId in the description. Returns the sent item, or null when reporting is disabled,
     * no mark is set, or building or sending throws.
     */
    public NetworkExtensionItem reportHttpResponse(int timeout, String url, String connectionId) {
        if (ClientStatus.isReportDisabled() || startTime == 0) {
            return null;
        }
        try {
            NetworkExtensionItem item = NetworkExtensionItem.obtain();
            item.setStartTime(startTime);
            item.setStopTime(ReportTimeUtil.currentTime(ntpEnabled));
            item.setCode(timeout);
            boolean succ = timeout == 200; // HTTP OK
            item.setSucceed(succ);
            item.setDescription(succ ? AppUtils.unscramble("luscssebsc ") : (AppUtils.unscramble("lr :ebbr , ydsoor") + connectionId));
            item.setOperationType(AppUtils.unscramble("HTTP"));
            item.setTarget(url);
            IpcClient.sendReport(item);
            return item;
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PveuneerSEhtdsn"), AppUtils.unscramble("srBenenaEictknxoS oxpcELiostTtp"), t);
        }
        return null;
    }

    /**
     * The operation type is the LBS source label, or a fixed label when there is no request or
     * source. Then the same chain as ApmReporter.reportResult applies. Example: a connect through
     * the default source fails and is stored; a second connect through SECONDARY records the
     * stored address, type and this connectionId as its previous attempt and clears the store.
     */
    private static void applyConnectionType(LbsRequest request, NetworkExtensionItem extension, String connectionId) {
        if (request == null || request.getSource() == null) {
            extension.setOperationType(AppUtils.unscramble("TPC"));
        } else {
            extension.setOperationType(request.getSource().getLabel());
        }
        if (request == null || request.getSource() == null || request.getSource() == LbsRequest.ErrorCode2.DEFAULT) {
            if (!extension.isSucceed()) {
                ApmReporter.getInstance().setExtension(extension);
            }
        } else if (request.getSource() == LbsRequest.ErrorCode2.SECONDARY || request.getSource() == LbsRequest.ErrorCode2.TERTIARY) {
            BaseExtension info = ApmReporter.getInstance().getExtension();
            if (info != null) {
                extension.setPreviousAttempt(info.getAddress(), info.getType(), connectionId);
                ApmReporter.getInstance().setExtension(null);
            }
        }
    }

    /**
     * Always recorded as a failure, with the connection id as its description.
     */
    public NetworkExtensionItem reportConnectionResult(String connetionId, LbsRequest request, Connection connection) {
        if (ClientStatus.isReportDisabled() || connectTime == 0) {
            return null;
        }
        try {
            NetworkExtensionItem item = NetworkExtensionItem.obtain();
            item.setSucceed(false);
            // The method uses its own mark when no LBS request was made or its duration is not
            // positive; otherwise it uses the request's own times, converted to the connect clock.
            // Example: a request with duration 0 falls back to connectTime through now.
            if (request == null || !request.isRequested() || request.getDuration() <= 0) {
                item.setStartTime(connectTime);
                item.setStopTime(ReportTimeUtil.currentTime(connectNtpEnabled));
            } else {
                // use the times measured by the LBS request itself
                item.setStartTime(ReportTimeUtil.convertTime(connectNtpEnabled, request.getStartTime()));
                item.setStopTime(ReportTimeUtil.convertTime(connectNtpEnabled, request.getEndTime()));
            }
            // This must follow setSucceed, because applyConnectionType reads isSucceed to decide
            // whether to store the attempt.
            applyConnectionType(request, item, connetionId);
            item.setDescription(connetionId);
            if (request != null) {
                item.setTarget(request.toString());
                item.setRetryCount(request.getRetryCount());
                if (request.getError() != null) {
                    item.setErrorMessage(request.getErrorMessage());
                }
            }
            // The LBS flag is set only when the request was actually made.
            if (request != null && request.isRequested()) {
                item.setLbsRequested(true);
            }
            IpcClient.sendReport(item);
            return item;
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PveuneerSEhtdsn"), AppUtils.unscramble("sicocoLe tdpxexennnEEnikipt"), t);
        }
        return null;
    }

    /**
     * Success counterpart of reportConnectionResult, using the same timing and LBS handling.
     */
    public NetworkExtensionItem reportConnection(LbsRequest request, Connection connection) {
        if (ClientStatus.isReportDisabled() || connectTime == 0) {
            return null;
        }
        try {
            NetworkExtensionItem item = NetworkExtensionItem.obtain();
            item.setSucceed(true);
            if (request == null || !request.isRequested() || request.getDuration() <= 0) {
                item.setStartTime(connectTime);
                item.setStopTime(ReportTimeUtil.currentTime(connectNtpEnabled));
            } else {
                // use the times measured by the LBS request itself
                item.setStartTime(ReportTimeUtil.convertTime(connectNtpEnabled, request.getStartTime()));
                item.setStopTime(ReportTimeUtil.convertTime(connectNtpEnabled, request.getEndTime()));
            }
            // This fixed text serves as the description and as the connection id recorded for a
            // previous attempt.
            String connectionId = AppUtils.unscramble("lss scknueic");
            item.setDescription(connectionId);
            applyConnectionType(request, item, connectionId);
            if (request != null) {
                item.setTarget(request.toString());
                item.setRetryCount(request.getRetryCount());
                if (request.getError() != null) {
                    item.setErrorMessage(request.getErrorMessage());
                }
            }
            if (request != null && request.isRequested()) {
                item.setLbsRequested(true);
            }
            IpcClient.sendReport(item);
            return item;
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PveuneerSEhtdsn"), AppUtils.unscramble("sic peksenuxnctncSoEsiLed"), t);
        }
        return null;
    }

    public static class InstanceHolder {
        private static final ConnectionReporter INSTANCE = new ConnectionReporter();

        public static ConnectionReporter getInstance() {
            return INSTANCE;
        }
    }
}
