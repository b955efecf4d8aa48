/*
 * Tracks one timed action per caller-supplied id from creation to completion and hands the
 * finished record to ApmReporter. createEvent must run first: it stores an ActionEventModel in the
 * shared map, and every later call with that id (request start and end stamps, HTTP or socket
 * extension items, finishEvent) looks the model up and does nothing when it is absent. finishEvent
 * removes the model, so each createEvent yields at most one report. createEvent, finishEvent and
 * the two extension methods catch any Throwable and only log it, so a reporting failure never
 * reaches their caller.
 */
package com.netease.nimlib.report;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.ApmReporter;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.core.api.NimLog;
import com.netease.nimlib.report.extension.ExtensionItem;
import com.netease.nimlib.report.model.ActionEventModel;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.support.CollectionUtils;

import helper.ListHelper;
import app.util3.AppUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Collects action events by id and reports them when they finish.
 */
public class EventReporter {
    /**
     * Entries live from createEvent until finishEvent removes them; an id with no entry turns the
     * record and extension methods into no-ops.
     */
    private final Map<String, ActionEventModel> reports;

    /**
     * The shared instance is built when this holder class is first initialized, which the JVM does
     * once, on the first getInstance call.
     */
    public static class InstanceHolder {
        public static EventReporter getInstance() {
            return InstanceHolder.instance;
        }

        private static final EventReporter instance = new EventReporter();
    }

    public static EventReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The constructor is public, so instances besides the shared one can be created, each with its
     * own empty map.
     */
    public EventReporter() {
        this.reports = new HashMap<>();
    }

    /**
     * Request stamps always use System.currentTimeMillis, whatever NTP flag the event carries; the
     * HTTP extension later reads the start stamp and the socket extension reads the end stamp.
     */
    public void recordRequestStart(String id) {
        ActionEventModel actionEventModel = reports.get(id);
        if (actionEventModel != null) {
            actionEventModel.setRequestStartTime(System.currentTimeMillis());
        }
    }

    public void recordRequestEnd(String id) {
        ActionEventModel actionEventModel = reports.get(id);
        if (actionEventModel != null) {
            actionEventModel.setRequestEndTime(System.currentTimeMillis());
        }
    }

    public void createEvent(String id) {
        try {
            ActionEventModel eventModel = new ActionEventModel();
            boolean isNtpTime = ReportTimeUtil.isNtpEnabled();
            eventModel.setNtpTime(isNtpTime);

            // The start time is taken on the clock chosen by the NTP flag that is also saved on
            // the model.
            long startTime = ReportTimeUtil.getCurrentTime(isNtpTime);
            eventModel.setStartTime(startTime);
            eventModel.setUserId(SdkContext.getCurrentAccount());
            eventModel.setAction(AppUtils.decode("udpoal"));

            Logger.log(AppUtils.decode("sTNlvnlvo=toatpeeakdoddrUnalaEo ssMpErUct ento ") + eventModel.toMap());
            // put replaces any unfinished event already stored under this id, which is then
            // dropped without a report.
            this.reports.put(id, eventModel);
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("NlvarongptoEeeUansdMa"), AppUtils.decode("sTNlvEtacpecnaotiraxrUeknt stooEpd"), e);
        }
    }

    public void finishEvent(String id, int resCode) {
        try {
            Logger.log(AppUtils.decode("srooet=Tsd  apnecaapE UtlosttNvk") + resCode);
            // remove takes the event out before it is reported, so a second finishEvent for the
            // same id finds nothing and reports nothing.
            ActionEventModel actionEventModel = this.reports.remove(id);
            if (actionEventModel != null) {
                Logger.log(AppUtils.decode("srooeoittTsd   tkam pcEeeavsolnNdplpymUton"));
                actionEventModel.setState(resCode);
                // The stop time comes from ReportTimeUtil, as the start time did.
                long endTime = ReportTimeUtil.getCurrentTime(ReportTimeUtil.isNtpEnabled());
                actionEventModel.setStopTime(endTime);
                ApmReporter.report(AppUtils.decode("nso"), actionEventModel);
            }
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("NlvarongptoEeeUansdMa"), AppUtils.decode("srooexipNatposEctUnok TdnvctealEp"), e);
        }
    }


    public void addHttpExtension(String id, String url, int responseCode) {
        try {
            ActionEventModel actionEventModel = reports.get(id);
            if (actionEventModel != null) {

                // The extension list is created on the first item and set on the model, so later
                // items from either extension method go into the same list.
                List<ExtensionItem> extensions = actionEventModel.getExtension();
                if (extensions == null) {
                    extensions = new LinkedList<>();
                    actionEventModel.setExtension(extensions);
                }

                ExtensionItem extensionItem = new ExtensionItem();
                extensionItem.setName(url);
                extensionItem.setCode(responseCode);
                // The item is recorded with success false whatever the response code; its span
                // runs from the stored request-start stamp to now, e.g. a start of 1000 and a
                // current time of 1250 give a 250 ms window.
                extensionItem.setSuccess(false);
                extensionItem.setType(AppUtils.decode("HTTP"));
                long startTime = actionEventModel.getRequestStartTime();
                extensionItem.setStartTime(startTime);

                long endTime = System.currentTimeMillis();
                extensionItem.setEndTime(endTime);

                // A false return means the item equalled the last stored one and was dropped; it
                // is still logged below either way.
                if (!addExtensionIfChanged(extensions, extensionItem)) {
                    Logger.log(AppUtils.decode("uepE rsdsdeieorraNr aasUrtoopmlr o"));
                }

                Logger.log(AppUtils.decode("uepE rdsde=Narplrar o oUorotr") + extensionItem.toMap());
            }
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("NlvarongptoEeeUansdMa"), AppUtils.decode("uepE ppoartaloiNresEdrtcdoxnUo"), e);
        }
    }

    public void addSocketExtension(String id, int responseCode) {
        try {
            ActionEventModel actionEventModel = reports.get(id);
            if (actionEventModel != null) {

                List<ExtensionItem> extensions = actionEventModel.getExtension();
                if (extensions == null) {
                    extensions = new LinkedList<>();
                    actionEventModel.setExtension(extensions);
                }

                ExtensionItem extensionItem = new ExtensionItem();
                extensionItem.setName(AppUtils.decode("6_18"));
                extensionItem.setCode(responseCode);
                extensionItem.setSuccess(false);
                extensionItem.setType(AppUtils.decode("pctoolro"));
                // Unlike the HTTP item, the socket item's span starts at the request-end stamp and
                // ends at the current time.
                long requestEndTime = actionEventModel.getRequestEndTime();

                extensionItem.setStartTime(requestEndTime);

                long ntpTime = System.currentTimeMillis();
                extensionItem.setEndTime(ntpTime);

                if (!addExtensionIfChanged(extensions, extensionItem)) {
                    Logger.log(AppUtils.decode("ueQTfsero picsprrsdeaerrmlnneaurosio FseeiRtr arEk"));
                }

                Logger.log(AppUtils.decode("ueQTfseropicsprr lrRErairr eeodastern=nkuoeF ") + extensionItem.toMap());

            }
        } catch (Throwable e) {
            NimLog.e(AppUtils.decode("NlvarongptoEeeUansdMa"), AppUtils.decode("ueQTfserenFineEEitcen olaoxdkpciroespRarsrrtup"), e);
        }
    }

    /**
     * Appends the item unless it equals the one already at the end; returns false when skipped.
     */
    private boolean addExtensionIfChanged(List<ExtensionItem> extensionItems, ExtensionItem extensionItem) {

        // Callers always pass a non-null list. Only the last element is compared, through
        // ExtensionItem.equals, so items A, B, A are all kept while A, A keeps just one.
        if (CollectionUtils.isEmpty(extensionItems)) {
            extensionItems.add(extensionItem);
        } else {
            boolean isChanged = !((ExtensionItem) ListHelper.getItem(extensionItems, extensionItems.size() - 1)).equals(extensionItem);
            if (isChanged) {
                extensionItems.add(extensionItem);
            } else {
                return false;
            }
        }
        return true;
    }
}
