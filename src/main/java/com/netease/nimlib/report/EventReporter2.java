/*
 * Tracks one event at a time. createEvent starts a record on local (non-NTP) time with the current
 * account, the session id as trace id and the default type, and sends it at once as JSON.
 * finishEvent stamps the end time, sends the record again and clears it, while a failed finish
 * discards it without sending. With no open event the finish methods return false, and the record
 * lives in a plain field with no locking.
 */
package com.netease.nimlib.report;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.report.constant.EventType2;
import com.netease.nimlib.report.model.EventRecord;
import com.netease.nimlib.report.time.ReportTimeUtil;

import app.util3.AppUtils;

import org.json.JSONObject;

public class EventReporter2 {

    public static EventReporter2 getInstance() {
        return InstanceHolder.getInstance();
    }

    private EventRecord event;

    public static class InstanceHolder {
        private static final EventReporter2 INSTANCE = new EventReporter2();

        public static EventReporter2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Any open event is replaced without being finished. The record is sent here before any end
     * time is set. Returns false if building or sending throws, and the field may already hold the
     * new record then.
     */
    public boolean createEvent() {
        try {
            event = new EventRecord();
            event.setNtpTime(false);

            event.setUserId(NimClient.getCurrentAccount());
            event.setTraceId(PushManager.getInstance().getSessionId());

            long createTime = ReportTimeUtil.currentTime(false);
            event.setBeginTime(createTime);
            event.applyType(EventType2.DEFAULT);
            Logger.logReport(AppUtils.unscramble("Pyen tkto=Sngac5esveTedhMtvlcrE trmannaE rs1ua ") + event.toMap());
            IpcClient.sendEventJson(toJson(event));
            return true;
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PyenucMrEaSanetnghvs"), AppUtils.unscramble(" tktxiac5esa1tTnoEcrpertvEn "), t);
            return false;
        }
    }

    /**
     * The response code is only logged; the result depends on succ alone, through finishEvent.
     */
    public boolean finishEventCode(boolean succ, int responseCode) {
        if (event == null) {
            return false;
        }
        Logger.logReport(AppUtils.unscramble("Pyen TE5SsucMrreiesvgpnu=Eec  nttstacnk scoSs1hava") + succ + AppUtils.unscramble(",ec = d o") + responseCode);
        return finishEvent(succ, AppUtils.unscramble(""));
    }

    /**
     * On failure, extra is logged, the event is dropped unsent and false is returned. On success,
     * the end time uses the event's own NTP flag, the event is sent and then cleared. If that
     * throws, the event stays open and false is returned, so a later call can retry.
     */
    public boolean finishEvent(boolean succ, String extra) {
        if (event == null) {
            return false;
        }
        if (!succ) {
            Logger.logReport(AppUtils.unscramble("Pyen TE5rsEasanrhnertrcgc Sakotp,r1Meovnteuv") + extra);
            event = null;
            return false;
        }
        Logger.logReport(AppUtils.unscramble("Pyen TE5SsucMrreiesvgpnu=Eec  nttstacnk scoSs1hava") + succ + AppUtils.unscramble(",ci rneos=tp di ") + extra);
        try {
            event.setEndTime(ReportTimeUtil.currentTime(event.isNtpTime()));
            Logger.logReport(AppUtils.unscramble("Pyen TE5d ntepv  SMsc1=Egamsarocttvkuohnraelne") + event.toMap());
            IpcClient.sendEventJson(toJson(event));
            event = null;
            return true;
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PyenucMrEaSanetnghvs"), AppUtils.unscramble(" TE5copv toexsker1tEcniatpn"), t);
        }
        return false;
    }

    /**
     * Key and priority sit at the top level, and user, trace id, action and both times are nested
     * in one object. Returns null on error, and that null is what sendEventJson then receives.
     */
    private String toJson(EventRecord event) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(AppUtils.unscramble("eKnetyve"), event.getEventKey());
            jsonObj.put(AppUtils.unscramble("pioiryrt"), event.getPriority());
            JSONObject content = new JSONObject();
            content.put(AppUtils.unscramble("ui_ders"), event.getUserId());
            content.put(AppUtils.unscramble("t_caedri"), event.getTraceId());
            content.put(AppUtils.unscramble("anciot"), event.getAction());
            content.put(AppUtils.unscramble("sb_ygmeen_ciint"), event.getBeginTime());
            content.put(AppUtils.unscramble("seict_e_dmnny"), event.getEndTime());
            jsonObj.put(AppUtils.unscramble("evnte"), content);
            String json = jsonObj.toString();
            Logger.logReport(AppUtils.unscramble("Pyen vs nteEosvge canuMthrna=enEgJSt") + json);
            return json;
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("PyenucMrEaSanetnghvs"), AppUtils.unscramble(" vsxitJcnnEgotto eEnpee"), t);
        }
        return null;
    }

}
