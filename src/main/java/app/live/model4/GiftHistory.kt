/*
 * Describes one gift record with its id, icon URL, time text and count, filled from JSON by Gson.
 * The public properties can only be read from outside because their setters are private. equals
 * and hashCode both walk the same four fields in the same order, so objects that compare equal
 * always hash alike.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import output.StringFieldPrinter
import pay.CharFieldHelper

// GiftHistory class with gift id, icon, time and count
class GiftHistory {
    /**
     * This field is private with no getter, yet it still counts in equals, hashCode and toString.
     */
    @SerializedName("gift_id")
    private var giftId: String = AppUtils.decode("")
    
    @SerializedName("gift_icon_url")
    var giftIconUrl: String = AppUtils.decode("")
        private set
    
    @SerializedName("gift_time") // Gift time as string
    var giftTime: String = AppUtils.decode("")
        private set
    
    @SerializedName("gift_nums")
    var giftNums: Int = 0
        private set
    
    // equals method - compares all fields
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftHistory) {
            return false
        }
        if (giftId != other.giftId) {
            return false
        }
        if (giftIconUrl != other.giftIconUrl) {
            return false
        }
        if (giftTime != other.giftTime) {
            return false
        }
        return giftNums == other.giftNums
    }

    // hashCode method - composite hash of all fields
    override fun hashCode(): Int {
        var result = giftId.hashCode()
        result = 31 * result + giftIconUrl.hashCode()
        result = 31 * result + giftTime.hashCode()
        result = 31 * result + giftNums.hashCode()
        return result
    }

    // toString method - lists all fields
    override fun toString(): String {
        // The decoded prefix opens the text, and each helper call adds one field with its label
        // argument. The final helper receives ')' and returns the finished string.
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Wieodi=fRMgiUr(sredeftlsIodtGch"))
        StringFieldPrinter.appendString(builder, giftId, ",tUgo nf=licrI")
        StringFieldPrinter.appendString(builder, giftIconUrl, ",t=Tgem fii")
        StringFieldPrinter.appendString(builder, giftTime, ",t=Ngsm fui")
        return CharFieldHelper.appendIntAndClose(builder, giftNums, ')')
    }
}
