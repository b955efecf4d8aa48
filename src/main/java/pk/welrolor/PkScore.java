/*
 * Carries a pair of scores, one for this side and one for the target, read from JSON keys by Gson
 * and compared by value.
 */
package pk.welrolor;

import app.imageload.GlideOptionsFactory;
import app.util3.AppUtils;
import pay.LongFieldAppender;

import com.google.gson.annotations.SerializedName;
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd;

public final class PkScore extends NotificationCmd {
    @SerializedName("pk_me_score")
    private final int meScore;
    @SerializedName("pk_target_score")
    private final int targetScore;

    /**
     * The no-argument constructor starts both scores at 0, so a JSON message missing a key reports
     * 0 for it.
     */
    public PkScore() {
        this.meScore = 0;
        this.targetScore = 0;
    }

    public final int getTargetScore() {
        return this.targetScore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PkScore)) {
            return false;
        }
        PkScore pkScore = (PkScore) other;
        if (this.meScore != pkScore.meScore) {
            return false;
        }
        return this.targetScore == pkScore.targetScore;
    }

    @Override
    public final int hashCode() {
        // Same as 31 * meScore + targetScore: scores 2 and 5 give 67, consistent with equals
        // comparing both fields.
        return Integer.hashCode(this.targetScore) + (Integer.hashCode(this.meScore) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("PrndeoShmleeCfKgSc(re=kaCpcoS"));
        GlideOptionsFactory.appendIntAndText(sb, this.meScore, ",aS=rokcTeterpg ");
        return LongFieldAppender.appendIntAndChar(sb, this.targetScore, ')');
    }

    public final int getMeScore() {
        return this.meScore;
    }
}
