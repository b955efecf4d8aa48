/*
 * Holds two static ids, with activeId preferring the secondary one whenever it is non-empty, and
 * logs both ids after every update.
 */
package app.diagnostics;

import com.normetra.app.live.diagnostics.MessageFilter;
import app.text.StringFieldAppender;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class LogConfig2 {
    public static String primaryId = AppUtils.unscramble("");
    public static String secondaryId = AppUtils.unscramble("");

    public LogConfig2() {
    }

    public static String activeId() {
        return secondaryId.length() > 0 ? secondaryId : primaryId;
    }

    /**
     * Bit 1 of bitMask discards primary and bit 2 discards secondary; a discarded or null argument
     * keeps the stored id. For example, setIds("a", "b", 2) sets only primaryId, to "a".
     */
    public static void setIds(String primary, String secondary, int bitMask) {
        if ((bitMask & 1) != 0) {
            primary = null;
        }
        if ((bitMask & 2) != 0) {
            secondary = null;
        }
        if (primary != null) {
            primaryId = primary;
        }
        if (secondary != null) {
            secondaryId = secondary;
        }
        Logger2 logger = Logger2.logger;
        String tag = AppUtils.unscramble("SFecoerrHenmpel");
        StringBuilder building = new StringBuilder();
        building.append(AppUtils.unscramble("prg=maFoe"));
        StringFieldAppender.appendField(building, primaryId, ",pnmetid=edornnFe");
        MessageFilter.appendAndLog(building, secondaryId, logger, tag);
    }

    public static void clearSecondaryIfDisabled() {
        // When CallMonitor's running flag is false, secondaryId is reset to its initial value.
        boolean disabled = !CallMonitor.Holder.getInstance().running.get();
        if (disabled) {
            secondaryId = AppUtils.unscramble("");
        }
    }
}
