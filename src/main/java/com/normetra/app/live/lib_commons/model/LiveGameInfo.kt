/*
 * Describes one game entry read from JSON, with its id, name, icon, page URL and two background
 * URLs as mutable properties. Five of them are nullable and default to null, while
 * themeBgOutsideUrl is non-null with no default, so Kotlin callers must always pass it.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import strings.StringDecoder

/**
 * id:游戏id
 * name:游戏名字
 * icon:游戏图标
 * url:游戏URL
 * bg_url:游戏背景Url
 * theme_bg_outside_url:游戏主题外部背景Url
 */
data class LiveGameInfo(
   @SerializedName("id") var id: String? = null,
   @SerializedName("name") var name: String? = null,
   @SerializedName("icon") var icon: String? = null,
   @SerializedName("url") var url: String? = null,
   @SerializedName("bg_url") var bgUrl: String? = null,
   @SerializedName("theme_bg_outside_url") var themeBgOutsideUrl: String
) {
   /**
    * Alternates text from StringDecoder.decode with each property, in constructor order, and ends
    * with a closing parenthesis.
    */
   override fun toString(): String =
      StringDecoder.decode("Laf=m(eoGdnIivei") + id +
         StringDecoder.decode(",em=na ") + name +
         StringDecoder.decode(",no=ic ") + icon +
         StringDecoder.decode(",= rlu") + url +
         StringDecoder.decode(",rgbU= l") + bgUrl +
         StringDecoder.decode(",mue Bi=gUedelstrhOt") + themeBgOutsideUrl + ')'

   /**
    * Stops at the first differing property; String comparison here is by content, so separate
    * instances with equal text match.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LiveGameInfo) return false

      if (id != other.id) return false
      if (name != other.name) return false
      if (icon != other.icon) return false
      if (url != other.url) return false
      if (bgUrl != other.bgUrl) return false
      if (themeBgOutsideUrl != other.themeBgOutsideUrl) return false

      return true
   }

   /**
    * The five nullable fields add 0 when null, while themeBgOutsideUrl is hashed directly because
    * its type rules out null.
    */
   override fun hashCode(): Int {
      var result = id?.hashCode() ?: 0
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (icon?.hashCode() ?: 0)
      result = 31 * result + (url?.hashCode() ?: 0)
      result = 31 * result + (bgUrl?.hashCode() ?: 0)
      result = 31 * result + themeBgOutsideUrl.hashCode()
      return result
   }
}
