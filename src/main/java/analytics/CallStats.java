/*
 * Sends two transfer events and one list event. Each method builds an EventBuilder, adds its
 * parameters two at a time with EventParams.putTwoEntries, and flushes it through Logs.Defaults.
 */
package analytics;

import app.util3.AppUtils;

import app.log.Reporter;
import app.log.Logs;
import app.analytics2.EventBuilder;

import com.normetra.app.live.tracking.EventParams;

public final class CallStats {

    public static void reportTransfer(final String fromId, final String fromNickName, final String toId, final String toNickName) {

        final EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("tlbkcaci_"));
        EventParams.putTwoEntries("f_rbaitts", eventBuilder, fromId, "sdetno_bca", fromNickName);
        EventParams.putTwoEntries("t_ibahdtr", eventBuilder, toId, "stetce_bla", toNickName);
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    public static void reportSimpleTransfer(final String fromId, final String fromNickName, final String toNickName) {
        // Sends the same event as reportTransfer, with a fixed to-id in place of a caller-supplied
        // one.
        reportTransfer(fromId, fromNickName, AppUtils.unscramble(""), toNickName);
    }

    /**
     * The four parameters go in as two pairs: list with fromId, then fromNickName with toId.
     */
    public static void reportList(final String list, final String fromId, final String fromNickName, final String toId) {
        final EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("lsswoi_ht"));
        EventParams.putTwoEntries("list", eventBuilder, list, "f_rbaitts", fromId);
        EventParams.putTwoEntries("sdetno_bca", eventBuilder, fromNickName, "t_ibahdtr", toId);

        Logs.Defaults.flush(eventBuilder, false, 3);
    }
}
