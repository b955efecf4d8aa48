/*
 * Gson-mapped value carrying one int read from match_time. The constructor sets 0, which remains
 * when the key is absent. Equality and hash use only that int, and toString appends a fixed
 * prefix, the value and ')' through HashHelper.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;

import app.util3.AppUtils;
import app.util3.HashHelper;

public final class MatchInfo {
   @SerializedName("match_time")
   private final int matchTime;

   public MatchInfo() {
      this.matchTime = 0;
   }

   public final int getMatchTime() {
      return this.matchTime;
   }

   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof MatchInfo)) return false;
      MatchInfo other = (MatchInfo)o;
      if (this.matchTime != other.matchTime) return false;
      return true;
   }

   public int hashCode() {
      return Integer.hashCode(this.matchTime);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      String prefix = AppUtils.unscramble("PmcoceohmioItKnhL(Rau=mafTn");
      return HashHelper.appendAndClose(builder.append(prefix), this.matchTime, ')');
   }
}
