/*
 * Pairs an optional NationalCode with an integer utime, both mutable and read from the JSON keys
 * national_code and utime, and compares and hashes by both.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import strings.StringDecoder

data class LazyLoad(
   @SerializedName(value = "national_code") var nationalCode: NationalCode? = null,
   @SerializedName(value = "utime") var utime: Int = 0,
) {
   override fun toString(): String =
      StringDecoder.decode("LoaaeLtCznoanyl(a=dodi") + nationalCode +
         StringDecoder.decode(",mtui= e") + utime + ')'

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LazyLoad) return false

      if (nationalCode != other.nationalCode) return false
      if (utime != other.utime) return false

      return true
   }

   override fun hashCode(): Int {
      // A null nationalCode starts the fold at 0, so null with utime 5 hashes to 31*0+5 = 5.
      var result = nationalCode?.hashCode() ?: 0
      result = 31 * result + utime
      return result
   }
}
