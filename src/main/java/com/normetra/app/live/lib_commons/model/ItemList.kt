/*
 * Describes one item whose six fields Gson fills from snake_case JSON keys, and which Parcelize
 * makes Parcelable so it can be passed between Android components. Equality and hashing cover all
 * six fields, so two instances with the same values match.
 */
package com.normetra.app.live.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import strings.StringDecoder

@Parcelize
data class ItemList(@SerializedName(value = "item_amount") val itemAmount: Int,
                    @SerializedName(value = "item_describe") val itemDescribe: String?,//物料名字
                    @SerializedName(value = "item_sub_type") val itemSubType: String?,
                    @SerializedName(value = "item_type") val itemType: String?,
                    @SerializedName(value = "item_display_url") val itemDisplayURL: String?,//物料图片
                    @SerializedName(value = "item_valid") val itemValid: Boolean = false) : Parcelable {
   /**
    * True only when itemType is exactly the lowercase string coin; a null or differently cased
    * type gives false.
    */
   val isCoin: Boolean get() = itemType == "coin"

   /**
    * Alternates text from StringDecoder.decode with each field value, in constructor order, and
    * ends with a closing parenthesis.
    */
   override fun toString(): String = StringDecoder.decode("IitottA=(uLmstmenmie") + itemAmount +
            StringDecoder.decode(",mr eeD=cetsbii") + itemDescribe +
            StringDecoder.decode(",myib Te=etupS") + itemSubType +
            StringDecoder.decode(",m=Tiep eyt") + itemType +
            StringDecoder.decode(",mlLea s=ptRUiiyD") + itemDisplayURL +
            StringDecoder.decode(",mde=atiVi l") + itemValid + ')'

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ItemList) return false

      if (itemAmount != other.itemAmount) return false
      if (itemDescribe != other.itemDescribe) return false
      if (itemSubType != other.itemSubType) return false
      if (itemType != other.itemType) return false
      if (itemDisplayURL != other.itemDisplayURL) return false
      if (itemValid != other.itemValid) return false

      return true
   }

   /**
    * Folds each field in with multiplier 31, null strings adding 0: itemAmount 2 with all strings
    * null and itemValid false gives 62, 1922, 59582, 1847042, then 57258302 plus 1237 (the JVM
    * hash of false) = 57259539.
    */
   override fun hashCode(): Int {
      var result = itemAmount
      result = 31 * result + (itemDescribe?.hashCode() ?: 0)
      result = 31 * result + (itemSubType?.hashCode() ?: 0)
      result = 31 * result + (itemType?.hashCode() ?: 0)
      result = 31 * result + (itemDisplayURL?.hashCode() ?: 0)
      result = 31 * result + itemValid.hashCode()
      return result
   }
}
