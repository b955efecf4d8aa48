/*
 * Serializable countdown value that pairs a fallback remaining time with an absolute end
 * timestamp, compared by both fields. getRemainSeconds prefers the timestamp, measured against the
 * device clock shifted by ServerTimeSync.offsetMillis, and never returns more than remainTime.
 * Each timestamp-based call also builds a message with the inputs and the result and hands it,
 * with a tag, to Logger2.INSTANCE.
 */
package app.live.model4;

import java.io.Serializable;

import app.upload2.ServerTimeSync;
import app.imageload.FieldPrinter;
import app.util3.Logger2;
import app.util3.AppUtils;
import app.chat.compose.ListAppender;

public final class RemainTimeInfo implements Serializable {

    private int remainTime;

    /**
     * Whole seconds on the same scale as the corrected clock divided by 1000; zero or negative
     * turns timestamp use off.
     */
    private int endTimestamp;

    public RemainTimeInfo(int remainTime, int endTimestamp) {
        this.remainTime = remainTime;
        this.endTimestamp = endTimestamp;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemainTimeInfo))  return false;
        RemainTimeInfo other = (RemainTimeInfo)o;
        if (this.remainTime != other.remainTime) return false;
        if (this.endTimestamp != other.endTimestamp) return false;
        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.remainTime);
        return result * 31 + Integer.hashCode(this.endTimestamp);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("Pm(ieorTReiTaonmK=imme"));
        FieldPrinter.appendField(builder, this.remainTime, ",Tt mpi=sdnemea");
        return ListAppender.appendAndClose(builder, this.endTimestamp, ')');
    }

    // Seconds left until endTimestamp on the server-corrected clock, capped at remainTime.
    public final int getRemainSeconds() {
        // With no usable end timestamp, the stored remainTime is returned as is, with no clock
        // read and no message built.
        if (this.endTimestamp <= 0) {
            return this.remainTime;
        } else {
            long now = System.currentTimeMillis();
            // Corrected milliseconds are truncated to whole seconds before the subtraction.
            // Example: endTimestamp 1000100 and corrected now 1000040500 ms give 1000100 - 1000040
            // = 60.
            int remaining = (int)(this.endTimestamp - (now + ServerTimeSync.offsetMillis) / 1000);
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("PmKiooTeRm");
            StringBuilder builder = new StringBuilder();
            builder.append(AppUtils.unscramble("gannamRu neorilwetiCToetdm="));
            FieldPrinter.appendField(builder, this.remainTime, " iansetT=pdemm");
            logger.d(tag, builder.append(this.endTimestamp).append(AppUtils.unscramble(" =dffi")).append(remaining)
                    .append(AppUtils.unscramble(" emluTlre=icitnMsri")).append(System.currentTimeMillis())
                    .append(AppUtils.unscramble(" ii=efTmx")).append(ServerTimeSync.offsetMillis).toString());
            // Examples: remaining 60 with remainTime 90 gives 60, and with remainTime 30 gives 30;
            // an end already past gives a negative value, which min passes through.
            return Math.min(remaining, this.remainTime);
        }
    }



    public static final int $stable = 8;
}
