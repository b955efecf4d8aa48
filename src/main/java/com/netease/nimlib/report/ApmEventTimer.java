/*
 * Keeps timed records keyed by a caller string and reports each finished one through ApmFacade.
 * startEvent creates a record and stores the key as its label. setEventTime and updateEventTimes
 * change a pending record, and finishEvent removes it, sets state and stop time, and reports it.
 * The single shared instance holds the pending map without locking, and calls for a key that is
 * not pending change nothing.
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

public class ApmEventTimer {

    public static ApmEventTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    private final Map<String, EventRecord> pendingEvents = new HashMap<>();

    public void startEvent(String key, int type) {
        try {
            EventRecord record = EventRecord.create();
            boolean useNTP = ReportTimeUtil.isNtpEnabled();
            record.setNtpTime(useNTP);
            record.setStartTime(ReportTimeUtil.getTime(useNTP));
            record.setUserId(NimClient.getUserId());
            record.setAction(String.valueOf(ActionKind.Begin.getValue()));
            record.setType(type);
            // The key also becomes the record's label, so finishEvent needs no message of its own.
            record.setLabel(key);
            Logger.log(unscramble("sTDoeecnetanvsEo ca edrwtv kneadrtrlE=ulooMrt") + record.toMap());
            // put replaces any record already pending under this key, so a repeated start restarts
            // the event and the earlier record is never reported.
            pendingEvents.put(key, record);
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("RrwdtgooEaeDvacaenMenouslnre"), unscramble("sTDoexirkatpaoEctwnoc tdnvaterlEn"), e);
        }
    }

    public void setEventTime(String key, long time) {
        EventRecord record = pendingEvents.get(key);
        if (record != null) {
            // Overwrites the duration on every call with no guard, so the last call before
            // finishEvent wins.
            record.setDuration(time);
        }
    }

    public void finishEvent(String key, int state) {
        try {
            Logger.log(unscramble("sronE eokwvt cln aospoaNeTtDt=sdta") + state);
            // Removing first means finishing the same key twice reports only once.
            EventRecord record = pendingEvents.remove(key);
            if (record != null) {
                Logger.log(unscramble("sronE lnmokwvosepsam tcodtTlepDtydoo nNaeit "));
                record.setState(state);
                // The stop time uses the clock chosen at start, so start and stop times stay
                // comparable.
                record.setStopTime(ReportTimeUtil.getTime(record.isNtpTime()));
                ApmFacade.report(unscramble("ndsesoirse_crm_uk"), record);
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("RrwdtgooEaeDvacaenMenouslnre"), unscramble("sronE ptcodEiTDvcosetkaowxNeoapltnn"), e);
        }
    }

    public void updateEventTimes(String key, long offset, long timestamp) {
        EventRecord record = pendingEvents.get(key);
        if (record != null) {
            // The offset is stored as the difference from the previous value. From 0, a call with
            // 120 stores 120, and a later call with 300 stores 300 - 120 = 180. The timestamp is
            // simply overwritten.
            record.setOffset(offset - record.getOffset());
            record.setTimestamp(timestamp);
        }
    }

    public static class SingletonHolder {
        private static final ApmEventTimer INSTANCE = new ApmEventTimer();

        public static ApmEventTimer getInstance() {
            return INSTANCE;
        }
    }
}
