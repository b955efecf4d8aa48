/*
 * Tracks timed events from start to finish, keyed by a caller string, and reports each finished
 * one to the APM layer. startEventIfAbsent builds a record and parks it in the pending map.
 * setEventTiming and setEventDuration adjust a parked record, and finishEvent removes it, stamps
 * state, label and stop time, and passes it to ApmFacade.report. All calls share the one
 * instance's unsynchronized HashMap, and adjust or finish calls for a key that is not pending
 * report nothing.
 */
package com.netease.nimlib.report;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.apm.ApmFacade;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.constant.ActionKind;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.report.model.EventRecord;

import static app.util3.AppUtils.unscramble;

import java.util.HashMap;
import java.util.Map;

public class ApmEventRecorder {

    public static ApmEventRecorder getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * An entry lives from the first start for its key until finishEvent removes it.
     */
    private final Map<String, EventRecord> pendingEvents = new HashMap<>();

    public void startEventIfAbsent(String key, int type) {
        try {
            EventRecord record = EventRecord.create();
            // The NTP choice is stored on the record so finishEvent reads the stop time from the
            // same clock as the start time.
            boolean useNTP = ReportTimeUtil.isNtpEnabled();
            record.setNtpTime(useNTP);
            record.setStartTime(ReportTimeUtil.getTime(useNTP));
            record.setUserId(NimClient.getUserId());
            record.setAction(String.valueOf(ActionKind.Start.getValue()));
            record.setType(type);
            Logger.log(unscramble("sTUdtoEM rkErct=ro edalee psoaneavcnettvrlu") + record.toMap());
            // The record is built and logged even when the key is already pending, but only the
            // first start is kept, so a repeated start does not reset the start time.
            if (!pendingEvents.containsKey(key)) {
                pendingEvents.put(key, record);
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("RrlvarcateeEaueeogdonMspnU"), unscramble("sTUdtenrlectcExap oopaEkinvttar"), e);
        }
    }

    public void setEventTiming(String key, int type, long timestamp, long duration) {
        EventRecord record = pendingEvents.get(key);
        // Only a record whose duration is still zero or less is updated. If the first call passes
        // 200, later calls are ignored. If it passes -1, type and timestamp change but the
        // duration stays unset, so a later call can still apply.
        if (record != null && record.getDuration() <= 0) {
            record.setType(type);
            record.setTimestamp(timestamp);
            if (duration >= 0) {
                record.setDuration(duration);
            }
            // Resets the offset so setEventDuration measures from zero after this call.
            record.setOffset(0);
        }
    }

    public void setEventDuration(String key, long duration) {
        EventRecord record = pendingEvents.get(key);
        if (record != null) {
            // Stores the given value minus the stored offset. After setEventTiming reset it to 0,
            // passing 350 stores 350, and a second call with 500 stores 500 - 350 = 150.
            record.setOffset(duration - record.getOffset());
        }
    }

    public void finishEvent(String key, int state, String message) {
        try {
            Logger.log(unscramble("srpE eokds=aattltpv o nUcetTa") + state);
            // Removing before reporting means a second finish for the same key finds nothing and
            // reports once only.
            EventRecord record = pendingEvents.remove(key);
            if (record != null) {
                Logger.log(unscramble("srpE lnmokdmi tUeetpoooTvsynel at dpcta"));
                record.setState(state);
                record.setLabel(message);
                record.setStopTime(ReportTimeUtil.getTime(record.isNtpTime()));
                ApmFacade.report(unscramble("ndsesoirse_crm_uk"), record);
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("RrlvarcateeEaueeogdonMspnU"), unscramble("srpE ptcattplniavekEoeTcdoxnUo"), e);
        }
    }

    /**
     * The holder creates INSTANCE when the class is first used, and the JVM's class initialization
     * makes that creation happen once.
     */
    public static class SingletonHolder {
        private static final ApmEventRecorder INSTANCE = new ApmEventRecorder();

        public static ApmEventRecorder getInstance() {
            return INSTANCE;
        }
    }
}
