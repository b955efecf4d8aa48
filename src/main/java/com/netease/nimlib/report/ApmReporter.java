/*
 * Keeps one open login network report and closes it with a result item. postLoginReport posts the
 * creation of a NetworkEventBatch onto the handler, which stores it in currentReport.
 * postApmStart, postApmEnd and postReportField post further work for that report. reportResult
 * posts a task that takes and clears currentReport, builds a result extension, attaches it, stamps
 * the stop time and sends it through IpcClient. The extension field carries a failed
 * default-source attempt forward to a later secondary or tertiary attempt, and ConnectionReporter
 * uses it as well.
 */
package com.netease.nimlib.report;

import app.live.dispatch.ActionDispatchRunnable;
import app.live.dispatch.TaskRunner2;

import text.MessageFormatter;

import android.os.Handler;

import bridge.Bridge;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.apm.ApmFacade;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.network.NetworkUtils;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.push.address.AddressCache;
import com.netease.nimlib.push.cache.DefaultAddressCache;
import com.netease.nimlib.push.channel.PushAgent;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.report.constant.ExtraInfo;
import com.netease.nimlib.report.extension.BaseExtension;
import com.netease.nimlib.report.extension.NetworkExtensionItem;
import com.netease.nimlib.report.model.NetworkEventBatch;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.thread.HandlerManager;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.util3.AppUtils;

import org.json.JSONObject;

public class ApmReporter {

    public static ApmReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Runnables posted to an Android Handler run in posting order on its looper, so a login report
     * created by postLoginReport exists before any result posted after it is handled.
     */
    private final Handler handler = HandlerManager.getInstance().getHandler(AppUtils.unscramble("e_atdhnetevr"));

    /**
     * The open report, or null before a creation task has run and after reportResult's task has
     * taken it; work that finds null drops its input silently.
     */
    private NetworkEventBatch currentReport;

    /**
     * Written by recordNtpTime on the caller's thread and read inside the task posted by
     * reportResult, which may run on another thread; volatile makes the latest write visible
     * there. Until the first recordNtpTime call it is 0.
     */
    private volatile long lastNtpTime = 0;

    /**
     * Failed attempt kept from a default or unknown LBS source so that the next secondary or
     * tertiary attempt can record it as its previous attempt; it is cleared once consumed.
     */
    private NetworkExtensionItem extension;

    /**
     * Set each time a login report is created and then used by recordNtpTime and by the result
     * item's stop time, so both follow the clock choice of the latest report.
     */
    private volatile boolean ntpEnabled = false;

    public static class InstanceHolder {
        private static final ApmReporter INSTANCE = new ApmReporter();

        public static ApmReporter getInstance() {
            return INSTANCE;
        }
    }

    // Entry points used by the runnables posted to the handler
    public static void accessReportApmStart(ApmReporter reporter, NetworkExtensionItem extension) {
        reporter.reportApmStart(extension);
    }

    public static void accessSetRequestTag(ApmReporter reporter, String tag) {
        reporter.setRequestTag(tag);
    }

    public static void accessReportApmStop(ApmReporter reporter, NetworkExtensionItem extension) {
        reporter.reportApmStop(extension);
    }

    /**
     * Attaches the extension to the open report; with no open report the extension is dropped, and
     * any exception is logged and not rethrown.
     */
    private void reportApmStart(NetworkExtensionItem extension) {
        try {
            NetworkEventBatch report = currentReport;
            if (report != null) {
                ApmFacade.addExtension(report, extension);
            }
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PovargngLtuEeehansnMi"), AppUtils.unscramble("lxixikscneEiotno tEnpne"), t);
        }
    }

    /**
     * Same handling as reportApmStart: added to the open report if there is one, otherwise
     * dropped, and errors are only logged.
     */
    private void reportApmStop(NetworkExtensionItem extension) {
        try {
            NetworkEventBatch report = currentReport;
            if (report != null) {
                ApmFacade.addExtension(report, extension);
            }
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PovargngLtuEeehansnMi"), AppUtils.unscramble("ltocoxnpsitexEesbnnEi "), t);
        }
    }

    public NetworkExtensionItem getExtension() {
        return extension;
    }

    /**
     * The stored value becomes the start time of the result item that reportResult builds, so call
     * this when the request begins.
     */
    public void recordNtpTime() {
        lastNtpTime = toNtpTime(ntpEnabled);
        Logger.logReport(AppUtils.unscramble("sCRocnireacLuLtmrenta=eioTtgg ae  tlirkhrStn") + lastNtpTime);
    }

    /**
     * Code 408 counts as a failure and is one of the two codes that can trigger the login event
     * upload in reportResult.
     */
    public void reportRequestTimeout() {
        reportResult(408, AppUtils.unscramble("l e0moe igu tsertqus3onti"), null);
    }

    /**
     * extraInfo is wrapped in a one-key JSON object; a null extraInfo or a JSON error leaves extra
     * null, and the result is still reported.
     */
    public void reportWithJson(int responseCode, ExtraInfo extraInfo) {
        String extra = null;
        try {
            if (extraInfo != null) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put(AppUtils.unscramble("dn_ooricntcsaseen"), extraInfo.getValue());
                extra = jsonObj.toString();
            }
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PovargngLtuEeehansnMi"), AppUtils.unscramble("lB  poeoegkxnjtrcaoEninsi"), t);
        }
        reportResult(responseCode, extra, null);
    }

    /**
     * The tag becomes the target of the result item built in reportResult; it is ignored when no
     * report is open.
     */
    private void setRequestTag(String tag) {
        NetworkEventBatch report = currentReport;
        if (report != null) {
            report.setTag(tag);
        }
    }

    /**
     * The packet's timeout value is used as the response code: exactly 200 is a success and every
     * other value is a failure; a null packet reports nothing.
     */
    public void reportPacketResult(PushPacket pushPacket) {
        if (pushPacket == null) {
            return;
        }
        boolean succ = pushPacket.getTimeout() == 200; //HTTP_STATUS_OK
        String extra = AppUtils.unscramble(succ ? "l ossnncgpcr iusoseees" : "l oeoeersrn rosnripg");
        reportResult(pushPacket.getTimeout(), extra, null);
    }

    /**
     * Only 200 counts as success. All the work is posted, so it runs after tasks posted earlier,
     * such as the creation of the login report.
     */
    public void reportResult(int responseCode, String extra, NetworkExtensionItem extension) {
        boolean succ = responseCode == 200; //HTTP_STATUS_OK
        handler.post(() -> {
            // Taking and clearing the report in one task means a second result for the same report
            // finds null and sends nothing, so each report is sent at most once.
            NetworkEventBatch report = currentReport;
            currentReport = null;
            if (report != null) {
                try {
                    NetworkExtensionItem item = NetworkExtensionItem.obtain();
                    item.setSucceed(succ);
                    item.setCode(responseCode);
                    item.setDescription(extra);
                    item.setOperationType(AppUtils.unscramble("pctoolro"));
                    item.setTarget(report.getTag());
                    // The item spans from the last recordNtpTime mark to now, both taken on the
                    // ntpEnabled clock.
                    item.setStartTime(lastNtpTime);
                    item.setStopTime(toNtpTime(ntpEnabled));
                    LbsRequest info = PushManager.getInstance().getLbsAddress();
                    LogFacade.logDebug(AppUtils.unscramble("PovargngLtuEeehansnMi"), AppUtils.unscramble("lEutAsodeksirn nLe dginrnrd c=") + info);
                    if (info != null) {
                        LogFacade.logDebug(AppUtils.unscramble("PovargngLtuEeehansnMi"), AppUtils.unscramble("lEutAstT)g nd.n(irnsk=digpnLe re kyeercndioL") + info.getSource());
                    }
                    // With an unknown or default LBS source, a failure is remembered for the next
                    // attempt: the caller's extension if one is given, otherwise this item.
                    // Example: a default attempt fails with 408 and the item is stored; a later
                    // result with a SECONDARY source copies its address and type as the previous
                    // attempt and clears the store.
                    if (info == null || info.getSource() == null || info.getSource() == LbsRequest.ErrorCode2.DEFAULT) {
                        if (!succ) {
                            if (extension != null) {
                                getInstance().setExtension(extension);
                            } else {
                                getInstance().setExtension(item);
                            }
                        }
                        // The A/B test id is attached only when an LBS request exists.
                        if (info != null) {
                            item.setAbTestId(PushManager.getInstance().getAbTestId());
                        }
                    } else if (info.getSource() == LbsRequest.ErrorCode2.SECONDARY
                        || info.getSource() == LbsRequest.ErrorCode2.TERTIARY) {
                        BaseExtension info2 = getInstance().getExtension();
                        if (info2 != null) {
                            item.setPreviousAttempt(info2.getAddress(), info2.getType(), extra);
                            getInstance().setExtension(null);
                        }
                    }
                    ApmFacade.addExtension(report, item);
                    report.setSucceed(succ);
                    // The report's stop time uses the NTP flag stored on the report itself at
                    // creation.
                    long endTime = toNtpTime(report.isNtpTime());
                    report.setStopTime(endTime);
                    Logger.logReport(AppUtils.unscramble("lEtmodT  enin=po isg") + endTime);
                    // If sending throws, the later steps are skipped and only logged, and the
                    // report is already gone from currentReport.
                    IpcClient.sendReport(report);
                    // The login event upload happens only for codes 408 or 415 while A/B testing
                    // is skipped; it also needs an available network and a push agent, and
                    // otherwise the skip is only logged.
                    if (AbTestConfig.isAbTestSkipped()
                        && (responseCode == 408 || responseCode == 415)) {
                        if (NetworkUtils.isNetworkAvailable(NimClient.getContext())) {
                            PushAgent pushAgent = PushManager.getInstance().getPushAgent();
                            if (pushAgent != null) {
                                pushAgent.uploadLoginEvent(report);
                            } else {
                                LogFacade.logVerboseMessage(AppUtils.unscramble("PovargngLtuEeehansnMi"), AppUtils.unscramble("sWcp eknail ko ckenpeeSirlSboa bat esMkrnoeiL ustbgw"));
                            }
                        } else {
                            LogFacade.logVerboseMessage(AppUtils.unscramble("PovargngLtuEeehansnMi"),
                                AppUtils.unscramble("sWcp sonelporstodeb  rcsSbeekeiniokaetkCtfwN ea "));
                        }
                    }
                    // A failing response code is stored as the session type.
                    if (!succ) {
                        PushManager.getInstance().setSessionType(responseCode);
                    }
                    // The QUIC flags choose the address cache step: a loaded library takes
                    // precedence over the disabled check.
                    if (AbTestConfig.isQuicLibraryLoaded()) {
                        AddressCache.refresh();
                    } else if (AbTestConfig.isQuicDisabled()) {
                        DefaultAddressCache.getPrefKey();
                    }
                } catch (Throwable t) {
                    LogFacade.logVerbose(AppUtils.unscramble("PovargngLtuEeehansnMi"),
                        MessageFormatter.format("lExiog tdnecnoopi,cEn=de", new StringBuilder(), responseCode, ",rosic=tpneid", extra), t);
                }
            }
        });
    }

    /**
     * apply startTime / action / traceId
     */
    private void createLoginReport(LoginInfo info, boolean pushEnabled, boolean isRelogin) {
        // Runs on the handler. The account becomes the user id and pushEnabled chooses the action;
        // a trace id is generated only for a push-enabled first login, so relogins or non-push
        // logins get null. Any open report is replaced without being sent, and ntpEnabled is
        // overwritten for later timing.
        try {
            NetworkEventBatch report = new NetworkEventBatch();
            ntpEnabled = ReportTimeUtil.isNtpAvailable();
            report.setNtpTime(ntpEnabled);

            report.setUserId(info.getAccount());
            report.setAction(AppUtils.unscramble(pushEnabled ? "alug_oonti" : "mlianlun_gao"));
            String traceId = null;
            if (pushEnabled && !isRelogin) {
                traceId = CommonUtil.randomUuidNoDash();
            }
            report.setLoginTraceId(traceId);
            long startTime = toNtpTime(ntpEnabled);
            report.setStartTime(startTime);
            currentReport = report;
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PovargngLtuEeehansnMi"), AppUtils.unscramble("sTLE ptaittronirvecEaetcngxnko"), t);
        }
    }

    /**
     * apply startTime / action / traceId
     */
    public void postLoginReport(LoginInfo info, boolean pushEnabled, boolean isRelogin) {
        // A null info is ignored; otherwise creation is deferred to the handler so it is ordered
        // before results that are posted later.
        if (info == null) {
            return;
        }
        handler.post(() -> createLoginReport(info, pushEnabled, isRelogin));
    }

    /**
     * A null extension is ignored; otherwise the work goes to the handler, behind any earlier
     * posted report creation.
     */
    public void postApmStart(NetworkExtensionItem extension) {
        if (extension == null) {
            return;
        }
        handler.post(new TaskRunner2(5, this, extension));
    }

    /**
     * This is public so that ConnectionReporter can store or clear the failed attempt; passing
     * null clears it.
     */
    public void setExtension(NetworkExtensionItem extension) {
        this.extension = extension;
    }

    /**
     * A null extension is ignored; the work is queued on the same handler as the start.
     */
    public void postApmEnd(NetworkExtensionItem extension) {
        if (extension == null) {
            return;
        }
        handler.post(new Bridge(11, this, extension));
    }

    /**
     * This has no null check, unlike the start and end posts; traceKey is passed through as given.
     */
    public void postReportField(String traceKey) {
        handler.post(new ActionDispatchRunnable(9, this, traceKey));
    }

    /**
     * The flag selects NTP-corrected time or plain time in ReportTimeUtil.
     */
    private long toNtpTime(boolean ntpEnabled) {
        return ReportTimeUtil.currentTime(ntpEnabled);
    }

}
