/*
 * Static entry points that turn report calls into report items and route each one to
 * MessageReportTracker in the main process or to ReportTracker2 in any other process. Each send
 * method builds one kind of item (session, message, packet, action, error, event or page), picks a
 * SendPriority and delegates; exceptions are caught and logged, so callers never see a failure.
 * sendImmediate and sendTyped first check a remote switch that is read once from a content
 * provider and cached in reportEnabled. sendError also raises a one-time system-error notification
 * for SQLiteFullException.
 */
package com.netease.nimlib.report;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.text.TextUtils;

import pay.LongFieldAppender;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.dispatch.ServiceObserverNotifier;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.report.constant.ActionType;
import com.netease.nimlib.report.constant.ErrorType;
import com.netease.nimlib.report.constant.EventType;
import com.netease.nimlib.report.constant.ExtraInfo;
import com.netease.nimlib.report.constant.PageType;
import com.netease.nimlib.report.constant.ReportConstants;
import com.netease.nimlib.report.constant.ReportLevel;
import com.netease.nimlib.report.constant.ReportSession;
import com.netease.nimlib.report.constant.ReportSource;
import com.netease.nimlib.report.constant.ReportStage;
import com.netease.nimlib.report.constant.SendPriority;
import com.netease.nimlib.report.extension.ActionReportItem;
import com.netease.nimlib.report.extension.ErrorReportItem;
import com.netease.nimlib.report.extension.EventReportItem;
import com.netease.nimlib.report.extension.MessageReportItem;
import com.netease.nimlib.report.extension.PacketReportItem;
import com.netease.nimlib.report.extension.PageReportItem;
import com.netease.nimlib.report.extension.SessionReportEntry;
import com.netease.nimlib.report.extension.SessionReportItem;

import app.util3.AppUtils;

import org.json.JSONObject;

/**
 * 上报帮助类，委托给 MessageReportTracker 或 ReportTracker2 处理
 */
public class ReportHelper {

    /**
     * Set by the first SQLiteFullException passed to sendError, so observers are notified only
     * once per process.
     */
    private static boolean sqlFullReported;
    /**
     * Cached result of queryRemoteSwitch, null until first checked. Nothing here resets it, so a
     * false result keeps the gated reports off for the rest of the process.
     */
    private static Boolean reportEnabled;

    /**
     * Queries the switch on the first call only; with a null context the cached value becomes
     * false.
     */
    private static boolean isReportEnabled() {
        if (reportEnabled == null) {
            reportEnabled = queryRemoteSwitch(NimClient.getContext());
        }
        return reportEnabled;
    }

    /**
     * Builds a JSON string holding info under one fixed key and, when status is non-empty, status
     * under another. If building fails, it returns a formatted string of status, the key and info
     * instead. sendSession calls it with its info as status and the request description as info.
     */
    private static String buildJsonPayload(String status, String info) {
        JSONObject json;
        try {
            if (TextUtils.isEmpty(status)) {
                json = new JSONObject();
            } else {
                json = new JSONObject();
                json.put(AppUtils.unscramble("dinpsoiertc"), status);
            }
            json.put(AppUtils.unscramble("irot_pp"), info);
            return json.toString();
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), String.format(AppUtils.unscramble("mDinci%e:rcorn dgpeom%sd:ge   ttssrieprei,es"), status, info), e);
            return String.format(AppUtils.unscramble("%: s%ss %"), status, AppUtils.unscramble("irot_pp"), info);
        }
    }

    /**
     * Queries a content provider whose authority is the package name plus a fixed suffix, and
     * reads the first column of the first row as an int; any nonzero value turns reporting on. A
     * null context, a null or empty cursor, or any exception gives false. The result is logged
     * through LongFieldAppender before returning.
     */
    private static boolean queryRemoteSwitch(Context context) {
        boolean isDebug = false;
        if (context == null) {
            return false;
        }

        try {
            // 通过 ContentProvider 查询上报开关
            String authority = context.getPackageName() + AppUtils.unscramble(".pdrepvpn.rrrei.ceeifeoc");
            Uri uri = Uri.parse(String.format(AppUtils.unscramble("cn%t/st/e%:nseeos/it%rn/g/"), authority, AppUtils.unscramble("PSAAMR"), AppUtils.unscramble("ANECOP_KXNRKE_BPILEO_TTE_PEIR")));
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    isDebug = cursor.getInt(0) != 0;
                }
                cursor.close();
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("iieenrnennEio tBpoOcAxeesctiepLRopKpxktep"), e);
        }

        String tag = AppUtils.unscramble("EtvaringptxEeeeancnMo");
        LongFieldAppender.appendAndLog("iieenrnu nEio tBpoOsAxersct epLR=pKlektep", new StringBuilder(), isDebug, tag);
        return isDebug;
    }

    /**
     * Gated by the remote switch. When enabled it builds a REQUEST-source session item with status
     * 0 and hands request, model and item to the tracker's reportRequestWithItem.
     */
    public static void sendImmediate(LbsRequest request, ReportConstants model) {
        if (!isReportEnabled()) {
            Logger.warn(AppUtils.unscramble("lketrtcdecnrln o seiiieok opepxpe  s"));
            return;
        }

        try {
            Logger.info(AppUtils.unscramble("EtvarrkTE eEnsipvNoMtKcIngLaxnarcaetekeetnntei#p"));
            SessionReportItem item = SessionReportItem.create(ReportSource.REQUEST, request, 0, AppUtils.unscramble(""));
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportRequestWithItem(request, model, item);
            } else {
                ReportTracker2.getInstance().reportRequestWithItem(request, model, item);
            }
            Logger.info(AppUtils.unscramble("EtvarrkTE cnM#LekOpneirnetteeianvosaxatncgTpKUetE"));
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("sLeaexirKctpaeEctpnok tknvnteireT"), e);
        }
    }

    /**
     * Unlike sendImmediate it is not gated by the remote switch and builds no item; the tracker
     * receives only the request and the model.
     */
    public static void sendDeferred(LbsRequest request, ReportConstants model) {
        try {
            Logger.info(AppUtils.unscramble("EtvarrTE eEnsCkIit#PecntaNeavoenMrncgpxaTtt"));
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportRequest(request, model);
            } else {
                ReportTracker2.getInstance().reportRequest(request, model);
            }
            Logger.info(AppUtils.unscramble("EtvarrTE cnM#TcteegtkUoaCepnPOnaTevtntEisaxr"));
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("sTaexirrnetTttCvoccPpEtaken "), e);
        }
    }

    /**
     * 为通知时不生成上报项，并使用普通优先级
     */
    public static void sendSession(LbsRequest request, ReportSession session, int status, String info, boolean isNotification) {
        // With a null request info is used as is; otherwise info and the request description are
        // merged into JSON. This runs before the try, so only buildJsonPayload's own fallback
        // guards it.
        final String extraInfo = (request == null ? info : buildJsonPayload(info, request.getDescription()));
        try {
            Logger.info(AppUtils.unscramble("EtvarprvIpeatTexnnoc ogCnieacMkETePtNtnsE#"));
            // Notifications send a null entry at NORMAL priority; other calls build an entry from
            // session, request, status and the merged info and send it at HIGH.
            SessionReportEntry entry = isNotification ? null : SessionReportEntry.create(session, request, status, extraInfo);
            SendPriority sendPriority = isNotification ? SendPriority.NORMAL : SendPriority.HIGH;
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportRequestResult(request, entry, sendPriority);
            } else {
                ReportTracker2.getInstance().reportRequestResult(request, entry, sendPriority);
            }
            Logger.info(AppUtils.unscramble("EtvarprvOeEnsPEUit#TncntcTeoeoetMankgpxaC T"));
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("sCcncoTk tpExtaePtoerniTepv"), e);
        }
    }

    public static void sendNotification(LbsRequest request, String payload, String result) {
        try {
            // The entry is always of the NOTIFICATION session with status 0 and result as its
            // info; payload is attached afterwards.
            SessionReportEntry sessionReportEntry = SessionReportEntry.create(ReportSession.NOTIFICATION, request, 0, result);
            sessionReportEntry.setPayload(payload);
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportEntry(sessionReportEntry);
            } else {
                ReportTracker2.getInstance().reportEntry(sessionReportEntry);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("rddkexiooetpceEcePnoc rtnveteDcea"), e);
        }
    }

    /**
     * An empty or null key is dropped without logging; otherwise key and model go straight to the
     * tracker.
     */
    public static void sendByKey(String key, ReportConstants model) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        try {
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportByKey(key, model);
            } else {
                ReportTracker2.getInstance().reportByKey(key, model);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("sHrvetaPExoTkcta reicntTTnpte"), e);
        }
    }

    /**
     * Arguments pass by position with an empty subtag: payload fills the report slot, info the
     * payload slot, effect the info slot and invalid the details slot.
     */
    public static void sendTagged(String key, ReportLevel report, String payload, int status, String info, String effect, String invalid) {
        sendTaggedDetailed(key, AppUtils.unscramble(""), report, payload, status, info, effect, invalid);
    }

    /**
     * An empty key is logged at debug level and dropped. Otherwise a MessageReportItem is built
     * from level, report, status, payload, info and details and sent under key and subtag at HIGH
     * priority.
     */
    public static void sendTaggedDetailed(String key, String subtag, ReportLevel tag, String report, int status, String payload, String info, String details) {
        if (TextUtils.isEmpty(key)) {
            LogFacade.logDebug(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("sTaeikstHctdiyPve okleTF T tapynEeprm"));
            return;
        }

        try {
            SendPriority priority = SendPriority.HIGH;
            MessageReportItem item = MessageReportItem.create(tag, report, status, payload, info, details);
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportMessage(key, subtag, item, priority);
            } else {
                ReportTracker2.getInstance().reportMessage(key, subtag, item, priority);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("sTaeietoTvlcnPndiTtxpEereH ktocapF"), e);
        }
    }

    /**
     * The argument becomes the event key of sendWithDetail, with an empty category.
     */
    public static void sendSimple(String category) {
        sendWithDetail(category, AppUtils.unscramble(""));
    }

    /**
     * Sends only the key and category: the item is null and the priority NORMAL. An empty key is
     * dropped.
     */
    public static void sendWithDetail(String ev, String category) {
        if (TextUtils.isEmpty(ev)) {
            return;
        }

        try {
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportMessage(ev, category, null, SendPriority.NORMAL);
            } else {
                ReportTracker2.getInstance().reportMessage(ev, category, null, SendPriority.NORMAL);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("sTaec ptPEueiHkccocetTSovxretTpnsns"), e);
        }
    }

    /**
     * Reports the request's packet under the BIZ constant; a null request is ignored.
     */
    public static void sendBiz(PacketRequest packetRequest) {
        if (packetRequest == null) {
            return;
        }

        try {
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportByKey(packetRequest.getPacket(), ReportConstants.BIZ);
            } else {
                ReportTracker2.getInstance().reportByKey(packetRequest.getPacket(), ReportConstants.BIZ);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("sBeaexirnctpasEctsnoi tknvsteureT"), e);
        }
    }

    public static void sendPacket(PushPacket message, int status, ReportStage stage) {
        sendPacketWithExtra(message, status, stage, null);
    }

    /**
     * A null packet is ignored. When extraInfo is given, its value is wrapped in a one-field JSON
     * object and passed as text; otherwise the extra text is null.
     */
    public static void sendPacketWithExtra(PushPacket message, int status, ReportStage stage, ExtraInfo extraInfo) {
        if (message == null) {
            return;
        }

        try {
            String extra = null;
            if (extraInfo != null) {
                JSONObject extraJson = new JSONObject();
                extraJson.put(AppUtils.unscramble("dn_ooricntcsaseen"), extraInfo.getValue());
                extra = extraJson.toString();
            }
            // The item combines stage, packet, status and the optional JSON text; priority starts
            // at NORMAL.
            PacketReportItem item = PacketReportItem.create(stage, message, status, extra);
            SendPriority priority = SendPriority.NORMAL;
            // 状态码 408、415 使用较高优先级
            if (status == 408 || status == 415) {
                priority = SendPriority.HIGH;
            }
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportPacket(message, item, priority);
            } else {
                ReportTracker2.getInstance().reportPacket(message, item, priority);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("suscncoBsEeisrttikepvnTpaox teen"), e);
        }
    }

    /**
     * 未指定优先级时按状态码选择
     */
    public static void sendPacketWithStatus(PushPacket message, int status, SendPriority sendPriority, ReportStage stage, JSONObject extra) {
        if (message == null) {
            return;
        }

        try {
            // The JSON object is passed as its string form, or null when absent.
            PacketReportItem item = PacketReportItem.create(stage, message, status, (extra == null ? null : extra.toString()));
            // A caller-given priority is used as is, even for 408 or 415; only null falls back to
            // NORMAL, raised to HIGH for those two codes. For example null with 415 gives HIGH,
            // and NORMAL with 415 stays NORMAL.
            SendPriority priority = sendPriority;
            if (priority == null) {
                priority = SendPriority.NORMAL;
                if (status == 408 || status == 415) {
                    priority = SendPriority.HIGH;
                }
            }
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportItem(item, priority);
            } else {
                ReportTracker2.getInstance().reportItem(item, priority);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("rdnrvetcsTecnuatiBcxoseinr seoeEpk"), e);
        }
    }

    /**
     * Here info becomes the item's extra text and tag is set on the item. sendPriority is passed
     * on as given, with no status-based default.
     */
    public static void sendPacketWithText(PushPacket message, int status, SendPriority sendPriority, ReportStage stage, String tag, String info) {
        if (message == null) {
            return;
        }

        try {
            PacketReportItem item = PacketReportItem.create(stage, message, status, info);
            item.setTag(tag);
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportItem(item, sendPriority);
            } else {
                ReportTracker2.getInstance().reportItem(item, sendPriority);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("rdnrvetcsTecnuatiBcxoseinr seoeEpk"), e);
        }
    }


    /**
     * Builds an action item from type, name, target and extra and sends it at HIGH priority.
     */
    public static void sendAction(String name, ActionType actionType, String target, String extra) {
        try {
            SendPriority priority = SendPriority.HIGH;
            ActionReportItem item = ActionReportItem.create(actionType, name, target, extra);
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportItem(item, priority);
            } else {
                ReportTracker2.getInstance().reportItem(item, priority);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("siyktecoLTvixnrcaeorFpbeealtnp Eadirt"), e);
        }
    }

    public static void sendError(String target, ErrorType errorType, Throwable throwable, String extra) {
        // Only the first SQLiteFullException in the process notifies observers. This runs before
        // the target check, so it fires even when the error is only logged.
        if (!sqlFullReported && throwable instanceof SQLiteFullException) {
            sqlFullReported = true;
            ServiceObserverNotifier.notifySystemError((SQLiteFullException) throwable);
        }

        // A null throwable gives a null message; the item is still sent.
        String errorMsg = throwable == null ? null : throwable.getMessage();
        // 目标含特定标记时只写日志，不上报
        if (!TextUtils.isEmpty(target) && target.contains(AppUtils.unscramble("e.netbvd"))) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), String.format(AppUtils.unscramble("stoeixi% sodreo    vps%aue%ircs e vtk p:scnsi%"), target, errorType, errorMsg, extra));
            return;
        }

        try {
            SendPriority priority = SendPriority.HIGH;
            // Errors that pass the target check are sent at HIGH priority with type, target,
            // message and extra.
            ErrorReportItem item = new ErrorReportItem(errorType, target, errorMsg, extra);
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportItem(item, priority);
            } else {
                ReportTracker2.getInstance().reportItem(item, priority);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("sascnlxipakF tDTedoaEeneapretibetvcoat"), e);
        }
    }

    /**
     * Builds an event item from action, target and extra and sends it at HIGH priority.
     */
    public static void sendEvent(EventType action, String target, String extra) {
        try {
            SendPriority priority = SendPriority.HIGH;
            EventReportItem item = new EventReportItem(action, target, extra);
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportItem(item, priority);
            } else {
                ReportTracker2.getInstance().reportItem(item, priority);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("siaeietoTvlcnendiltxpEereF ktocapF"), e);
        }
    }

    /**
     * Builds a page item from action, caller, callee and extra and sends it at HIGH priority.
     */
    public static void sendPage(PageType action, String caller, String callee, String extra) {
        try {
            SendPriority priority = SendPriority.HIGH;
            PageReportItem item = PageReportItem.create(action, caller, callee, extra);
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportItem(item, priority);
            } else {
                ReportTracker2.getInstance().reportItem(item, priority);
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("suektecoRTvixntcaeorFpneeiltnp Eadimt"), e);
        }
    }

    /**
     * 上报指定请求的执行情况
     *
     * @param request 待上报的请求
     * @param status  执行情况
     */
    public static void sendTyped(LbsRequest request, int status, String info, boolean isCallback) {
        // Gated like sendImmediate; the switch is checked before the null request check, so the
        // first call queries the provider even for a null request.
        if (!isReportEnabled()) {
            Logger.warn(AppUtils.unscramble("lketrtcdecnrln o seiiieok opepxpe  s"));
            return;
        }

        if (request == null) {
            return;
        }

        try {
            Logger.info(AppUtils.unscramble("EtvarpKrvIpeatkancEgLpeetsetoee niEMTinnko#cxnN"));
            // Callback results send a null item at NORMAL priority; others build a RESPONSE-source
            // item with status and info and send it at HIGH.
            SessionReportItem item = isCallback ? null : SessionReportItem.create(ReportSource.RESPONSE, request, status, info);
            SendPriority sendPriority = isCallback ? SendPriority.NORMAL : SendPriority.HIGH;
            if (ClientStatus.isMainProcess()) {
                MessageReportTracker.getInstance().reportRequestResult(request, item, sendPriority);
            } else {
                ReportTracker2.getInstance().reportRequestResult(request, item, sendPriority);
            }
            Logger.info(AppUtils.unscramble("EtvarpKrvOeEnsnTeToMtekUngicxnoacae eEepttkLni#p"));
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("EtvaringptxEeeeancnMo"), AppUtils.unscramble("siecncoLpEeinrttkkepvnTpaox teeK"), e);
        }
    }
}
