/*
 * Gson-mapped rank and score pair compared by value. The constructor starts both at 0, and these
 * values are kept when their keys are absent. toString writes a fixed prefix, the rank with a
 * field label through FieldPrinter, then the score and ')' through ListAppender.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;

import app.imageload.FieldPrinter;
import app.util3.AppUtils;
import app.chat.compose.ListAppender;

public final class RankScore {

    public RankScore() {
        this.rank = 0;
        this.score = 0;
    }

    public final int getRank() {
        return this.rank;
    }

    public final int getScore() {
        return this.score;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RankScore))  return false;
        RankScore RankScore = (RankScore)o;
        if (this.rank != RankScore.rank) return false;
        if (this.score != RankScore.score)  return false;
        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.rank);
        // Example: rank 3 and score 10 give 3*31 + 10 = 103; rank 0 and score 103 give the same
        // hash but are not equal.
        return result * 31 + Integer.hashCode(this.score);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("IafninkcrmaItny(=o"));
        FieldPrinter.appendField(builder, this.rank, ",rcso= e");
        return ListAppender.appendAndClose(builder, this.score, ')');
    }

    @SerializedName("rank")
    private final int rank;
    @SerializedName("score")
    private final int score;
}
