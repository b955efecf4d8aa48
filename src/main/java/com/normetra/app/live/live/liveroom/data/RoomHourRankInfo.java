/*
 * Holds hourly-rank data for a room, filled by Gson from "rank", "score_to_upgrade" and "switch".
 * All three fields take part in equals, hashCode, toString and the parcel. The boolean travels
 * through the parcel as an int so that both sides use plain int reads and writes.
 */
package com.normetra.app.live.live.liveroom.data;

import app.coroutine.BooleanAppender;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util3.HashHelper;
import app.util3.AppUtils;

import app.imageload.GlideOptionsFactory;

public final class RoomHourRankInfo implements Parcelable {
   public static final int $stable = 0;
   @SerializedName("rank")
   private final int rank;
   @SerializedName("score_to_upgrade")
   private final int scoreToUpgrade;
   /**
    * Named switch_ because switch is a reserved word in Java. SerializedName keeps the JSON key as
    * "switch".
    */
   @SerializedName("switch")
   private final boolean switch_;

   public static final Creator<RoomHourRankInfo> CREATOR = new RoomHourRankInfoCreator();

   public RoomHourRankInfo(int rank, int scoreToUpgrade, boolean switch_) {
      this.rank = rank;
      this.scoreToUpgrade = scoreToUpgrade;
      this.switch_ = switch_;
   }

   @Override
   public final int hashCode() {
      // Starts from rank times 31, folds in scoreToUpgrade through HashHelper, then adds the
      // boolean's hash. It uses the same three fields as equals, so equal objects hash alike.
      int result = Integer.hashCode(this.rank) * 31;
      int combined = HashHelper.combineInt(this.scoreToUpgrade, result, 31);
      return Boolean.hashCode(this.switch_) + combined;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final boolean isSwitchOn() {
      return this.switch_;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(AppUtils.unscramble("RonokHkroaaufm(Ro=rnnI"));
      GlideOptionsFactory.appendIntAndText(sb, this.rank, ",rpeog o=UcdasTre");
      GlideOptionsFactory.appendIntAndText(sb, this.scoreToUpgrade, ",ts=h icw");
      return BooleanAppender.appendAndBuild(sb, this.switch_, ')');
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof RoomHourRankInfo)) {
         return false;
      }
      RoomHourRankInfo info = (RoomHourRankInfo) obj;
      if (this.rank != info.rank) {
         return false;
      }
      if (this.scoreToUpgrade != info.scoreToUpgrade) {
         return false;
      }
      return this.switch_ == info.switch_;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.rank);
      dest.writeInt(this.scoreToUpgrade);
      // Stored as 1 or 0. createFromParcel treats any nonzero int as true.
      dest.writeInt(this.switch_ ? 1 : 0);
   }

   public RoomHourRankInfo() {
      this(0, 0, false);
   }

   public static final class RoomHourRankInfoCreator implements Creator<RoomHourRankInfo> {
      @Override
      public final RoomHourRankInfo createFromParcel(Parcel parcel) {
         // Java evaluates arguments from left to right, so the three reads happen in the order
         // rank, scoreToUpgrade, switch, which matches writeToParcel.
         return new RoomHourRankInfo(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
      }

      @Override
      public final RoomHourRankInfo[] newArray(int size) {
         return new RoomHourRankInfo[size];
      }
   }
}
