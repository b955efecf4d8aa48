/*
 * Holds six immutable audience counters, user and anchor counts in three pairs, filled from JSON
 * keys through Gson's SerializedName mapping and compared by value. The no-arg constructor zeroes
 * every field, so a counter whose key is absent from the payload stays 0 after Gson fills the
 * object. equals, hashCode and toString all use the six fields in declaration order.
 */
package app.live.notify2;

import com.google.gson.annotations.SerializedName;

import app.imageload.FieldPrinter;
import app.util3.AppUtils;
import app.util3.HashHelper;
import pay.CharFieldHelper;

/**
 * Unlike the command classes beside it, this type extends nothing, so NotificationParser.parse,
 * which only returns NotificationCmd types, never produces it directly.
 */
public final class AudienceCounts {

    @SerializedName("sa_user")
    private final int saUser;

    @SerializedName("sa_anchor")
    private final int saAnchor;

    @SerializedName("ww_user")
    private final int wwUser;

    @SerializedName("ww_anchor")
    private final int wwAnchor;

    @SerializedName("live_user")
    private final int liveUser;

    @SerializedName("live_anchor")
    private final int liveAnchor;

    /**
     * The fields are final, so this constructor is the only place Java code assigns them; setting
     * 0 gives each counter a defined default before any JSON value is written over it.
     */
    public AudienceCounts() {
        saUser = 0;
        saAnchor = 0;
        wwUser = 0;
        wwAnchor = 0;
        liveUser = 0;
        liveAnchor = 0;
    }

    public final int getSaUser() {
        return saUser;
    }

    public final int getLiveUser() {
        return liveUser;
    }

    public final int getSaAnchor() {
        return saAnchor;
    }

    public final int getWwAnchor() {
        return wwAnchor;
    }

    public final int getWwUser() {
        return wwUser;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this instanceof test accepts only this exact type and equals
        // stays symmetric.
        if (!(o instanceof AudienceCounts)) {
            return false;
        }
        AudienceCounts other = (AudienceCounts) o;
        // Fields are checked in declaration order and the first mismatch returns false; a new
        // field must be added both here and in hashCode, or two equal objects could hash
        // differently.
        if (saUser != other.saUser) {
            return false;
        }
        if (saAnchor != other.saAnchor) {
            return false;
        }
        if (wwUser != other.wwUser) {
            return false;
        }
        if (wwAnchor != other.wwAnchor) {
            return false;
        }
        if (liveUser != other.liveUser) {
            return false;
        }
        return liveAnchor == other.liveAnchor;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with saUser times 31, then passes each later field, the running result
        // and the factor 31 to HashHelper.combine; liveAnchor is added at the end without a
        // multiplier.
        int result = Integer.hashCode(saUser) * 31;
        result = HashHelper.combine(saAnchor, result, 31);
        result = HashHelper.combine(wwUser, result, 31);
        result = HashHelper.combine(wwAnchor, result, 31);
        result = HashHelper.combine(liveUser, result, 31);
        return Integer.hashCode(liveAnchor) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("DCIselsa=i(ansnrooyfui_"));
        FieldPrinter.appendInt(builder, saUser, ",ar_=casno h");
        FieldPrinter.appendInt(builder, saAnchor, ",u e_ws=wr");
        FieldPrinter.appendInt(builder, wwUser, ",ar_=cwwno h");
        FieldPrinter.appendInt(builder, wwAnchor, ",erv=uil_e s");
        FieldPrinter.appendInt(builder, liveUser, ",ehln cv=riao_");
        // liveAnchor, the last field, goes to CharFieldHelper.appendAndBuild together with the
        // closing ')' character, and that call yields the returned string.
        return CharFieldHelper.appendAndBuild(builder, liveAnchor, ')');
    }

    public final int getLiveAnchor() {
        return liveAnchor;
    }

}
