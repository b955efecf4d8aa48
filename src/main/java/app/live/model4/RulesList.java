package app.live.model4;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of reward icons with rules text. A key missing from the JSON leaves null or false.
 */
public final class RulesList {
   @SerializedName("list")
   private List<RewardIcon> list;
   @SerializedName("has_more")
   private boolean hasMore;

   public List<RewardIcon> getList() {
      return this.list;
   }

   public String getRules() {
      return this.rules;
   }

   public boolean getHasMore() {
      return this.hasMore;
   }

   @SerializedName("rules")
   private String rules;

}
