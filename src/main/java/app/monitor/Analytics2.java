/*
 * Builds analytics events and flushes each one through Logs.Defaults with the arguments false and
 * 3. Each event carries caller-supplied values plus the account, channel, live and source-type
 * values read from Analytics fields at send time. sendWithDefaults masks selected arguments and
 * then calls sendEvent. sendSimple fills in fixed values and then calls sendStatus, so each
 * wrapper shares the code path of the method it calls.
 */
package app.monitor;

import app.analytics2.EventBuilder;
import com.normetra.app.live.tracking.EventParams;
import app.log.Logs;
import trackparams.StringParam;
import app.live.dispatch.DiagnosticsInitializer;
import V2.ErrorDispatcher;
import app.util3.AppUtils;

public final class Analytics2 {


    public static void sendEvent(boolean connected, MatchMode rtmpStats, int internalSettings, String audioGroup, String audioCount, String frameDrop) {
        // The event name depends only on connected: one of two fixed names is unscrambled on each
        // call.
        String status = AppUtils.unscramble(connected ? "psoum_p_hokr" : "pvoim_l_eokr");
        // A null rtmpStats is allowed and gives a null country value rather than an exception.
        String country = rtmpStats != null ? rtmpStats.getKey() : null;
        // rtt is the decimal text of internalSettings, so 250 becomes "250".
        String rtt = String.valueOf(internalSettings);

        EventBuilder pm = new EventBuilder(status);
        EventParams.putTwoEntries("stgea", pm, country, "code", audioGroup);
        pm.putParam(AppUtils.unscramble("arnuoh_dci"), Analytics.accountId);
        pm.putParam(AppUtils.unscramble("ri_domo"), Analytics.channelId);
        ErrorDispatcher.addParams(pm, AppUtils.unscramble("li_dvei"), Analytics.liveId, "ssttua", rtt);
        EventParams.putTwoEntries("tga", pm, audioCount, "e_rgsrrmo", frameDrop);
        pm.putParam(AppUtils.unscramble("mtdepo_ye"), String.valueOf(Analytics.sourceType));
        // All parameters must be added before this flush, because nothing later in the method
        // touches pm.
        Logs.Defaults.flush(pm, false, 3);
    }

    /**
     * Each set bit of defaultFlags replaces one argument. Bit 1 forces connected to true, 2 nulls
     * rtmpStats, 4 zeroes internalSettings, and 8, 16 and 32 swap audioGroup, audioCount and
     * frameDrop for the unscrambled empty string. For example, defaultFlags 6 sends a null country
     * and rtt "0" and keeps the rest. Unset bits pass the caller's value through.
     */
    public static void sendWithDefaults(boolean connected, MatchMode rtmpStats, int internalSettings, String audioGroup, String audioCount, String frameDrop, int defaultFlags) {
        sendEvent(
                (defaultFlags & 1) != 0 ? true : connected,
                (defaultFlags & 2) != 0 ? null : rtmpStats,
                (defaultFlags & 4) != 0 ? 0 : internalSettings,
                (defaultFlags & 8) != 0 ? AppUtils.unscramble("") : audioGroup,
                (defaultFlags & 16) != 0 ? AppUtils.unscramble("") : audioCount,
                (defaultFlags & 32) != 0 ? AppUtils.unscramble("") : frameDrop
        );
    }


    public static void sendStatus(int rtmpStats, String internalSettings, int micSettings, String audioGroup, String audioCount) {
        EventBuilder pm = new EventBuilder(AppUtils.unscramble("p_tbiedvne_ik"));
        pm.putParam(AppUtils.unscramble("stgea"), String.valueOf(internalSettings));
        // The key for micSettings is the value that putIntAndDecode returns after it is given
        // rtmpStats, pm and two field names, so that call runs before micSettings is added.
        pm.putParam(DiagnosticsInitializer.putIntAndDecode(rtmpStats, pm, AppUtils.unscramble("ssttua"), "rteuls"), String.valueOf(micSettings));
        pm.putParam(AppUtils.unscramble("tthieoandcgu_rar_"), audioGroup);
        // Likewise, the key for accountId is the value StringParam.put returns after it is given
        // audioCount and pm.
        pm.putParam(StringParam.put("e_rgsrrmo", pm, audioCount, "arnuoh_dci"), Analytics.accountId);
        pm.putParam(AppUtils.unscramble("ri_domo"), Analytics.channelId);
        pm.putParam(AppUtils.unscramble("li_dvei"), Analytics.liveId);
        pm.putParam(AppUtils.unscramble("mtdepo_ye"), String.valueOf(Analytics.sourceType));
        Logs.Defaults.flush(pm, false, 3);
    }


    /**
     * The arguments are reordered. systemLogs becomes sendStatus's rtmpStats and instance becomes
     * its internalSettings. micSettings is fixed at 1, logUploader fills audioGroup, and
     * audioCount gets the unscrambled empty string.
     */
    public static void sendSimple(String instance, int systemLogs, String logUploader) {
        sendStatus(systemLogs, instance, 1, logUploader, AppUtils.unscramble(""));
    }

}
