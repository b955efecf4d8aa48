/*
 * Holds four integer room counters that Gson fills from snake_case JSON keys, and gives them value
 * semantics over all four fields. A key missing from the JSON leaves its field at zero. Only three
 * of the counters have getters; specie is read only by equals, hashCode and toString.
 */
package app.live.event;

import com.google.gson.annotations.SerializedName;

import app.util3.HashHelper;
import app.strings.CharAppender;
import app.text.IntAppender;
import app.util3.AppUtils;

import java.io.Serializable;

public final class RoomStats implements Serializable {

    @SerializedName("gift_specie")
    private int giftSpecie = 0;
    @SerializedName("viewer_cnt")
    private int viewerCount = 0;
    @SerializedName("duration_sec")
    private int durationSec = 0;
    @SerializedName("specie")
    private int specie = 0;

    public final int getDurationSec() {
        return durationSec;
    }

    public final int getGiftSpecie() {
        return giftSpecie;
    }

    public final int getViewerCount() {
        return viewerCount;
    }

    /**
     * The class is final, so instanceof admits only RoomStats; null fails the instanceof check and
     * returns false.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RoomStats)) {
            return false;
        }
        RoomStats roomStats = (RoomStats) object;
        if (this.durationSec != roomStats.durationSec) {
            return false;
        }
        if (this.giftSpecie != roomStats.giftSpecie) {
            return false;
        }
        if (this.specie != roomStats.specie) {
            return false;
        }
        return this.viewerCount == roomStats.viewerCount;
    }

    public final int hashCode() {
        // Feeds the fields through HashHelper.combineInt with multiplier 31, in the order
        // durationSec, giftSpecie, specie, viewerCount; these are the same four fields equals
        // compares, so equal stats get equal hashes.
        return Integer.hashCode(this.viewerCount) + HashHelper.combineInt(this.specie, HashHelper.combineInt(this.giftSpecie, Integer.hashCode(this.durationSec) * 31, 31), 31);
    }

    /**
     * Appends each field's value with fixed label text through the helper appenders, ending with
     * viewerCount and a closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("PidtrnuetuShEdevyoEas(Liint=nc"));
        IntAppender.appendIntAndText(sb, this.durationSec, ",tiicf=epegS ");
        IntAppender.appendIntAndText(sb, this.giftSpecie, ",cs=e eip");
        IntAppender.appendIntAndText(sb, this.specie, ",wuvC oe=tirne");
        return CharAppender.appendIntAndChar(sb, this.viewerCount, ')');
    }
}
