/*
 * Carries seven on/off switches, each read from its own JSON key and false when a Kotlin caller
 * omits that argument. Parcelize makes the class Parcelable, so the whole set can travel in a
 * Bundle or Intent. Equality compares every flag, and hashCode folds all seven in declaration
 * order, so changing any single flag changes what counts as equal.
 */
package com.normetra.app.live.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import strings.StringDecoder

@Parcelize
data class LiveFuncCtrl(@SerializedName(value = "gift_box") val giftBox: Boolean = false,
                        //是否显示礼物盒子按钮
                        @SerializedName(value = "game") val game: Boolean = false,//是否显示游戏按钮
                        @SerializedName(value = "super_win") val superWin: Boolean = false,
                        @SerializedName(value = "banner") val banner: Boolean = false,//是否显示banner
                        @SerializedName(value = "game_banner") val gameBanner: Boolean = false,//是否显示游戏banner
                        @SerializedName(value = "wish_gift") val wishGift: Boolean = false,//是否显示心愿礼物功能
                        @SerializedName(value = "coin_rank") val coinRank: Boolean = false,//金币排行榜
) : Parcelable {

   /**
    * Joins text from StringDecoder.decode with each flag in declaration order, then closes with a
    * parenthesis.
    */
   override fun toString(): String = StringDecoder.decode("Lurf=n(oFgitxleBtvCic") + giftBox +
      StringDecoder.decode(",em=ga ") + game +
      StringDecoder.decode(",e=rsni pWu") + superWin +
      StringDecoder.decode(",nb=r nea") + banner +
      StringDecoder.decode(",eeanm=nargB ") + gameBanner +
      StringDecoder.decode(",h=Gwtf sii") + wishGift +
      StringDecoder.decode(",n=Rckn iao") + coinRank + ')'

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LiveFuncCtrl) return false

      // Returns false at the first flag that differs; the order of the checks does not affect the
      // result.
      if (giftBox != other.giftBox) return false
      if (game != other.game) return false
      if (superWin != other.superWin) return false
      if (banner != other.banner) return false
      if (gameBanner != other.gameBanner) return false
      if (wishGift != other.wishGift) return false
      if (coinRank != other.coinRank) return false

      return true
   }

   override fun hashCode(): Int {
      // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so with only giftBox true
      // the fold starts at 1231.
      var result = giftBox.hashCode()
      // Each later step multiplies by 31 and adds the next flag's hash: 1231*31 + 1237 = 39398
      // when game is false.
      result = 31 * result + game.hashCode()
      result = 31 * result + superWin.hashCode()
      result = 31 * result + banner.hashCode()
      result = 31 * result + gameBanner.hashCode()
      result = 31 * result + wishGift.hashCode()
      result = 31 * result + coinRank.hashCode()
      return result
   }
}
